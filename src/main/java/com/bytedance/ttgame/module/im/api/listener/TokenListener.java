/*
 * Callback interface with one method for reacting to an invalid token.
 */
package com.bytedance.ttgame.module.im.api.listener;

public interface TokenListener {
    /**
     * 当token失效的时候执行
     */
    void onTokenInvalid();
}
