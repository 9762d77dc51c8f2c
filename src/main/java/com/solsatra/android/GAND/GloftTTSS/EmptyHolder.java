/*
 * Declares a final package-private class with no fields or methods of its own.
 */
package com.solsatra.android.GAND.GloftTTSS;

final class EmptyHolder {
}
