/*
 * Sign-in answer bean: success and msg come from BaseBean, and the signed-in user's record sits in
 * the nested UserBean. Both are read only through getters, since neither class has setters.
 */
package com.evvaro.bean;

/**
 * The sign-in answer: {"success": ..., "msg": ..., "user": {...}}.
 */
public class LogBean extends BaseBean {

    /**
     * Keeps Java's default of null until the answer fills it, so check isSuccess before reading
     * the user.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * yhqf is the user type (1 owner, 2 company, 3 station, 4/5 master); qyid and zdid are the
     * company and station ids; sfhy is the member flag (0/1); byx3 == 1 means a master still has
     * to complete the profile.
     */
    public static class UserBean {
        /**
         * The user's own id, as opposed to the company id qyid and the station id zdid.
         */
        private int id;
        /**
         * An int field never filled reads 0, which matches none of the user types 1 to 5 listed
         * above.
         */
        private int yhqf;
        private int qyid;
        private int zdid;
        private int sfhy;
        private int byx3;
        /**
         * The strings are returned exactly as stored; no trimming or formatting happens in this
         * class.
         */
        private String phone;
        private String name;
        private String sex;
        private String idcard;
        private String address;
        private String khband;
        private String yhcode;
        private String zp;

        public int getId() {
            return id;
        }

        public int getYhqf() {
            return yhqf;
        }

        public int getQyid() {
            return qyid;
        }

        public int getZdid() {
            return zdid;
        }

        public int getSfhy() {
            return sfhy;
        }

        public int getByx3() {
            return byx3;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getAddress() {
            return address;
        }

        public String getKhband() {
            return khband;
        }

        public String getYhcode() {
            return yhcode;
        }

        public String getZp() {
            return zp;
        }
    }
}
