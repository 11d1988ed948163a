/*
 * Declares an empty class with no members or behavior.
 */
package ads.tracking.util;

public class Placeholder {
}
