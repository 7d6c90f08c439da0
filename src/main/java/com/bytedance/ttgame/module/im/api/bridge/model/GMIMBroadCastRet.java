/*
 * Plain result holder for a broadcast: the target conversation's short ID and type, and a user
 * count.
 */
package com.bytedance.ttgame.module.im.api.bridge.model;

import android.support.annotation.Keep;

/**
 * im广播返回值
 */
@Keep
public class GMIMBroadCastRet {
    public GMIMBroadCastRet(){}

    /**
     * 会话ShortID
     */
    public long conversationShortId;
    /**
     * 会话类型
     */
    public int conversationType;
    /**
     * 广播成功或者失败的用户数量
     */
    public int counter;
}
