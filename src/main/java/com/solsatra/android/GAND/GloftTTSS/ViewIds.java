package com.solsatra.android.GAND.GloftTTSS;

/**
 * Unused resource id constants.
 */
public final class ViewIds {

    /**
     * Fixed literals for entries 0x0000 to 0x000d of type 0x08, declared out of order. They won't
     * follow changes to the resource table.
     */
    private static int viewIdA = 0x7f080004; // 2131230724;

    private static int viewIdB = 0x7f080003; // 2131230723;

    private static int viewIdC = 0x7f080000; // 2131230720;

    private static int viewIdD = 0x7f08000d; // 2131230733;

    private static int viewIdE = 0x7f08000a; // 2131230730;

    private static int viewIdF = 0x7f08000b; // 2131230731;

    private static int viewIdG = 0x7f08000c; // 2131230732;

    private static int viewIdH = 0x7f080008; // 2131230728;

    private static int viewIdI = 0x7f080001; // 2131230721;

    private static int viewIdJ = 0x7f080007; // 2131230727;

    private static int viewIdK = 0x7f080009; // 2131230729;

    private static int viewIdL = 0x7f080005; // 2131230725;

    private static int viewIdM = 0x7f080002; // 2131230722;

    private static int viewIdN = 0x7f080006; // 2131230726;
}
