/*
 * Puts four tag-to-layout-id pairs into a caller's map in one call, letting DataBinderMapperImpl
 * fill its tag table in groups.
 */
package com.valtaza.calculator;

import java.util.HashMap;

public final class LayoutMapFiller {

    /**
     * Later puts overwrite earlier ones, so a repeated tag keeps the last id given.
     */
    public static void putLayoutTags(int layoutId0,
                                     HashMap<String,Integer> map, String layoutTag0,
                                     int layoutId1, String layoutTag1,
                                     int layoutId2, String layoutTag2,
                                     int layoutId3, String layoutTag3) {
        map.put(layoutTag0,layoutId0);
        map.put(layoutTag1,layoutId1);
        map.put(layoutTag2,layoutId2);
        map.put(layoutTag3,layoutId3);
    }

}
