/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package app.error;

public final class AppException extends Exception {
    public AppException(String str) {
        super(str);
    }
}
