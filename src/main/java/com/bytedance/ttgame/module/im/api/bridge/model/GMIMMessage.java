/*
 * Holds one received message in public fields and derives typed values from them on demand. Text
 * and voice ID are read as string keys from the JSON in content through one private helper. Image
 * data is not stored here: getImage asks the IM service for its loaded copy of the message by
 * conversation and message ID, then copies that copy's image data into a new GMIMImage. Every
 * getter can return null, and the content getters can also return an empty string.
 */
package com.bytedance.ttgame.module.im.api.bridge.model;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.spi.ServiceManager;
import com.bytedance.ttgame.module.im.api.IIMService;
import com.bytedance.ttgame.module.im.api.model.IMMessage;
import com.bytedance.ttgame.module.im.api.model.MsgImgData;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * IM消息，这是从服务器获取到的消息对象
 */
@Keep
public class GMIMMessage {

    public long serverMessageID;

    public String messageID;

    public GMIMSenderProfile senderProfile;

    /**
     * Together with messageID, this is the key getImage uses to look up the full message in the IM
     * service.
     */
    public String belongingConversationIdentifier;

    /**
     * 消息发送方的角色id
     */
    public long sender;

    /**
     * 消息类型
     */
    public int messageType;

    /**
     * 消息内容
     */
    public String content;

    /**
     * 收到消息时间
     */
    public long createdAt;

    /**
     * 消息是否被撤回
     */
    public boolean recalled;

    /**
     * 撤回消息的角色id
     */
    public long recallerUserID;

    /**
     * 撤回消息的角色类型
     */
    public long recallerRole;

    /**
     * 被撤回消息的内容
     */
    public String recalledContent;

    public Map<String, String> ext;

    public Map<String, String> localExt;

    /**
     * mention的用户列表，0代表mention所有人
     */
    public List<Long> mentionedUsers;

    public int status;

    /**
     * 从文本消息的内容里面解析文本
     */
    @Nullable
    public String getTextContent() {
        // Expects content like {"text":"hi"}, which yields "hi". Null content gives null, and
        // content that is not JSON or lacks the key gives an empty string.
        return getFromContent(content, "text");
    }

    /**
     * 获取图像
     */
    @Nullable
    public GMIMImage getImage() {
        // Image data is read from the service's loaded message, not from this object's fields, so
        // a missing service gives null.
        IIMService service = ServiceManager.get().getService(IIMService.class);
        if (service == null) {
            return null;
        }
        IMMessage msg = service.getLoadMessage(belongingConversationIdentifier, messageID);
        if (msg == null) {
            return null;
        }
        // The data comes from the loaded message's first attachment, so a message without
        // attachments gives null here.
        MsgImgData msgImgData = msg.getImgDataFromContent();
        if (msgImgData == null) {
            return null;
        }
        GMIMImage image = new GMIMImage();
        // A non-empty local path is used before the remote URL. For example, localPath "/a.jpg"
        // gives "/a.jpg" whatever originUrl holds.
        image.originImageURL = TextUtils.isEmpty(msgImgData.localPath) ? msgImgData.originUrl : msgImgData.localPath;
        image.imageWidth = msgImgData.imageWidth;
        image.imageHeight = msgImgData.imageHeight;
        image.originMD5 = msgImgData.md5;
        image.mimeType = msgImgData.mimeType;
        image.imageFormat = msgImgData.type;
        image.previewImageWidth = msgImgData.previewWidth;
        image.previewImageHeight = msgImgData.previewHeight;
        image.previewImageURL = msgImgData.previewUrl;
        image.thumbImageWidth = msgImgData.thumbWidth;
        image.thumbImageHeight = msgImgData.thumbHeight;
        image.thumbImageURL = msgImgData.thumbUrl;
        return image;
    }

    /**
     * 获取语音ID
     */
    @Nullable
    public String getVoiceId() {
        // Same lookup as the text getter but under the voice key, so a missing key gives an empty
        // string rather than null.
        return getFromContent(content, "GMVoiceID");
    }

    /**
     * Returns null only when an argument is null. Any JSON failure, including a missing key or
     * content that is not an object, is logged and gives an empty string, so callers must treat
     * both null and empty as no value.
     */
    @Nullable
    private static String getFromContent(String content, String key) {
        if (key == null || content == null) {
            return null;
        }
        String str = "";
        try {
            JSONObject info = new JSONObject(content);
            str = info.getString(key);
        } catch (JSONException e) {
            Timber.tag("IMMessage").e(e);
        }

        return str;
    }
}
