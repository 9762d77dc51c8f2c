/*
 * Holds twelve private static int fields, each named with the hexadecimal form of its value,
 * covering 0x7f070000 through 0x7f07000b.
 */
package com.solsatra.android.GAND.GloftTTSS;

public final class DimenIds {
	private static int dimen7f070004 = 2131165188;
	private static int dimen7f070005 = 2131165189;
	private static int dimen7f07000a = 2131165194;
	private static int dimen7f07000b = 2131165195;
	/**
	 * 2131165184 is 0x7f070000, the lowest value here; the fields are not listed in numeric order.
	 */
	private static int dimen7f070000 = 2131165184;
	private static int dimen7f070001 = 2131165185;
	private static int dimen7f070002 = 2131165186;
	private static int dimen7f070003 = 2131165187;
	private static int dimen7f070006 = 2131165190;
	private static int dimen7f070007 = 2131165191;
	private static int dimen7f070008 = 2131165192;
	private static int dimen7f070009 = 2131165193;
}
