/*
 * Plain holder for a message sender's nickname, portrait and basic extra info.
 */
package com.bytedance.ttgame.module.im.api.bridge.model;

import android.support.annotation.Keep;

/**
 * IM发送者信息
 */
@Keep
public class GMIMSenderProfile {
    public String senderNickName;
    public String senderPortrait;
    public String basicExtInfo;
}
