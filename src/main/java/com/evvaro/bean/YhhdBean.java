/*
 * Answer listing the offers a user bought: BaseBean's success and msg plus the gmhd list. Each
 * entry is a GmhdBean of plain strings read through getters.
 */
package com.evvaro.bean;

import java.util.List;

/**
 * The offers a user bought: {"success": ..., "gmhd": [...]}.
 */
public class YhhdBean extends BaseBean {

    private List<GmhdBean> gmhd;

    public List<GmhdBean> getGmhd() {
        return gmhd;
    }

    /**
     * One bought offer: hdmc is its name, starttime/endtime its period (each a date and a time
     * separated by a space), gmrq the purchase time and byx5 its picture (a path under
     * ApiUrls.IMAGE_BASE_URL).
     */
    public static class GmhdBean {
        private String hdmc;
        /**
         * No parsing happens in this class; a caller that wants only the date splits the string at
         * the space.
         */
        private String starttime;
        private String endtime;
        private String gmrq;
        private String byx5;

        public String getHdmc() {
            return hdmc;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getGmrq() {
            return gmrq;
        }

        public String getByx5() {
            return byx5;
        }
    }
}
