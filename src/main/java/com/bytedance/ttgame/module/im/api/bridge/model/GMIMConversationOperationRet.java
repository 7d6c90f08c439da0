package com.bytedance.ttgame.module.im.api.bridge.model;

import android.support.annotation.Keep;

/**
 * im会话的操作返回值
 */
@Keep
public class GMIMConversationOperationRet {
    /**
     * A freshly built object has status 0 and checkCode 0, which the lists below read as Success.
     */
    public GMIMConversationOperationRet() {
    }

    /**
     * 操作结果 0 - Success, 1 - Fail,  2 - Notice
     */
    public int status;
    /***check的code，值为
     * 0 (part of Success)
     * 10000(part of Fail,内部失败)
     * 10001 (part of Fail,参数错误)
     * 10002 (part of Fail,未初始化)
     * 10003 (part of Fail,重复操作)
     * 10006 (part of Fail,RPC调用失败)
     * 10010 (part of Notice,消息不存在)
     * 403 (part of Notice,权限不足)
     * 404 (part of Notice,会话不存在)*/
    public long checkCode;
    /**
     *  check的返回信息
     */
    public String checkMessage;
    /**
     * 按照错误码不同的提示内容
     */
    public String extraInfo;
}
