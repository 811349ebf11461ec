package com.valtaza.beat.lib;

public final class R {
    /**
     * Both arrays hold the same two attribute ids, so they can be read with the same indexes.
     */
    public static final class styleable {
        public static final int[] ComponentFirst = {0x7f040011, 0x7f040012};
        public static final int[] ComponentSecond = {0x7f040011, 0x7f040012};
    }
}
