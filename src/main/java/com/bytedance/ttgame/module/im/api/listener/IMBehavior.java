package com.bytedance.ttgame.module.im.api.listener;

import java.util.Map;

/**
 * Every method has an empty or null-returning default, so subclasses override only what they need.
 */
public abstract class IMBehavior {

    /**
     * IM初始化结果回调
     * @param resultCode 结果 0=有更新数据，1=无最新数据但有历史消息，2=无新消息且无历史消息
     * @param requestFrom 请求来源 0=APP，1=全局，2=PUSH
     */
    public void onIMInitResult(int resultCode, int requestFrom) {
        
    }

    /**
     * IM初始化翻页接口结果回调
     * @param resultCode 结果 0=有更新数据，1=无最新数据但有历史消息，2=无新消息且无历史消息
     * @param hasNext 是否还有下一页 0=有，1=无
     * @param cursor 游标
     */
    public void onIMInitPageResult(int resultCode, long hasNext, long cursor) {

    }

    /**
     * 消息拉取完成回调（包括单点会话的消息和全局消息）
     * @param requestFrom 请求来源 0=APP，1=全局，2=PUSH
     * @param count 拉取的消息条数
     */
    public void onPullMsg(int requestFrom, int count) {

    }

    /**
     * 全局消息拉取回调
     * @param errorCode 0=有更新数据，1=无最新数据但有历史消息，2=无新消息且无历史消息
     * @param count 拉取的消息条数
     */
    public  void onGlobalPulling(int errorCode, int count) {

    }

    /**
     * 框架需要获取token
     */
    public String getSecUid() {
        // The default returns null; override it to supply the value the framework asks for.
        return null;
    }

    /**
     * 框架需要获取公共头部参数
     */
    public Map<String, String> getRequestCommonHeader() {
        // The default returns null; override it to supply the headers.
        return null;
    }

    /**
     * 框架需要登录
     */
    public void onLogin(boolean forceRelogin, long retryCount) {

    }

    public void onTokenInvalid() {

    }

    /**
     * 框架需要获取db接管代理
     */
    public void doDBProxy() {

    }

}
