/*
 * Holds the body Gson writes when a message is left: a list of entries, each pairing an id with
 * the message text.
 */
package com.obritor.code.service.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of a left message: {"Data":{"留言":[{"id":YHID,"留言内容":"..."}]}}.
 */
public class SubmitMessageEntity {

    /**
     * This field has no SerializedName, so its JSON key is the field name, Data.
     */
    public DataBean Data;

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        @SerializedName("留言")
        public List<MessageBean> messageBeans;

        public void setMessageBeans(List<MessageBean> messageBeans) {
            this.messageBeans = messageBeans;
        }

        public static class MessageBean {
            /**
             * An int is always written, so an entry whose id was never set is sent with 0.
             */
            public int id;
            @SerializedName("留言内容")
            public String messageContent;

            public void setId(int id) {
                this.id = id;
            }

            public void setMessageContent(String messageContent) {
                this.messageContent = messageContent;
            }
        }
    }
}
