/*
 * Declares an empty public class with no fields or methods.
 */
package app.anim.reveal;

public class Oou1010000Oo_2 {
}
