/*
 * Integer mode codes zero through three naming none, encode, decode and gzip.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

interface Base64Modes {
    public static final int MODE_NONE   = 0;
    public static final int MODE_ENCODE = 1;
    public static final int MODE_DECODE = 2;
    public static final int MODE_GZIP   = 3;
}
