package com.bytedance.ttgame.module.im.api.listener;

import com.bytedance.ttgame.module.im.api.model.MsgOpResult;

/**
 * Result of one request to the IM service.
 */
public interface IMRequestListener<T> {
    void onSuccess(T result);

    /**
     * This is called instead of onSuccess. result.checkCode gives the reason, as 10010 in
     * IMServiceJobsTest.
     */
    void onFailure(MsgOpResult result);
}
