package com.valtaza.beat.lib;

/**
 * Both arrays hold the same two attribute ids, so they can be read with the same indexes.
 */
public final class R$styleable {
        public static final int[] ComponentFirst = {0x7f040011, 0x7f040012};
        public static final int[] ComponentSecond = {0x7f040011, 0x7f040012};
    }
