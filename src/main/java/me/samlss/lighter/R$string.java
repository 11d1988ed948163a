/*
 * Holds one integer resource id constant, app_name, for a string resource.
 */
package me.samlss.lighter;

public final class R$string {
    public static final int app_name = 2131558439;
}
