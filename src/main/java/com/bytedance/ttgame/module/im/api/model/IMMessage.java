/*
 * Holds one message as flat public fields and derives values from them on demand. Text, the voice
 * ID and other keys are parsed from the JSON in content, or in recalledContent for recalled text,
 * by one private helper. Image data combines the first attachment with size keys from content, and
 * mentions are a comma-separated ID list in ext. The block-list status is decoded from a check
 * code in localExt. Methods that need the current user or a recall reach the IM service through
 * ServiceManager, and return false or do nothing when it is absent.
 */
package com.bytedance.ttgame.module.im.api.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.spi.ServiceManager;
import com.bytedance.ttgame.module.im.api.IIMService;
import com.bytedance.ttgame.module.im.api.listener.IMRequestListener;
import com.bytedance.ttgame.sdk.module.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * a simple message struct for UI
 * Please use a complete class to override this object,
 * this object hasn't all Message's property
 */
public final class IMMessage {

    public long msgId;
    public long index;
    public long sender;
    /**
     * Paired with conversationId as the key recallMessage passes to the service.
     */
    public String uuid;
    public String secSender;
    public long version;
    public int msgType;
    /**
     * JSON object text that every content getter parses afresh on each call.
     */
    public String content;
    public boolean deleted;
    public long createdAt;
    public boolean read;
    public int msgStatus;//消息状态，表示消息的发送情况
    public int conversationType;//0 单聊 1群聊
    //Description: 设置为发送端，接受端上该字段无意义
    public long conversationShortId;
    public String conversationId;
    public Map<String, String> ext;
    public Map<String, String> localExt;
    /**
     * Only the first element is read for image data.
     */
    public List<IMAttachment> attachments;
    public long rowid;
    public IMBasicUserInfo mIMBasicUserInfo;
    public String receiverSDKOpenId;
    public String receiverRoleId;
    public boolean recalled;//消息是否撤回
    public long recallerUserID;//触发撤回用户id
    public long recallerRole;//触发撤回用户角色
    public String recalledContent;//被撤回的消息内容
    public boolean svrEnabled;//服务器是否接入 0，表示没有接入；1 表示已接入
    public long orderIndex;//排序的 index

    /**
     * Key in ext whose value holds comma-separated mentioned user IDs, such as "0,123", where 0
     * stands for everyone.
     */
    public static final String EXT_KEY_MENTIONED_USERS = "s:mentioned_users";

    /**
     * 判断该消息是否为自己发送的
     *
     * @return 是否为自己发送的消息
     */
    public boolean isSelfSend() {
        // Without the IM service the current user is unknown, so the message counts as not sent by
        // this user.
        IIMService im = ServiceManager.get().getService(IIMService.class);
        if (im == null) {
            return false;
        }

        return im.getCurrentUid() == sender;
    }

    /**
     * （可能某些消息结构不同，所以接口不同）
     * 从content内容里面拿到对应的key的值
     *
     * @return 返回格式化后的json key对应的value
     */
    public String getFromContent(String key) {
        return getFromContent(content, key);
    }

    /**
     * A null key or content gives null. Non-JSON content, a missing key or any other JSON error is
     * logged and gives an empty string.
     */
    private String getFromContent(String content, @Nullable String key) {
        if (key == null || content == null) {
            return null;
        }
        String str = "";
        try {
            JSONObject info = new JSONObject(content);
            str = info.getString(key);
        } catch (JSONException e) {
            Timber.tag(TAG).e(e);
        }

        return str;
    }

    /**
     * 获取文本内容，不带艾特信息
     *
     * @return 返回文本内容
     */
    public String getTextFromContent() {
        return getTextFromContent(false);
    }
    /**
     * 获取文本内容，有艾特信息
     *
     * @param bAppendMention
     * @return 返回文本内容，带艾特的形式
     */
    public String getTextFromContent(boolean bAppendMention) {
       return getTextFromContent(content, bAppendMention);
    }

    /**
     * 获取被撤回消息的文本内容，无艾特
     *
     * @return 返回文本内容
     */
    public String getRecallTextFromContent() {
        return getRecallTextFromContent(false);
    }

    /**
     * 获取被撤回消息的文本内容，有艾特
     * @param bAppendMention
     * @return 返回文本内容
     */
    public String getRecallTextFromContent(boolean bAppendMention) {
        // Reads the same text key from recalledContent, while mentions still come from this
        // message's ext.
        return getTextFromContent(recalledContent, bAppendMention);
    }

    public String getTextFromContent(String content, boolean appendMention){
        final String CONTENT_KEY_TEXT = "text";
        String result = getFromContent(content, CONTENT_KEY_TEXT);
        if(appendMention) {
            List<Long> mentionUsersList = getMentionIds();
            // A missing mention key or a null value leaves the text unchanged.
            if(mentionUsersList != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(result);
                for (Long val : mentionUsersList) {
                    stringBuilder.append("@").append(val == 0 ?  "所有人" : val);
                }
                result = stringBuilder.toString();
            }
        }
        return result;
    }

    public String getVoiceIdFromContent() {
        final String CONTENT_KEY_VOICE = "GMVoiceID";
        return getFromContent(CONTENT_KEY_VOICE);
    }

    /**
     * 拿到图片的信息
     *
     * @return 返回图片的信息
     */
    public MsgImgData getImgDataFromContent() {
        // Only the first attachment is used, and no attachments means no image data.
        if (attachments == null || attachments.isEmpty()) {
            return null;
        }
        MsgImgData msgImgData = convertToMsgImgData(attachments.get(0));
        // Original width and height come only from content. getInt throws on the first missing or
        // non-numeric key, so a missing GMImageWidth leaves both sizes at 0, while a missing
        // GMImageHeight keeps the width.
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject result = new JSONObject(content);
                msgImgData.imageWidth = result.getInt("GMImageWidth");
                msgImgData.imageHeight = result.getInt("GMImageHeight");
            } catch (JSONException e) {
                Timber.tag(TAG).e(e);
            }
        }
        return msgImgData;
    }

    /**
     * Copies URL, local path, type, MIME type and hash straight from the attachment. Thumbnail and
     * preview URLs and sizes come from ext keys, and the sizes are parsed by
     * NumberUtils.getInteger with 0 as the fallback argument.
     */
    public static MsgImgData convertToMsgImgData(IMAttachment imAttachment) {
        if (imAttachment == null) {
            return null;
        }
        MsgImgData msgImgData = new MsgImgData();
        msgImgData.originUrl = imAttachment.remoteUrl;
        msgImgData.localPath = imAttachment.localPath;
        msgImgData.type = imAttachment.type;
        msgImgData.mimeType = imAttachment.mimeType;
        msgImgData.md5 = imAttachment.hash;
        Map<String, String> ext = imAttachment.ext;
        // Without ext, the thumbnail and preview URLs stay null and their sizes stay 0.
        if (ext != null) {
            msgImgData.thumbUrl = ext.get("s:file_ext_key_thumb_url");
            msgImgData.thumbHeight = NumberUtils.getInteger(ext.get("s:file_ext_key_thumb_height"), 0);
            msgImgData.thumbWidth = NumberUtils.getInteger(ext.get("s:file_ext_key_thumb_width"), 0);
            msgImgData.previewUrl = ext.get("s:file_ext_key_preview_url");
            msgImgData.previewHeight = NumberUtils.getInteger(ext.get("s:file_ext_key_preview_height"), 0);
            msgImgData.previewWidth = NumberUtils.getInteger(ext.get("s:file_ext_key_preview_width"), 0);
        }
        return msgImgData;
    }


    /**
     * 获取mentioned用户ID列表
     * @return list
     */
    public List<Long> getMentionIds() {
        // Returns null when the key is missing or maps to null, which callers read as no mentions.
        // Otherwise, entries that fail to parse are skipped, so "12,x,0" gives [12, 0] and an
        // empty value gives an empty list.
        if (ext != null && ext.containsKey(EXT_KEY_MENTIONED_USERS)) {
            String userIds = ext.get(EXT_KEY_MENTIONED_USERS);
            if(userIds == null) {
                return null;
            }

            List<Long> userIdsList = new ArrayList<>();
            for (String id : userIds.split(",")) {
                try {
                    userIdsList.add(Long.parseLong(id));
                } catch (Exception e) {
                    Timber.e(TAG, e);
                }
            }
            return userIdsList;
        }

        return null;
    }

    /**
     * Returns false with no mentions or no IM service. A 0 (everyone) entry mentions every user.
     */
    public boolean isSelfMentioned() {
        List<Long> userIds = getMentionIds();
        if (userIds == null) {
            return false;
        }
        IIMService im = ServiceManager.get().getService(IIMService.class);
        if (im == null) {
            return false;
        }
        // The literal must be 0L because contains uses equals, and a boxed Integer 0 would never
        // match a Long element.
        return userIds.contains(0L) || userIds.contains(im.getCurrentUid());
    }

    /**
     * 撤回消息
     * @param requestListener 撤回消息结果回调
     */
    public  void recallMessage(IMRequestListener<IMMessage> requestListener) {
        // Without the service the method returns silently, and the listener is never called.
        IIMService im = ServiceManager.get().getService(IIMService.class);
        if (im == null) {
            return;
        }
        im.recallMessage(conversationId, uuid, requestListener);
    }

    private static final String TAG = "IMMessage";

    /**
     * 发送失败时根据检查码返回拉黑状态：0 正常，1/2/3 分别对应检查码 -1/-2/-3
     */
    public int getBlockListStatus() {
        // Only status 3 is examined; any other status gives 0.
        if (msgStatus != 3) {
            return 0;
        }
        // Missing, empty or non-numeric values, and any other code such as "5", all fall through
        // to 0.
        if (localExt == null || !localExt.containsKey("s:send_response_check_code")) {
            return 0;
        }
        String rspCheckCode = localExt.get("s:send_response_check_code");
        if (TextUtils.isEmpty(rspCheckCode)) {
            return 0;
        }
        try {
            int checkCode = Integer.parseInt(rspCheckCode);
            if (checkCode == -1) {
                return 1;
            } else if (checkCode == -2) {
                return 2;
            } else if (checkCode == -3) {
                return 3;
            }
        } catch (Exception e) {
            Timber.e(TAG, e);
        }
        return 0;
    }
}
