/*
 * Stand-in for the SDK's IM service (its IM client and the IM server behind it), which can't be
 * had here. It keeps the signed-in uid and the received messages in memory. ServiceManager finds
 * it through META-INF/services.
 */
package com.bytedance.ttgame.module.im;

import com.bytedance.ttgame.module.im.api.IIMService;
import com.bytedance.ttgame.module.im.api.listener.IMRequestListener;
import com.bytedance.ttgame.module.im.api.model.IMMessage;
import com.bytedance.ttgame.module.im.api.model.MsgOpResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInIMService implements IIMService {
    private final Map<List<String>, IMMessage> messages = new HashMap<>();
    private long uid;

    /**
     * Signs {@code uid} in.
     */
    public synchronized void login(long uid) {
        this.uid = uid;
    }

    /**
     * Holds {@code message} as received, keyed by its conversationId and uuid.
     */
    public synchronized void receive(IMMessage message) {
        messages.put(Arrays.asList(message.conversationId, message.uuid), message);
    }

    @Override
    public synchronized long getCurrentUid() {
        return uid;
    }

    @Override
    public synchronized IMMessage getLoadMessage(String conversationId, String messageId) {
        return messages.get(Arrays.asList(conversationId, messageId));
    }

    @Override
    public void recallMessage(String conversationId, String uuid, IMRequestListener<IMMessage> listener) {
        IMMessage message;
        synchronized (this) {
            message = getLoadMessage(conversationId, uuid);
            if (message != null) {
                message.recalled = true;
                message.recalledContent = message.content;
                message.recallerUserID = uid;
            }
        }
        if (message == null) {
            // resultCode 2 (Notice) and checkCode 10010 (message does not exist), as listed in
            // GMIMConversationOperationRet.
            listener.onFailure(new MsgOpResult(2, 10010, "message does not exist"));
        } else {
            listener.onSuccess(message);
        }
    }
}
