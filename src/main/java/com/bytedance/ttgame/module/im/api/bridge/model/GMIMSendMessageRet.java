package com.bytedance.ttgame.module.im.api.bridge.model;

import android.support.annotation.Keep;

/**
 * 发送IM消息返回值
 */
@Keep
public class GMIMSendMessageRet {
    /**
     * 发送结果，
     * @see com.bytedance.ttgame.sdk.module.im.IMConstants.SendStatus#SUCCESS
     */
    public int resultCode;
    /**
     * 发送失败时看到check的错误码
     */
    public long checkCode;
    /**
     * 发送失败时看到check的错误信息
     */
    public String checkMessage;
    /**
     * 上传文件的时候的错误码
     *
     * @see com.bytedance.ttgame.sdk.module.im.IMConstants.SendStatus#IMAGE_UPLOAD_ERROR ERROR
     */
    public int fileUploadErrorCode;
    /**
     * 上传文件的时候的错误信息
     */
    public String fileUploadErrorMessage;
    /**
     * 根据不同的错误码提示信息
     */
    public String extraInfo;
}
