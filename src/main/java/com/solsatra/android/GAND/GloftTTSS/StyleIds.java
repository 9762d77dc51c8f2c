/*
 * Declares six private, non-final static int fields, styleIdA to styleIdF, holding consecutive
 * values 0x7f040000 to 0x7f040005 in letter order.
 */
package com.solsatra.android.GAND.GloftTTSS;

/**
 * Unused resource id constants.
 */
public final class StyleIds {

    private static int styleIdA = 0x7f040000; // 2130968576;

    private static int styleIdB = 0x7f040001; // 2130968577;

    private static int styleIdC = 0x7f040002; // 2130968578;

    private static int styleIdD = 0x7f040003; // 2130968579;

    private static int styleIdE = 0x7f040004; // 2130968580;

    private static int styleIdF = 0x7f040005; // 2130968581;
}
