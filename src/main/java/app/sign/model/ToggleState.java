/*
 * Mutable enabled and visible flags, both false by default, plus optional text.
 */
package app.sign.model;

public class ToggleState {

    public boolean enabled = false;
    public boolean visible = false;
    public String text;
}
