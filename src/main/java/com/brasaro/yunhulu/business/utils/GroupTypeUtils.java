/*
 * Maps trademark class numbers to display names; NAMES is ordered so class n is at index n-1.
 */
package com.brasaro.yunhulu.business.utils;

/**
 * 商标 45 个类别（尼斯分类）的名称
 */
public class GroupTypeUtils {

    private static final String[] NAMES = {
            "化学原料", "颜料油漆", "日化用品", "燃料油脂", "医药", "金属材料", "机械设备", "手工器械", "科学仪器",
            "医疗器械", "灯具空调", "运输工具", "军火烟火", "珠宝钟表", "乐器", "办公用品", "橡胶制品", "皮革皮具",
            "建筑材料", "家具", "厨房洁具", "绳网袋篷", "纱线丝", "布料床单", "服装鞋帽", "纽扣拉链", "地毯席垫",
            "健身器材", "食品", "方便食品", "饲料种籽", "啤酒饮料", "酒", "烟草烟具", "广告销售", "金融物管",
            "建筑修理", "通讯服务", "运输贮藏", "材料加工", "教育娱乐", "网站服务", "餐饮住宿", "医疗园艺", "社会服务"
    };

    /**
     * 类别号（"01".."45"，也接受 "1"）转为 "01-化学原料" 形式；无法识别时原样返回
     */
    public static String getGroupType(String code) {
        if (code == null) return "";
        try {
            // trim means " 7" parses too: 7 is in range and NAMES[6] gives "07-机械设备". "46" or
            // "abc" comes back unchanged, and null gives "".
            int n = Integer.parseInt(code.trim());
            if (n >= 1 && n <= NAMES.length) {
                return String.format("%02d-%s", n, NAMES[n - 1]);
            }
        } catch (NumberFormatException ignored) {
        }
        return code;
    }
}
