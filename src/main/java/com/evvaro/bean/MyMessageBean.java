/*
 * Message list answer: BaseBean's success and msg plus a list of MessageBean entries. Each entry
 * is a sender name, a text and a creation time, all kept as strings.
 */
package com.evvaro.bean;

import java.util.List;

/**
 * The message list: {"success": ..., "message": [{"name", "content", "createtime"}, ...]}.
 */
public class MyMessageBean extends BaseBean {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * Plain holder for one element of the message array; it has only getters.
     */
    public static class MessageBean {
        private String name;
        private String content;
        /** date and time, separated by a space */
        private String createtime;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
