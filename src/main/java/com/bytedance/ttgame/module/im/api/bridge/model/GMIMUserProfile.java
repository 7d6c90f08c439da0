package com.bytedance.ttgame.module.im.api.bridge.model;

import android.support.annotation.Keep;

/**
 * IM用户信息
 */
@Keep
public class GMIMUserProfile {
    /**
     * 用户的展示昵称
     */
    public String userNickName;
    /**
     * 用户的展示头像URL
     */
    public String userPortrait;
    /**
     * 头像昵称等信息外的一些基础信息，格式JSON
     */
    public String basicExtInfo;
    /**
     * 预留字段
     */
    public String detailExtInfo;
}
