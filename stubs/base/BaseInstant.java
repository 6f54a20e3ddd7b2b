// Joda-Time's BaseDateTime under the name the tree uses: an instant's millis and chronology.
package base;

import org.joda.time.Chronology;

/**
 * Public, unchecked fields; Joda's BaseDateTime keeps them private.
 */
public abstract class BaseInstant {
    public Chronology chronology;
    public long millis;
}
