/*
 * Plain record of one conversation member: its conversation, user ID, role, alias and a sort
 * value.
 */
package com.bytedance.ttgame.module.im.api.bridge.model;

import android.support.annotation.Keep;

/**
 * 会话的参与者
 */
@Keep
public class GMIMParticipant {
    public String belongingConversationIdentifier;
    /**
     * 用户ID
     */
    public long userID;
    /**
     * 用户角色
     */
    public long role;
    /**
     * 昵称
     */
    public String alias;

    public long sortOrder;
}
