/*
 * Builds outgoing messages through static factories that each return a new instance or null. Text
 * and voice messages carry a one-key JSON object in content with a fixed type code. Image messages
 * leave content unset and instead attach a GMIMImage describing a local file, including an MD5 hex
 * digest computed by reading the whole file. Receiver IDs, ext maps and mentions are left for the
 * caller to set after construction.
 */
package com.bytedance.ttgame.module.im.api.bridge.model;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 待发送的消息结构
 */
@Keep
public class GMIMSendMessage {
    /**
     * Log tag shared by the factories and the digest helper.
     */
    public static final String TAG = "GMIMSendMessage";
    /**
     * 接收消息用户的ID，如果群ID不为-1，该字段无意义
     */
    public String receiverSDKOpenID;
    /**
     * 接收消息用户角色ID，如果群ID不为-1，该字段无意义
     */
    public String receiverRoleID;
    /**
     * 消息类型
     */
    public int messageType;
    /**
     * 消息内容
     */
    public String content;

    /**
     * Set only by constructImageMessage; text and voice messages leave it null.
     */
    public GMIMImage oImageInfo;

    public Map<String, String> ext;

    public Map<String, String> localExt;

    /**
     * mention的用户列表，0代表mention所有人
     */
    public List<Long> mentionedUsers;

    /**
     * 仅供测试使用，不提供给用户
     */
    public boolean bSkipRealSend;

    /**
     * 构造文本消息
     * @param text - 消息文本
     */
    @Nullable
    public static GMIMSendMessage constructTextMessage(@NonNull String text) {
        // Builds {"text": text}, the same key the received-message text getters read, so a sent
        // text parses back the same way.
        JSONObject data = new JSONObject();
        try {
            data.put("text", text);
        } catch (JSONException e) {
            Timber.tag(TAG).e(e);
            // On a JSON error nothing is built and the caller gets null.
            return null;
        }

        GMIMSendMessage msg = new GMIMSendMessage();
        msg.content = data.toString();
        // Type code paired with the text key; the voice factory uses 20000 with its own key.
        msg.messageType = 10001;
        return msg;
    }

    /**
     * 构造图片消息
     * @param imagePath
     * @param width
     * @param height
     * @param mimeType
     * @param imageType
     * @param sourceWidth
     * @param sourceHeight
     * @param thumbnailWidth
     * @param thumbnailHeight
     */
    @Nullable
    public static GMIMSendMessage constructImageMessage(@NonNull String imagePath,
                                                  int width,
                                                  int height,
                                                  @NonNull String mimeType,
                                                  @NonNull String imageType,
                                                  int sourceWidth,
                                                  int sourceHeight,
                                                  int thumbnailWidth,
                                                  int thumbnailHeight) {
        // An empty path or a file absent on disk returns null before any hashing, so the MD5 step
        // runs only on an existing file.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }

        File file = new File(imagePath);
        if (!file.exists()) {
            return null;
        }

        GMIMSendMessage msg = new GMIMSendMessage();
        GMIMImage image = new GMIMImage();
        image.imageFormat = imageType;
        image.mimeType = mimeType;
        // The local path goes in the origin URL field, matching how received images prefer a local
        // path over the remote URL.
        image.originImageURL = imagePath;
        // This can be null if reading fails; the message is still returned.
        image.originMD5 = fileToMD5(imagePath);
        image.imageWidth = width;
        image.imageHeight = height;
        // thumbnailWidth and thumbnailHeight fill the preview fields, and sourceWidth and
        // sourceHeight fill the thumb fields.
        image.previewImageWidth = thumbnailWidth;
        image.previewImageHeight = thumbnailHeight;
        image.thumbImageWidth = sourceWidth;
        image.thumbImageHeight = sourceHeight;
        // messageType stays 0 and content stays null; the image is described only through
        // oImageInfo.
        msg.oImageInfo = image;
        return msg;
    }

    /**
     * 构建一个语音消息，这里的content是一个json,参考建立文本消息的时候的格式
     *
     * @param voiceId - 语音ID
     */
    @Nullable
    public static GMIMSendMessage constructVoiceMessage(@NonNull String voiceId) {
        JSONObject data = new JSONObject();
        try {
            // Voice content is {"GMVoiceID": voiceId}, the key the received-message voice getters
            // read. A JSON error returns null.
            data.put("GMVoiceID", voiceId);
        } catch (JSONException e) {
            Timber.tag(TAG).e(e);
            return null;
        }

        GMIMSendMessage msg = new GMIMSendMessage();
        msg.content = data.toString();
        msg.messageType = 20000;
        return msg;

    }

    /**
     * Streams the file in 1024-byte chunks into an MD5 digest and returns its hex form. Any
     * failure, such as an unreadable file, is logged and returns null.
     */
    private static String fileToMD5(String filePath) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int numRead = 0;
            // read returns -1 at end of file, which ends the loop. Only positive counts reach the
            // digest, so an empty file hashes as zero bytes of input.
            while (numRead != -1) {
                numRead = inputStream.read(buffer);
                if (numRead > 0)
                    digest.update(buffer, 0, numRead);
            }
            byte[] md5Bytes = digest.digest();
            return convertHashToString(md5Bytes);
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
            return null;
        } finally {
            // The stream is closed on every path, and a failed close is ignored so it cannot
            // replace the returned value.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Each byte becomes exactly two hex digits: adding 0x100 makes a three-digit number and the
     * first digit is dropped. For example, 0x0a becomes 0x10a, "10a", then "0a". Sixteen MD5 bytes
     * give 32 characters, and a null array gives null.
     */
    private static String convertHashToString(byte[] md5Bytes) {
        if (md5Bytes == null) {
            return null;
        }
        StringBuilder returnVal = new StringBuilder();
        for (byte md5Byte : md5Bytes) {
            returnVal.append(Integer.toString((md5Byte & 0xff) + 0x100, 16).substring(1));
        }
        return returnVal.toString().toLowerCase();
    }
}
