/*
 * Runtime annotation naming a codec class; it defaults to the Codec interface itself.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerialWith {
    Class with() default Codec.class;
}
