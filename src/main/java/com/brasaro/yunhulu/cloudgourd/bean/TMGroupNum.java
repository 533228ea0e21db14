/*
 * Reads trademark counts per class straight from a HashMap keyed by two-digit class numbers "01"
 * to "45", with values kept as strings. Each getter is a fixed get call on its key, so a class the
 * server leaves out comes back as null rather than "0". The keys are zero-padded text: get("1")
 * would find nothing where get("01") finds the entry. Because the class is itself a map, callers
 * can also loop over entrySet() or call get with a computed key, such as String.format("%02d", n),
 * instead of using the 45 getters.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.HashMap;

/**
 * 各类别（"01".."45"）的商标数量，接口以类别编号为键
 */
public class TMGroupNum extends HashMap<String, String> {
    /**
     * Every accessor follows the same pattern: the digits after the $ pick the key, and the result
     * is null when that key is absent.
     */
    public String get_$01() { return get("01"); }
    public String get_$02() { return get("02"); }
    public String get_$03() { return get("03"); }
    public String get_$04() { return get("04"); }
    public String get_$05() { return get("05"); }
    public String get_$06() { return get("06"); }
    public String get_$07() { return get("07"); }
    public String get_$08() { return get("08"); }
    public String get_$09() { return get("09"); }
    public String get_$10() { return get("10"); }
    public String get_$11() { return get("11"); }
    public String get_$12() { return get("12"); }
    public String get_$13() { return get("13"); }
    public String get_$14() { return get("14"); }
    public String get_$15() { return get("15"); }
    public String get_$16() { return get("16"); }
    public String get_$17() { return get("17"); }
    public String get_$18() { return get("18"); }
    public String get_$19() { return get("19"); }
    public String get_$20() { return get("20"); }
    public String get_$21() { return get("21"); }
    public String get_$22() { return get("22"); }
    public String get_$23() { return get("23"); }
    public String get_$24() { return get("24"); }
    public String get_$25() { return get("25"); }
    public String get_$26() { return get("26"); }
    public String get_$27() { return get("27"); }
    public String get_$28() { return get("28"); }
    public String get_$29() { return get("29"); }
    public String get_$30() { return get("30"); }
    public String get_$31() { return get("31"); }
    public String get_$32() { return get("32"); }
    public String get_$33() { return get("33"); }
    public String get_$34() { return get("34"); }
    public String get_$35() { return get("35"); }
    public String get_$36() { return get("36"); }
    public String get_$37() { return get("37"); }
    public String get_$38() { return get("38"); }
    public String get_$39() { return get("39"); }
    public String get_$40() { return get("40"); }
    public String get_$41() { return get("41"); }
    public String get_$42() { return get("42"); }
    public String get_$43() { return get("43"); }
    public String get_$44() { return get("44"); }
    public String get_$45() { return get("45"); }
}
