/*
 * Declares 23 private, non-final static int fields, drawableIdA to drawableIdW. Their values rise
 * by one in letter order from 0x7f020000 to 0x7f020016 with no gaps.
 */
package com.solsatra.android.GAND.GloftTTSS;

/**
 * Unused resource id constants.
 */
public final class DrawableIds {

    private static int drawableIdA = 0x7f020000; // 2130837504;

    private static int drawableIdB = 0x7f020001; // 2130837505;

    private static int drawableIdC = 0x7f020002; // 2130837506;

    private static int drawableIdD = 0x7f020003; // 2130837507;

    private static int drawableIdE = 0x7f020004; // 2130837508;

    private static int drawableIdF = 0x7f020005; // 2130837509;

    private static int drawableIdG = 0x7f020006; // 2130837510;

    private static int drawableIdH = 0x7f020007; // 2130837511;

    private static int drawableIdI = 0x7f020008; // 2130837512;

    private static int drawableIdJ = 0x7f020009; // 2130837513;

    private static int drawableIdK = 0x7f02000a; // 2130837514;

    /**
     * A letter's offset is its position in the alphabet minus one. L is the 12th letter, so its
     * offset is 0x0b, and 2130837504 + 11 = 2130837515.
     */
    private static int drawableIdL = 0x7f02000b; // 2130837515;

    private static int drawableIdM = 0x7f02000c; // 2130837516;

    private static int drawableIdN = 0x7f02000d; // 2130837517;

    private static int drawableIdO = 0x7f02000e; // 2130837518;

    private static int drawableIdP = 0x7f02000f; // 2130837519;

    private static int drawableIdQ = 0x7f020010; // 2130837520;

    private static int drawableIdR = 0x7f020011; // 2130837521;

    private static int drawableIdS = 0x7f020012; // 2130837522;

    private static int drawableIdT = 0x7f020013; // 2130837523;

    private static int drawableIdU = 0x7f020014; // 2130837524;

    private static int drawableIdV = 0x7f020015; // 2130837525;

    /**
     * drawableIdW, at offset 0x16 (22), is the highest; no field here holds 0x7f020017 or above.
     */
    private static int drawableIdW = 0x7f020016; // 2130837526;
}
