/*
 * Holds one static helper for each of the three tables. Each pairs a table name with the bean
 * constructor, which takes the row's des and answer columns in that order; all three share
 * RiddleDbHelper's single worker thread.
 */
package com.valtaza.riddle.lib.model.db;

import com.valtaza.riddle.lib.model.bean.Riddle;
import com.valtaza.riddle.lib.model.bean.Saying;
import com.valtaza.riddle.lib.model.bean.Twister;

/** The helpers of the three collections, all read from the one bundled database. */
public class RiddleDaoHelperManager {

    private static final RiddleDbHelper<Riddle> RIDDLE = new RiddleDbHelper<>("riddle", Riddle::new);
    private static final RiddleDbHelper<Saying> SAYING = new RiddleDbHelper<>("saying", Saying::new);
    private static final RiddleDbHelper<Twister> TWISTER = new RiddleDbHelper<>("twister", Twister::new);

    public static RiddleDbHelper<Riddle> getRiddleDbHelper() {
        return RIDDLE;
    }

    public static RiddleDbHelper<Saying> getSayingDbHelper() {
        return SAYING;
    }

    public static RiddleDbHelper<Twister> getTwisterDbHelper() {
        return TWISTER;
    }
}
