/*
 * Holds the integer ID of one XML resource as a named constant.
 */
package com.tz.sdk.core;

public final class R$xml {
   public final static int tzsdk_path=0x7f10000b;
}
