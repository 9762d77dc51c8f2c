/*
 * Declares 59 private static int fields and no methods. None is final, so none is a compile-time
 * constant: they cannot serve as switch case labels or annotation values, and any of them can be
 * reassigned at run time. Their values fill 0x7f030000 to 0x7f03003a with no gaps, split into
 * three letter groups whose order in the file differs from their numeric order.
 */
package com.solsatra.android.GAND.GloftTTSS;

/**
 * Unused resource id constants.
 */
public final class AttrIds {

    /**
     * The Upper group starts at offset 0x1a (26) because the Lower group takes 0x00 to 0x19:
     * 2130903040 + 26 = 2130903066. Each later capital letter adds one.
     */
    private static int attrIdUpperA = 0x7f03001a; // 2130903066;

    private static int attrIdUpperB = 0x7f03001b; // 2130903067;

    private static int attrIdUpperC = 0x7f03001c; // 2130903068;

    private static int attrIdUpperD = 0x7f03001d; // 2130903069;

    private static int attrIdUpperE = 0x7f03001e; // 2130903070;

    private static int attrIdUpperF = 0x7f03001f; // 2130903071;

    private static int attrIdUpperG = 0x7f030020; // 2130903072;

    private static int attrIdUpperH = 0x7f030021; // 2130903073;

    private static int attrIdUpperI = 0x7f030022; // 2130903074;

    private static int attrIdUpperJ = 0x7f030023; // 2130903075;

    private static int attrIdUpperK = 0x7f030024; // 2130903076;

    private static int attrIdUpperL = 0x7f030025; // 2130903077;

    private static int attrIdUpperM = 0x7f030026; // 2130903078;

    private static int attrIdUpperN = 0x7f030027; // 2130903079;

    private static int attrIdUpperO = 0x7f030028; // 2130903080;

    private static int attrIdUpperP = 0x7f030029; // 2130903081;

    private static int attrIdUpperQ = 0x7f03002a; // 2130903082;

    private static int attrIdUpperR = 0x7f03002b; // 2130903083;

    private static int attrIdUpperS = 0x7f03002c; // 2130903084;

    private static int attrIdUpperT = 0x7f03002d; // 2130903085;

    private static int attrIdUpperU = 0x7f03002e; // 2130903086;

    private static int attrIdUpperV = 0x7f03002f; // 2130903087;

    private static int attrIdUpperW = 0x7f030030; // 2130903088;

    private static int attrIdUpperX = 0x7f030031; // 2130903089;

    private static int attrIdUpperY = 0x7f030032; // 2130903090;

    private static int attrIdUpperZ = 0x7f030033; // 2130903091;

    /**
     * attrIdLowerA is listed after the Upper group but holds the smallest value in the class,
     * offset 0x00. The rest of the Lower group, from attrIdLowerB on, follows the Double group
     * further down.
     */
    private static int attrIdLowerA = 0x7f030000; // 2130903040;

    /**
     * The Double group continues right after attrIdUpperZ (0x33), so attrIdDoubleA is 0x34.
     * attrIdDoubleG ends it at 0x3a, the highest value here: 2130903040 + 58 = 2130903098.
     */
    private static int attrIdDoubleA = 0x7f030034; // 2130903092;

    private static int attrIdDoubleB = 0x7f030035; // 2130903093;

    private static int attrIdDoubleC = 0x7f030036; // 2130903094;

    private static int attrIdDoubleD = 0x7f030037; // 2130903095;

    private static int attrIdDoubleE = 0x7f030038; // 2130903096;

    private static int attrIdDoubleF = 0x7f030039; // 2130903097;

    private static int attrIdDoubleG = 0x7f03003a; // 2130903098;

    /**
     * From here a lowercase letter's offset is its position in the alphabet minus one. For
     * example, M is the 13th letter, so attrIdLowerM holds 0x0c (12).
     */
    private static int attrIdLowerB = 0x7f030001; // 2130903041;

    private static int attrIdLowerC = 0x7f030002; // 2130903042;

    private static int attrIdLowerD = 0x7f030003; // 2130903043;

    private static int attrIdLowerE = 0x7f030004; // 2130903044;

    private static int attrIdLowerF = 0x7f030005; // 2130903045;

    private static int attrIdLowerG = 0x7f030006; // 2130903046;

    private static int attrIdLowerH = 0x7f030007; // 2130903047;

    private static int attrIdLowerI = 0x7f030008; // 2130903048;

    private static int attrIdLowerJ = 0x7f030009; // 2130903049;

    private static int attrIdLowerK = 0x7f03000a; // 2130903050;

    private static int attrIdLowerL = 0x7f03000b; // 2130903051;

    private static int attrIdLowerM = 0x7f03000c; // 2130903052;

    private static int attrIdLowerN = 0x7f03000d; // 2130903053;

    private static int attrIdLowerO = 0x7f03000e; // 2130903054;

    private static int attrIdLowerP = 0x7f03000f; // 2130903055;

    private static int attrIdLowerQ = 0x7f030010; // 2130903056;

    private static int attrIdLowerR = 0x7f030011; // 2130903057;

    private static int attrIdLowerS = 0x7f030012; // 2130903058;

    private static int attrIdLowerT = 0x7f030013; // 2130903059;

    private static int attrIdLowerU = 0x7f030014; // 2130903060;

    private static int attrIdLowerV = 0x7f030015; // 2130903061;

    private static int attrIdLowerW = 0x7f030016; // 2130903062;

    private static int attrIdLowerX = 0x7f030017; // 2130903063;

    private static int attrIdLowerY = 0x7f030018; // 2130903064;

    /**
     * attrIdLowerZ at 0x19 (25) sits one below attrIdUpperA at 0x1a, which is how the three groups
     * join without gaps. No field here holds 0x7f03003b or above.
     */
    private static int attrIdLowerZ = 0x7f030019; // 2130903065;
}
