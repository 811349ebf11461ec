package com.valtaza.beat.lib.core;

/** The metronome's timbres. */
public enum BeatSoundType {
    YUAN_YIN("原音"),
    JIA_ZI_GU("架子鼓"),
    KUAI_BAN_YIN("快板音"),
    QING_QIN_YIN("清琴音"),
    ZHONG_GU_YIN("中鼓音"),
    SHI_ZHONG_YIN("时钟音");

    private final String name;

    BeatSoundType(String name) {
        this.name = name;
    }

    /** @return the name shown to the user */
    public String getName() {
        return name;
    }

    /** @return the type whose constant is called name, or YUAN_YIN */
    public static BeatSoundType getByName(String name) {
        // This matches the constant's name, such as "JIA_ZI_GU", not the shown text. Null and
        // unknown names give YUAN_YIN.
        for (BeatSoundType type : values()) {
            if (type.name().equals(name)) return type;
        }
        return YUAN_YIN;
    }
}
