/*
 * Tests how messages are built for sending and how received messages are read back. It covers text
 * and voice content, the MD5 and sizes of an image message, mentions and recall text, image data
 * drawn from both content and attachment ext, and the block-list status of a failed send. None of
 * these tests signs in or holds messages, so they need no user and no stored messages.
 */
package com.bytedance.ttgame.module.im.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.ttgame.module.im.api.bridge.model.GMIMImage;
import com.bytedance.ttgame.module.im.api.bridge.model.GMIMMessage;
import com.bytedance.ttgame.module.im.api.bridge.model.GMIMSendMessage;
import com.bytedance.ttgame.module.im.api.model.IMAttachment;
import com.bytedance.ttgame.module.im.api.model.IMMessage;
import com.bytedance.ttgame.module.im.api.model.MsgImgData;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void textAndVoiceMessagesReadBack() {
        GMIMSendMessage text = GMIMSendMessage.constructTextMessage("hello");
        GMIMSendMessage voice = GMIMSendMessage.constructVoiceMessage("voice-1");
        // The test pins these two type codes.
        assertEquals(10001, text.messageType);
        assertEquals(20000, voice.messageType);

        GMIMMessage received = new GMIMMessage();
        // Only content is copied across, so this shows that reading text needs nothing but the
        // JSON content.
        received.content = text.content;
        assertEquals("hello", received.getTextContent());
        received.content = voice.content;
        assertEquals("voice-1", received.getVoiceId());
        received.content = "not json";
        // Content that isn't JSON gives an empty string rather than an exception.
        assertEquals("", received.getTextContent());
    }

    @Test
    public void imageMessageCarriesTheFilesMd5AndSizes() throws Exception {
        File file = folder.newFile("a.png");
        byte[] bytes = new byte[3000];
        Arrays.fill(bytes, (byte) 7);
        Files.write(file.toPath(), bytes);
        // Formats the MD5 as 32 zero-padded lowercase hex digits, which is the form originMD5 must
        // match.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));

        // Worked order: 10x20 is the image, 30x40 the thumb and 3x4 the preview, as the list below
        // checks.
        GMIMImage image = GMIMSendMessage.constructImageMessage(file.getPath(), 10, 20, "image/png", "png",
                30, 40, 3, 4).oImageInfo;
        assertEquals(md5, image.originMD5);
        assertEquals(file.getPath(), image.originImageURL);
        assertEquals(Arrays.asList(10, 20, 3, 4, 30, 40), Arrays.asList(image.imageWidth, image.imageHeight,
                image.previewImageWidth, image.previewImageHeight, image.thumbImageWidth, image.thumbImageHeight));

        // Both an empty path and a file that doesn't exist give null instead of a message.
        assertNull(GMIMSendMessage.constructImageMessage("", 1, 1, "image/png", "png", 1, 1, 1, 1));
        assertNull(GMIMSendMessage.constructImageMessage(file.getPath() + ".missing", 1, 1, "image/png", "png", 1, 1, 1, 1));
    }

    @Test
    public void textMentionsAndRecallTextForTheUi() {
        IMMessage message = new IMMessage();
        message.content = "{\"text\":\"hi\"}";
        message.recalledContent = "{\"text\":\"gone\"}";
        message.ext = new HashMap<>();
        // Of "0,42,x", the x isn't a number and is dropped, 0 renders as "@所有人" and 42 renders as
        // "@42".
        message.ext.put(IMMessage.EXT_KEY_MENTIONED_USERS, "0,42,x");

        assertEquals("hi@所有人@42", message.getTextFromContent(true));
        // Without the true flag, the mentions are left off.
        assertEquals("hi", message.getTextFromContent());
        assertEquals("gone", message.getRecallTextFromContent());
        assertEquals(Arrays.asList(0L, 42L), message.getMentionIds());

        message.ext.clear();
        // With no mention key present, the result is null, not an empty list.
        assertNull(message.getMentionIds());
        message.content = "{\"GMVoiceID\":\"voice-2\"}";
        // Voice content is read from the GMVoiceID key.
        assertEquals("voice-2", message.getVoiceIdFromContent());
    }

    @Test
    public void imageDataTakesSizesFromContentAndExt() {
        IMAttachment attachment = new IMAttachment();
        attachment.remoteUrl = "https://files.example/a.png";
        attachment.hash = "abc";
        attachment.ext = new HashMap<>();
        attachment.ext.put("s:file_ext_key_thumb_url", "thumb");
        attachment.ext.put("s:file_ext_key_thumb_width", "30");
        // "tall" can't be parsed, so thumbHeight falls back to 0, as the second assertion shows.
        attachment.ext.put("s:file_ext_key_thumb_height", "tall");
        attachment.ext.put("s:file_ext_key_preview_url", "preview");
        attachment.ext.put("s:file_ext_key_preview_width", "60");
        attachment.ext.put("s:file_ext_key_preview_height", "80");
        IMMessage message = new IMMessage();
        // The image width and height come from this content JSON, not from ext.
        message.content = "{\"GMImageWidth\":300,\"GMImageHeight\":400}";
        message.attachments = Collections.singletonList(attachment);

        MsgImgData data = message.getImgDataFromContent();
        assertEquals(Arrays.asList("https://files.example/a.png", "abc", "thumb", "preview"),
                Arrays.asList(data.originUrl, data.md5, data.thumbUrl, data.previewUrl));
        assertEquals(Arrays.asList(300, 400, 30, 0, 60, 80), Arrays.asList(data.imageWidth, data.imageHeight,
                data.thumbWidth, data.thumbHeight, data.previewWidth, data.previewHeight));

        message.attachments = new ArrayList<>();
        // Without an attachment, no image data is built and the result is null.
        assertNull(message.getImgDataFromContent());
    }

    @Test
    public void blockListStatusFollowsTheCheckCodeOfAFailedSend() {
        IMMessage message = new IMMessage();
        // Status 3 is the case in which the check code matters; with status 2 below, even "-1"
        // gives 0.
        message.msgStatus = 3;
        message.localExt = new HashMap<>();
        Map<String, Integer> expected = new HashMap<>();
        expected.put("-1", 1);
        expected.put("-2", 2);
        expected.put("-3", 3);
        // Check codes -1, -2 and -3 map to statuses 1, 2 and 3; any other code, and text that
        // isn't a number, gives 0.
        expected.put("5", 0);
        expected.put("x", 0);
        for (Map.Entry<String, Integer> entry : expected.entrySet()) {
            message.localExt.put("s:send_response_check_code", entry.getKey());
            // The check code is passed as the assertion message, so a failure names the code that
            // went wrong.
            assertEquals(entry.getKey(), (int) entry.getValue(), message.getBlockListStatus());
        }

        message.localExt.put("s:send_response_check_code", "-1");
        message.msgStatus = 2;
        assertEquals(0, message.getBlockListStatus());
    }
}
