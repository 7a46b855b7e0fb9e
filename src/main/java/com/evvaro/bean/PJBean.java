/*
 * Parts catalogue answer, nested three levels: PJBean holds the categories, each PjBean holds its
 * parts, and each ListBean is one part with id, price, name and picture path. Every level
 * implements Serializable, because the whole tree has to survive being put into an Intent extra.
 */
package com.evvaro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The parts catalogue: {"success": ..., "pj": [{"name": category, "list": [part, ...]}, ...]}.
 * Serializable because the shopping cart's Goods keeps it and goes into Intent extras.
 */
public class PJBean extends BaseBean implements Serializable {

    private List<PjBean> pj;

    public List<PjBean> getPj() {
        return pj;
    }

    /** one category */
    public static class PjBean implements Serializable {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** one part; picture is a path under ApiUrls.IMAGE_BASE_URL */
        public static class ListBean implements Serializable {
            private int id;
            /**
             * A double, so adding prices directly can show binary rounding, as 0.1 + 0.2 does;
             * CheckUtils.preciseSum adds two of them exactly.
             */
            private double price;
            private String name;
            private String picture;

            public int getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }
        }
    }
}
