package com.bytedance.ttgame.module.im.api.bridge.model;

import android.support.annotation.Keep;

/**
 * IM会话对象，相当于一个会话顶层信息的集合
 */
@Keep
public class GMIMConversation {
    /**
     * 会话ID
     */
    public String conversationID;
    /**
     * 会话短ID
     */
    public long shortID;
    /**
     * 会话类型
     * @see com.bytedance.ttgame.sdk.module.im.IMConstants.ConversationType#GROUP
     */
    public int conversationType;
    /**
     * 会话名称
     */
    public String name;
    /**
     * 会话描述
     */
    public String desc;
    /**
     * 会话图标的URL（如果是群，则是群图标；如果是单聊，则是对方的ICON）
     */
    public String icon;
    /**
     * 最新未读数目
     */
    public int unreadCount;
    /**
     * 是否有未读@自己的消息
     */
    public boolean hasUnreadMention;
    /**
     * 最老@的消息ID
     */
    public String oldestUnreadMentionMessageIdentifier;
    /**
     * 是否被禁言
     */
    public boolean mute;
    /**
     * 是否有比已拉取到APP的消息更旧的消息没有拉取
     */
    public boolean hasOlderMessages;
    /**
     * 最近一条消息的消息ID
     */
    public String lastMessageIdentifier;
    /**
     * 最近一条消息的时间戳
     */
    public long updatedAt;
    /**
     * 角色所属的 Inbox
     * 
     * 1 - Primary，主列表展示
     * 
     * 2 - General，小秘书列表展
     * 
     * 3 - 内测，暂不展示
     * 
     * 4 - Service，客服列表展示
     */
    public int belongingInbox;
    /**
     * 草稿文本
     */
    public String draftText;
    /**
     * 草稿时间
     */
    public long draftAt;
    /**
     * 服务器公告
     */
    public String notice;
    /**
     * 拥有者ID
     */
    public long ownerID;
    /**
     * 成员总数
     */
    public int participantsCount;
    /**
     * 会话是否已经被解散
     */
    public boolean isDissolved;
    /**
     * 用户自己是否在群成员中
     */
    public boolean isCurrentUserAParticipant;
    /**
     * 自己的用户信息
     */
    public GMIMParticipant selfUserInfo;
}
