/*
 * Marker annotation kept at runtime, so reflection can find what it tags.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Serial {}
