/*
 * Walks through what an app does with the library, printing each result. It signs in, builds a
 * text message and an image message, receives a message that mentions the user and recalls it,
 * then receives an image message and reads it back. Every step uses the one cached service
 * instance, so messages received here stay held, keyed by conversation id and uuid, for the rest
 * of the run.
 */
package com.bytedance.ttgame.module.im.api;

import com.bytedance.ttgame.framework.module.spi.ServiceManager;
import com.bytedance.ttgame.module.im.StandInIMService;
import com.bytedance.ttgame.module.im.api.bridge.model.GMIMImage;
import com.bytedance.ttgame.module.im.api.bridge.model.GMIMMessage;
import com.bytedance.ttgame.module.im.api.bridge.model.GMIMSendMessage;
import com.bytedance.ttgame.module.im.api.listener.IMRequestListener;
import com.bytedance.ttgame.module.im.api.model.IMAttachment;
import com.bytedance.ttgame.module.im.api.model.IMMessage;
import com.bytedance.ttgame.module.im.api.model.MsgOpResult;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: what an app does with the library, under Robolectric. It prints what it
 * gets and asserts nothing. Run it with {@code mvn -B test -Dtest=ImApiExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class ImApiExample {
    @Test
    public void run() throws Exception {
        // Uid 1001 is the user that the sender and mention checks below compare against.
        StandInIMService im = (StandInIMService) ServiceManager.get().getService(IIMService.class);
        im.login(1001);

        GMIMSendMessage text = GMIMSendMessage.constructTextMessage("hello");
        System.out.println("text message: type " + text.messageType + ", content " + text.content);
        // constructImageMessage hashes the file's contents and returns null for a missing file or
        // an empty path, so a real file must exist before the call.
        File file = File.createTempFile("example", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), "image bytes".getBytes(StandardCharsets.UTF_8));
        // The arguments run path, width, height, mime type, format, then thumb size, then preview
        // size; so this prints image 640x480, preview 160x120 and thumb 640x480.
        GMIMImage sent = GMIMSendMessage.constructImageMessage(file.getPath(), 640, 480, "image/png", "png",
                640, 480, 160, 120).oImageInfo;
        System.out.println("image message: md5 " + sent.originMD5 + ", " + sent.imageWidth + "x" + sent.imageHeight
                + ", preview " + sent.previewImageWidth + "x" + sent.previewImageHeight
                + ", thumb " + sent.thumbImageWidth + "x" + sent.thumbImageHeight);

        IMMessage mention = new IMMessage();
        mention.conversationId = "room-1";
        mention.uuid = "message-1";
        // The sender 2002 is not the signed-in 1001, so isSelfSend is false, while the mention
        // list names 1001, so isSelfMentioned is true.
        mention.sender = 2002;
        mention.content = "{\"text\":\"see you at 8\"}";
        mention.ext = new HashMap<>();
        mention.ext.put(IMMessage.EXT_KEY_MENTIONED_USERS, "1001");
        // getTextFromContent(true) adds "@" plus each mentioned id to the text, so this prints
        // "see you at 8@1001".
        im.receive(mention);
        System.out.println("received: self-sent " + mention.isSelfSend() + ", self-mentioned "
                + mention.isSelfMentioned() + ", text " + mention.getTextFromContent(true));

        // The service calls the listener before recallMessage returns, so this prints "recalled:
        // by 1001, recalled true" ahead of the line below.
        mention.recallMessage(new IMRequestListener<IMMessage>() {
            @Override
            public void onSuccess(IMMessage result) {
                System.out.println("recalled: by " + result.recallerUserID + ", recalled " + result.recalled);
            }

            @Override
            public void onFailure(MsgOpResult result) {
                System.out.println("recall failed: " + result.checkCode + " " + result.checkMessage);
            }
        });
        // The recall copied the old content into recalledContent, so this prints "see you at 8".
        System.out.println("recalled text: " + mention.getRecallTextFromContent());

        IMAttachment attachment = new IMAttachment();
        attachment.remoteUrl = "https://files.example/photo.png";
        attachment.mimeType = "image/png";
        attachment.type = "png";
        // The hash set here is what received.getImage() reports as originMD5.
        attachment.hash = sent.originMD5;
        attachment.ext = new HashMap<>();
        // Only thumb values go into ext; the preview fields printed at the end show what an image
        // gets when no preview keys are present.
        attachment.ext.put("s:file_ext_key_thumb_url", "https://files.example/photo-thumb.png");
        attachment.ext.put("s:file_ext_key_thumb_width", "160");
        attachment.ext.put("s:file_ext_key_thumb_height", "120");
        IMMessage photo = new IMMessage();
        photo.conversationId = "room-1";
        photo.uuid = "message-2";
        photo.content = "{\"GMImageWidth\":640,\"GMImageHeight\":480}";
        photo.attachments = Collections.singletonList(attachment);
        im.receive(photo);

        GMIMMessage received = new GMIMMessage();
        received.belongingConversationIdentifier = "room-1";
        received.messageID = "message-2";
        // The lookup uses the same conversation id and uuid as photo; the 640x480 size comes from
        // the content JSON and the thumb URL and size come from ext.
        GMIMImage image = received.getImage();
        System.out.println("received image: " + image.originImageURL + ", md5 " + image.originMD5 + ", "
                + image.mimeType + " " + image.imageFormat + ", " + image.imageWidth + "x" + image.imageHeight
                + ", preview " + image.previewImageURL + " " + image.previewImageWidth + "x" + image.previewImageHeight
                + ", thumb " + image.thumbImageURL + " " + image.thumbImageWidth + "x" + image.thumbImageHeight);
    }
}
