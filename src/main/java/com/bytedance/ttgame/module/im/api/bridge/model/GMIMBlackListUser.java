package com.bytedance.ttgame.module.im.api.bridge.model;

import android.support.annotation.Keep;

/**
 * IM黑名单列表返回信息
 */
@Keep
public class GMIMBlackListUser {
    /**
     * 用户ID
     */
    public long userId;
    /**
     * 拉黑时间
     */
    public long createTime;
}
