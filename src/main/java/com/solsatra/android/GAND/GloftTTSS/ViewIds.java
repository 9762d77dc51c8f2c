/*
 * Declares two groups of private static int fields and no methods. None is final, so none is a
 * compile-time constant: they cannot be switch case labels or annotation values, and code can
 * reassign them. The lettered group, viewIdA to viewIdN, gives hex values with decimal comments.
 * The larger group gives decimal values and spells their hex form in the field name. Neither group
 * is sorted by name or by value, so finding a value means searching the whole list.
 */
package com.solsatra.android.GAND.GloftTTSS;

/**
 * Unused resource id constants.
 */
public final class ViewIds {

    /**
     * Letter order does not follow value order. viewIdC holds the lowest value, 0x7f080000
     * (2131230720), and viewIdD the highest, 0x7f08000d = 2131230720 + 13 = 2131230733.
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

    /**
     * The 14 lettered values fill 0x7f080000 to 0x7f08000d with none repeated, so the lowest value
     * not taken in this group is 0x7f08000e.
     */
    private static int viewIdN = 0x7f080006; // 2131230726;

    /**
     * Name and value agree: 2131296257 − 2131296256 (0x7f090000) = 1, which gives id7f090001. A
     * name's last hex digits are therefore its offset from 2131296256.
     */
    private static int id7f090001 = 2131296257;
    /**
     * The order follows neither names nor values: 0x9c, 0x9b and 0x9a come first, then 0x40.
     */
    private static int id7f09009c = 2131296412;
    private static int id7f09009b = 2131296411;
    private static int id7f09009a = 2131296410;
    private static int id7f090040 = 2131296320;
    private static int id7f09001f = 2131296287;
    private static int id7f09001e = 2131296286;
    private static int id7f090020 = 2131296288;
    private static int id7f09001d = 2131296285;
    private static int id7f090049 = 2131296329;
    private static int id7f090044 = 2131296324;
    private static int id7f090047 = 2131296327;
    private static int id7f090048 = 2131296328;
    private static int id7f09004a = 2131296330;
    private static int id7f09004c = 2131296332;
    private static int id7f09004b = 2131296331;
    private static int id7f09004e = 2131296334;
    private static int id7f09004d = 2131296333;
    private static int id7f090050 = 2131296336;
    private static int id7f09004f = 2131296335;
    private static int id7f09009d = 2131296413;
    private static int id7f0900a1 = 2131296417;
    private static int id7f0900a5 = 2131296421;
    private static int id7f0900a4 = 2131296420;
    private static int id7f0900a9 = 2131296425;
    private static int id7f0900a8 = 2131296424;
    private static int id7f0900ac = 2131296428;
    /**
     * Worked check: 0xab is 171, and 2131296256 + 171 = 2131296427.
     */
    private static int id7f0900ab = 2131296427;
    private static int id7f0900ae = 2131296430;
    private static int id7f0900ad = 2131296429;
    private static int id7f090053 = 2131296339;
    private static int id7f090054 = 2131296340;
    private static int id7f09005c = 2131296348;
    private static int id7f09005d = 2131296349;
    private static int id7f09005b = 2131296347;
    private static int id7f090058 = 2131296344;
    private static int id7f09005f = 2131296351;
    private static int id7f09005e = 2131296350;
    private static int id7f090063 = 2131296355;
    private static int id7f090065 = 2131296357;
    private static int id7f090061 = 2131296353;
    private static int id7f090064 = 2131296356;
    private static int id7f090067 = 2131296359;
    private static int id7f09006a = 2131296362;
    private static int id7f09006d = 2131296365;
    private static int id7f090070 = 2131296368;
    private static int id7f09006e = 2131296366;
    private static int id7f09006c = 2131296364;
    private static int id7f090071 = 2131296369;
    /**
     * Worked check: 0xb4 is 180, and 2131296256 + 180 = 2131296436.
     */
    private static int id7f0900b4 = 2131296436;
    private static int id7f0900b3 = 2131296435;
    private static int id7f0900b6 = 2131296438;
    private static int id7f0900b7 = 2131296439;
    private static int id7f090059 = 2131296345;
    private static int id7f090074 = 2131296372;
    private static int id7f090072 = 2131296370;
    private static int id7f090076 = 2131296374;
    private static int id7f090073 = 2131296371;
    private static int id7f090075 = 2131296373;
    private static int id7f090079 = 2131296377;
    private static int id7f090077 = 2131296375;
    private static int id7f09007b = 2131296379;
    private static int id7f090078 = 2131296376;
    private static int id7f09007a = 2131296378;
    private static int id7f0900ba = 2131296442;
    private static int id7f09007d = 2131296381;
    private static int id7f090080 = 2131296384;
    private static int id7f090081 = 2131296385;
    private static int id7f09007f = 2131296383;
    private static int id7f0900bd = 2131296445;
    private static int id7f0900bc = 2131296444;
    private static int id7f090083 = 2131296387;
    private static int id7f090082 = 2131296386;
    private static int id7f090085 = 2131296389;
    private static int id7f090084 = 2131296388;
    private static int id7f0900bf = 2131296447;
    private static int id7f0900be = 2131296446;
    private static int id7f0900c0 = 2131296448;
    private static int id7f0900c2 = 2131296450;
    private static int id7f0900c4 = 2131296452;
    private static int id7f090089 = 2131296393;
    private static int id7f09008a = 2131296394;
    private static int id7f09008c = 2131296396;
    private static int id7f09008b = 2131296395;
    private static int id7f09008e = 2131296398;
    private static int id7f09007e = 2131296382;
    private static int id7f09007c = 2131296380;
    private static int id7f0900c6 = 2131296454;
    private static int id7f0900c5 = 2131296453;
    private static int id7f090091 = 2131296401;
    private static int id7f090090 = 2131296400;
    /**
     * Worked check: 0xce is 206, and 2131296256 + 206 = 2131296462.
     */
    private static int id7f0900ce = 2131296462;
    private static int id7f0900a0 = 2131296416;
    private static int id7f09002c = 2131296300;
    private static int id7f090030 = 2131296304;
    private static int id7f090031 = 2131296305;
    private static int id7f090032 = 2131296306;
    private static int id7f090025 = 2131296293;
    private static int id7f090033 = 2131296307;
    private static int id7f090039 = 2131296313;
    private static int id7f090052 = 2131296338;
    private static int id7f09002b = 2131296299;
    private static int id7f090028 = 2131296296;
    private static int id7f09003d = 2131296317;
    private static int id7f090057 = 2131296343;
    private static int id7f0900d2 = 2131296466;
    private static int id7f090002 = 2131296258;
    private static int id7f090066 = 2131296358;
    private static int id7f0900b9 = 2131296441;
    private static int id7f090068 = 2131296360;
    private static int id7f0900b0 = 2131296432;
    private static int id7f09006f = 2131296367;
    private static int id7f09000c = 2131296268;
    private static int id7f090011 = 2131296273;
    private static int id7f09002e = 2131296302;
    private static int id7f090021 = 2131296289;
    private static int id7f090069 = 2131296361;
    private static int id7f090024 = 2131296292;
    private static int id7f090036 = 2131296310;
    private static int id7f090037 = 2131296311;
    private static int id7f090060 = 2131296352;
    private static int id7f090018 = 2131296280;
    private static int id7f09000d = 2131296269;
    private static int id7f090015 = 2131296277;
    private static int id7f090043 = 2131296323;
    private static int id7f090007 = 2131296263;
    private static int id7f090006 = 2131296262;
    private static int id7f090009 = 2131296265;
    private static int id7f090008 = 2131296264;
    private static int id7f090056 = 2131296342;
    private static int id7f09006b = 2131296363;
    private static int id7f090086 = 2131296390;
    private static int id7f09002a = 2131296298;
    private static int id7f090046 = 2131296326;
    private static int id7f090027 = 2131296295;
    private static int id7f09008d = 2131296397;
    private static int id7f09003b = 2131296315;
    private static int id7f09003e = 2131296318;
    private static int id7f0900c9 = 2131296457;
    /**
     * The only field outside the id7f09 names. Its value follows the same name convention:
     * 16842752 = 16777216 + 65536 = 0x01010000, far below every other value here.
     */
    private static int id01010000 = 16842752;
    private static int id7f0900cb = 2131296459;
    private static int id7f0900d1 = 2131296465;
    private static int id7f0900d0 = 2131296464;
    /**
     * Highest name in the group: 0xd4 is 212, and 2131296256 + 212 = 2131296468.
     */
    private static int id7f0900d4 = 2131296468;
    private static int id7f0900c7 = 2131296455;
    private static int id7f0900d3 = 2131296467;
    private static int id7f0900cc = 2131296460;
    private static int id7f0900ca = 2131296458;
    private static int id7f0900af = 2131296431;
    private static int id7f0900b1 = 2131296433;
    private static int id7f090088 = 2131296392;
    private static int id7f0900bb = 2131296443;
    private static int id7f09009e = 2131296414;
    private static int id7f09009f = 2131296415;
    private static int id7f0900b2 = 2131296434;
    private static int id7f0900b5 = 2131296437;
    private static int id7f090092 = 2131296402;
    private static int id7f0900b8 = 2131296440;
    private static int id7f0900c1 = 2131296449;
    private static int id7f090012 = 2131296274;
    private static int id7f0900aa = 2131296426;
    private static int id7f090095 = 2131296405;
    private static int id7f0900a6 = 2131296422;
    private static int id7f090093 = 2131296403;
    private static int id7f09008f = 2131296399;
    private static int id7f0900a3 = 2131296419;
    private static int id7f090055 = 2131296341;
    private static int id7f090014 = 2131296276;
    private static int id7f090013 = 2131296275;
    private static int id7f090017 = 2131296279;
    private static int id7f090041 = 2131296321;
    private static int id7f0900c8 = 2131296456;
    /**
     * Lowest name in the group, with offset zero, so its value is 2131296256 itself, even though
     * it sits near the end of the list.
     */
    private static int id7f090000 = 2131296256;
    private static int id7f09005a = 2131296346;
    private static int id7f0900a2 = 2131296418;
    private static int id7f090010 = 2131296272;
    private static int id7f09003f = 2131296319;
    private static int id7f09002f = 2131296303;
    private static int id7f090051 = 2131296337;
    private static int id7f090004 = 2131296260;
    private static int id7f090038 = 2131296312;
    private static int id7f090035 = 2131296309;
    private static int id7f09000b = 2131296267;
    private static int id7f090042 = 2131296322;
    private static int id7f090045 = 2131296325;
    private static int id7f090003 = 2131296259;
    private static int id7f09003c = 2131296316;
    private static int id7f09000a = 2131296266;
    private static int id7f090094 = 2131296404;
    private static int id7f09000e = 2131296270;
    private static int id7f090062 = 2131296354;
    private static int id7f0900c3 = 2131296451;
    private static int id7f09000f = 2131296271;
    private static int id7f090019 = 2131296281;
    private static int id7f090087 = 2131296391;
    private static int id7f0900cd = 2131296461;
    private static int id7f090005 = 2131296261;
    private static int id7f090022 = 2131296290;
    private static int id7f09002d = 2131296301;
    private static int id7f090023 = 2131296291;
    private static int id7f090034 = 2131296308;
    private static int id7f090029 = 2131296297;
    private static int id7f090026 = 2131296294;
    private static int id7f09003a = 2131296314;
    private static int id7f0900a7 = 2131296423;
    private static int id7f0900cf = 2131296463;
    private static int id7f09001a = 2131296282;
    private static int id7f090016 = 2131296278;
    private static int id7f09001c = 2131296284;
    private static int id7f09001b = 2131296283;
    private static int id7f090097 = 2131296407;
    private static int id7f090096 = 2131296406;
    private static int id7f090099 = 2131296409;
    /**
     * 0x98 is 152, so 2131296256 + 152 = 2131296408. The compiler rejects a repeated field name
     * but not a repeated value, so a new entry's value has to be checked against the whole list by
     * hand.
     */
    private static int id7f090098 = 2131296408;
}
