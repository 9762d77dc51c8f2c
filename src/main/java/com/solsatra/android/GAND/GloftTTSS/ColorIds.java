/*
 * Holds 99 private static int fields in one final class. Each field's name is the word color
 * followed by the eight-digit hexadecimal form of the value it holds. The values run from
 * 0x7f060000 to 0x7f060062 but are listed out of numeric order. The fields are private and not
 * final, so only code inside this class could read or reassign them.
 */
package com.solsatra.android.GAND.GloftTTSS;

public final class ColorIds {
	/**
	 * Worked example of the name-to-value rule: 0x7f060039 is 2130706432 (0x7f000000) plus 393216
	 * (0x060000) plus 57 (0x39), which gives 2131099705.
	 */
	private static int color7f060039 = 2131099705;
	private static int color7f060004 = 2131099652;
	private static int color7f060006 = 2131099654;
	private static int color7f060008 = 2131099656;
	private static int color7f06002b = 2131099691;
	private static int color7f060007 = 2131099655;
	private static int color7f060005 = 2131099653;
	/**
	 * 0x7f060001 is 2131099648 plus 1, so consecutive hex suffixes differ by exactly one in their
	 * decimal values.
	 */
	private static int color7f060001 = 2131099649;
	private static int color7f060002 = 2131099650;
	private static int color7f060038 = 2131099704;
	private static int color7f06001e = 2131099678;
	private static int color7f06001d = 2131099677;
	private static int color7f060014 = 2131099668;
	private static int color7f060013 = 2131099667;
	private static int color7f06004a = 2131099722;
	private static int color7f060051 = 2131099729;
	private static int color7f060052 = 2131099730;
	private static int color7f060053 = 2131099731;
	private static int color7f06004e = 2131099726;
	/**
	 * 0x5b is 91, so this value is 2131099648 plus 91, or 2131099739; a new entry should follow
	 * the same rule so that name and value stay matched.
	 */
	private static int color7f06005b = 2131099739;
	private static int color7f060048 = 2131099720;
	private static int color7f060050 = 2131099728;
	private static int color7f060046 = 2131099718;
	private static int color7f060045 = 2131099717;
	private static int color7f060049 = 2131099721;
	private static int color7f060047 = 2131099719;
	private static int color7f060044 = 2131099716;
	private static int color7f06005d = 2131099741;
	private static int color7f06005e = 2131099742;
	private static int color7f06005c = 2131099740;
	private static int color7f06005f = 2131099743;
	private static int color7f060061 = 2131099745;
	private static int color7f060060 = 2131099744;
	/**
	 * Highest value in the table: 0x62 is 98, so 2131099648 plus 98 gives 2131099746.
	 */
	private static int color7f060062 = 2131099746;
	private static int color7f060054 = 2131099732;
	private static int color7f06004c = 2131099724;
	private static int color7f06004b = 2131099723;
	private static int color7f06004f = 2131099727;
	private static int color7f060058 = 2131099736;
	private static int color7f060056 = 2131099734;
	private static int color7f060057 = 2131099735;
	private static int color7f06004d = 2131099725;
	private static int color7f06005a = 2131099738;
	private static int color7f060059 = 2131099737;
	private static int color7f060043 = 2131099715;
	private static int color7f060042 = 2131099714;
	private static int color7f060041 = 2131099713;
	private static int color7f060055 = 2131099733;
	private static int color7f06003a = 2131099706;
	private static int color7f06000b = 2131099659;
	private static int color7f06000a = 2131099658;
	private static int color7f06002f = 2131099695;
	private static int color7f06000f = 2131099663;
	private static int color7f060010 = 2131099664;
	private static int color7f060011 = 2131099665;
	private static int color7f060016 = 2131099670;
	private static int color7f060018 = 2131099672;
	private static int color7f060017 = 2131099671;
	private static int color7f060015 = 2131099669;
	private static int color7f060019 = 2131099673;
	private static int color7f060012 = 2131099666;
	private static int color7f060037 = 2131099703;
	private static int color7f060033 = 2131099699;
	private static int color7f060032 = 2131099698;
	private static int color7f060034 = 2131099700;
	private static int color7f060035 = 2131099701;
	private static int color7f060036 = 2131099702;
	private static int color7f06002d = 2131099693;
	private static int color7f06002c = 2131099692;
	private static int color7f060031 = 2131099697;
	private static int color7f060030 = 2131099696;
	private static int color7f06002e = 2131099694;
	private static int color7f06003f = 2131099711;
	private static int color7f06003e = 2131099710;
	private static int color7f06003b = 2131099707;
	private static int color7f06002a = 2131099690;
	private static int color7f06001a = 2131099674;
	private static int color7f060040 = 2131099712;
	private static int color7f060003 = 2131099651;
	/**
	 * Lowest value in the table, 0x7f060000 or 2131099648; every other value here is this base
	 * plus the last two hex digits of its name.
	 */
	private static int color7f060000 = 2131099648;
	private static int color7f060029 = 2131099689;
	private static int color7f060022 = 2131099682;
	private static int color7f060023 = 2131099683;
	private static int color7f060027 = 2131099687;
	private static int color7f060025 = 2131099685;
	private static int color7f060028 = 2131099688;
	private static int color7f060026 = 2131099686;
	private static int color7f060024 = 2131099684;
	private static int color7f06003d = 2131099709;
	private static int color7f06001c = 2131099676;
	private static int color7f06001f = 2131099679;
	private static int color7f06003c = 2131099708;
	private static int color7f060020 = 2131099680;
	private static int color7f060021 = 2131099681;
	private static int color7f06001b = 2131099675;
	private static int color7f06000e = 2131099662;
	private static int color7f06000c = 2131099660;
	private static int color7f06000d = 2131099661;
	/**
	 * Last entry listed, though 0x09 is among the smallest offsets: 2131099648 plus 9 gives
	 * 2131099657.
	 */
	private static int color7f060009 = 2131099657;

}
