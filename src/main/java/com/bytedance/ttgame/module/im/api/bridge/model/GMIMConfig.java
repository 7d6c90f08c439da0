/*
 * Plain settings holder for the IM module: first-load and per-page message counts, plus server and
 * role identifiers, all public and unchecked.
 */
package com.bytedance.ttgame.module.im.api.bridge.model;

import android.support.annotation.Keep;

/**
 * im配置
 */
@Keep
public class GMIMConfig {
    /**
     * 第一次拉取消息条数
     */
    public int initialMessageCount;
    /**
     * 多少条消息一页
     */
    public int messageCountPerPage;
    /**
     * 服务器ID
     */
    public int serverID;
    /**
     * 角色ID
     */
    public String roleID;

    public boolean isNeedShark;
}
