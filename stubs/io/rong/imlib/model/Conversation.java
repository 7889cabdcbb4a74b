// Stand-in for the RongCloud IMLib conversation model, which can't be had here: one conversation kept in
// memory by the stand-in RongIM (type, target, title, unread count, top flag, last open time).
package io.rong.imlib.model;

public class Conversation {

    /**
     * Only PRIVATE and SYSTEM exist in this stub; IMLib's ConversationType also has GROUP,
     * CHATROOM and others.
     */
    public enum ConversationType {
        PRIVATE("private"),
        SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /**
         * The name used in rong:// uris, e.g. "private".
         */
        public String getName() {
            return name;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private int unreadMessageCount;
    private boolean isTop;
    private long sentTime;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    /**
     * When the conversation was last opened (ms); newer ones are listed first after the top ones.
     */
    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}
