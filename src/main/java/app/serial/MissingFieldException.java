/*
 * Reports that decoding found required fields absent, keeping their list next to the message and
 * an optional cause of the same type.
 */
package app.serial;

import java.util.List;
import premium.PremiumComposables;

public final class MissingFieldException extends SerializationException {

  public final List missingFields;

  public MissingFieldException(List missingFields, String message, MissingFieldException cause) {
    super(message, cause);
    // The null check runs after super, so a null list still fails the construction.
    PremiumComposables.checkParameterNotNull(missingFields, "missingFields");
    this.missingFields = missingFields;
  }
}
