package com.bytedance.ttgame.module.im.api.model;

import java.util.Map;

/**
 * A file sent with a message; IMMessage.convertToMsgImgData reads it for images.
 */
public class IMAttachment {
    public String remoteUrl;
    /**
     * When this is not empty, GMIMMessage.getImage gives it as originImageURL in place of
     * remoteUrl.
     */
    public String localPath;
    public String type;
    public String mimeType;
    public String hash;
    /**
     * Thumb and preview URLs and sizes, under the "s:file_ext_key_*" keys.
     */
    public Map<String, String> ext;
}
