/*
 * Process-wide holder of one MasterCastBean: getInstance lazily creates the single instance under
 * the class lock, and each set replaces whatever was stored before.
 */
package com.evvaro.util;

import com.evvaro.bean.MasterCastBean;

/**
 * Holds the last master statistics loaded, so the master home can show them before its own
 * request answers. getMasterCast is null until something is set.
 */
public class MasterCastManager {
    private static MasterCastManager instance;
    /**
     * Holds only the latest value; earlier ones are not kept.
     */
    private MasterCastBean masterCast;

    public static synchronized MasterCastManager getInstance() {
        if (instance == null) {
            instance = new MasterCastManager();
        }
        return instance;
    }

    public MasterCastBean getMasterCast() {
        return masterCast;
    }

    public void setMasterCast(MasterCastBean masterCast) {
        this.masterCast = masterCast;
    }
}
