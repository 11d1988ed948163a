/*
 * Mutable holder for a single int count, which starts at zero.
 */
package app.sign.model;

public class CountHolder {
    public int count;
}
