package com.bytedance.ttgame.module.im.api;

import com.bytedance.ttgame.module.im.api.listener.IMRequestListener;
import com.bytedance.ttgame.module.im.api.model.IMMessage;

/**
 * The IM service that the messages call, found through ServiceManager.
 */
public interface IIMService {
    /**
     * 当前登录用户的ID
     */
    long getCurrentUid();

    /**
     * 撤回消息，结果交给listener
     */
    void recallMessage(String conversationId, String uuid, IMRequestListener<IMMessage> listener);

    /**
     * 按会话ID和消息ID加载消息，没有时返回null
     */
    IMMessage getLoadMessage(String conversationId, String messageId);
}
