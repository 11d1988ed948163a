/*
 * An empty class with no fields or methods.
 */
package app.ui.dialog2;

public class PlaceholderStub {
}
