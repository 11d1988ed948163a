/*
 * Mutable wrapper around one int, set by the constructor and changeable afterwards.
 */
package app.sign.model;

public class IntBoxA {
    public int value;
    public IntBoxA(int v) { value = v; }
}
