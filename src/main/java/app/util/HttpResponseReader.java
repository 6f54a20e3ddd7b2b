/*
 * Wraps an HttpURLConnection so that closing it disconnects. A response that is not 2xx becomes
 * readable error text: the URL and status on one line, followed by each line of the error stream.
 * A 2xx response gives null.
 */
package app.util;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponseReader implements Closeable {
  public final HttpURLConnection connection;

  public HttpResponseReader(HttpURLConnection connection) {
    this.connection = connection;
  }

  @Override
  public final void close() {
    connection.disconnect();
  }

  public final String getErrorBody() {
    try {
      // Any 2xx status means there is no error text; 204 / 100 is 2.
      if (connection.getResponseCode() / 100 == 2) {
        return null;
      }
    } catch (IOException e) {
      // An unreadable status still falls through to reading the error body.
    }

    try {
      StringBuilder body =
          new StringBuilder()
              .append("Unable to fetch ")
              .append(connection.getURL())
              .append(". Failed with ")
              .append(connection.getResponseCode())
              .append('\n');
      InputStream errorStream = connection.getErrorStream();
      // An error status with no body has no error stream, so the text is the header line alone.
      if (errorStream == null) {
        return body.toString();
      }
      BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
      StringBuilder errorBody = new StringBuilder();
      try {
        String line;
        while ((line = reader.readLine()) != null) {
          errorBody.append(line).append('\n');
        }
      } finally {
        try {
          reader.close();
        } catch (Exception ignored) {
        }
      }
      return body.append(errorBody.toString()).toString();
    } catch (IOException e) {
      com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
      // A failure while building the text, including the second status read, returns the
      // exception's message instead.
      return e.getMessage();
    }
  }
}
