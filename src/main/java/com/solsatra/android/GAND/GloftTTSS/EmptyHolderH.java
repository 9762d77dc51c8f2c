/*
 * Declares a final class with no fields, methods or state.
 */
package com.solsatra.android.GAND.GloftTTSS;

public final class EmptyHolderH {

}
