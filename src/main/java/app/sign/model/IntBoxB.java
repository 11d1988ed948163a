/*
 * Mutable wrapper around one int, set by the constructor and changeable afterwards.
 */
package app.sign.model;

public class IntBoxB {
    public int value;
    public IntBoxB(int v) { value = v; }
}
