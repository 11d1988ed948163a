/*
 * Lists three random types, each with an integer code and a display name. contains tells whether a
 * code belongs to any of them.
 */
package com.jallenia.enums;

public enum RandomTypeEnum {
    point(1, "金币"),
    barrier(2, "闯关夺宝"),
    h5(3, "h5");

    public final Integer code;
    public final String name;

    RandomTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares through equals on the boxed code, so null or an unlisted code such as 4 returns
     * false.
     */
    public static boolean contains(Integer integer) {
        RandomTypeEnum[] randomTypeEnums = RandomTypeEnum.values();
        for (RandomTypeEnum randomTypeEnum : randomTypeEnums) {
            if (randomTypeEnum.getCode().equals(integer)) {
                return true;
            }
        }
        return false;
    }
}
