/*
 * One blocked user's ID and its creation time.
 */
package com.bytedance.ttgame.module.im.api.model;

public class IMBlockUserInfo {
    public long userId;
    public long createTime;
}
