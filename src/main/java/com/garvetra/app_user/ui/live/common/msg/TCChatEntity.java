/*
 * Holds one chat message: sender name, text, sender user id and a numeric message type that the
 * list adapter uses to pick the display format. It can be filled through the nested Builder or
 * through the no-arg constructor and setters.
 */
package com.garvetra.app_user.ui.live.common.msg;

/**
 * 消息实体
 */
public class TCChatEntity {

    private String grpSendName;
    //发送内容
    private String content;
    private String userId;
    //消息类型
    private int type;


    /**
     * Copies every builder field; fields left unset stay null, or 0 for type.
     */
    public TCChatEntity(Builder builder) {
        this.grpSendName = builder.grpSendName;
        this.content = builder.content;
        this.userId = builder.userId;
        this.type = builder.type;
    }
    public static class Builder {

        private String grpSendName;
        //发送内容
        private String content;
        private String userId;
        //消息类型
        private int type;

        public Builder() {

        }

        public TCChatEntity build() {
            return new TCChatEntity(this);
        }

        public Builder grpSendName(String grpSendName) {
            this.grpSendName = grpSendName;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

    }

    public TCChatEntity() {

    }


    /**
     * Returns an empty string instead of null, so callers can concatenate and measure the length
     * without a null check; getSenderName does the same, but getContent can return null.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSenderName() {
        return grpSendName == null ? "" : grpSendName;
    }

    public void setSenderName(String grpSendName) {
        this.grpSendName = grpSendName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String context) {
        this.content = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Equality uses type, sender name and content only, so two messages with the same name, text
     * and type but different user ids are equal. hashCode mixes the same three fields, which keeps
     * it consistent with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TCChatEntity)) return false;

        TCChatEntity that = (TCChatEntity) o;

        if (getType() != that.getType()) return false;
        if (grpSendName != null ? !grpSendName.equals(that.grpSendName) : that.grpSendName != null)
            return false;
        return getContent() != null ? getContent().equals(that.getContent()) : that.getContent() == null;
    }

    @Override
    public int hashCode() {
        int result = grpSendName != null ? grpSendName.hashCode() : 0;
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + getType();
        return result;
    }
}
