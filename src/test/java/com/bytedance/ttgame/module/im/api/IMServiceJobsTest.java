/*
 * Tests the IMMessage and GMIMMessage methods that reach the IM service through ServiceManager.
 * ServiceManager caches one StandInIMService, so the user signed in by @Before and every message
 * held by receive are shared by all tests in the JVM. That is why each test uses its own
 * conversation id. Lookups go by the pair of conversation id and uuid, the same pair that
 * GMIMMessage carries as belongingConversationIdentifier and messageID.
 */
package com.bytedance.ttgame.module.im.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.framework.module.spi.ServiceManager;
import com.bytedance.ttgame.module.im.StandInIMService;
import com.bytedance.ttgame.module.im.api.bridge.model.GMIMImage;
import com.bytedance.ttgame.module.im.api.bridge.model.GMIMMessage;
import com.bytedance.ttgame.module.im.api.listener.IMRequestListener;
import com.bytedance.ttgame.module.im.api.model.IMAttachment;
import com.bytedance.ttgame.module.im.api.model.IMMessage;
import com.bytedance.ttgame.module.im.api.model.MsgOpResult;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IMServiceJobsTest {
    private StandInIMService service;

    @Before
    public void signIn() {
        // The cast holds only because the implementation registered for IIMService is
        // StandInIMService.
        service = (StandInIMService) ServiceManager.get().getService(IIMService.class);
        // Uid 7 is the value that isSelfSend, isSelfMentioned and recallerUserID are compared
        // against below.
        service.login(7);
    }

    private static IMMessage message(String conversationId, String uuid, String content) {
        IMMessage message = new IMMessage();
        message.conversationId = conversationId;
        message.uuid = uuid;
        message.content = content;
        return message;
    }

    @Test
    public void receivedImageIsReloadedThroughTheService() {
        IMAttachment attachment = new IMAttachment();
        attachment.remoteUrl = "https://files.example/b.png";
        attachment.localPath = "/data/b.png";
        attachment.ext = new HashMap<>();
        attachment.ext.put("s:file_ext_key_thumb_width", "30");
        IMMessage stored = message("image-conversation", "image-1", "{\"GMImageWidth\":300,\"GMImageHeight\":400}");
        stored.attachments = Collections.singletonList(attachment);
        // The service holds this object itself, so later changes to the attachment are seen by
        // later lookups.
        service.receive(stored);

        GMIMMessage received = new GMIMMessage();
        received.belongingConversationIdentifier = "image-conversation";
        received.messageID = "image-1";
        GMIMImage image = received.getImage();
        // A non-empty localPath is used as originImageURL; the 300 comes from the content JSON and
        // the 30 from the attachment's ext.
        assertEquals("/data/b.png", image.originImageURL);
        assertEquals(300, image.imageWidth);
        assertEquals(30, image.thumbImageWidth);

        // With an empty localPath, originImageURL falls back to remoteUrl.
        attachment.localPath = "";
        assertEquals("https://files.example/b.png", received.getImage().originImageURL);
        received.messageID = "image-2";
        // No message is held under image-2, so the service lookup finds nothing and getImage
        // returns null.
        assertNull(received.getImage());
    }

    @Test
    public void selfSendAndSelfMentionFollowTheSignedInUser() {
        IMMessage message = message("c", "u", "{\"text\":\"hi\"}");
        message.sender = 7;
        assertTrue(message.isSelfSend());
        message.sender = 8;
        assertFalse(message.isSelfSend());

        // With ext still null, no one is mentioned.
        assertFalse(message.isSelfMentioned());
        message.ext = new HashMap<>();
        // The mention list is comma-separated, and "8,7" includes the signed-in uid 7.
        message.ext.put(IMMessage.EXT_KEY_MENTIONED_USERS, "8,7");
        assertTrue(message.isSelfMentioned());
        message.ext.put(IMMessage.EXT_KEY_MENTIONED_USERS, "8");
        assertFalse(message.isSelfMentioned());
        message.ext.put(IMMessage.EXT_KEY_MENTIONED_USERS, "0");
        // The id 0 also counts as mentioning the signed-in user.
        assertTrue(message.isSelfMentioned());
    }

    @Test
    public void recallMarksAHeldMessageAndReportsAMissingOne() {
        IMMessage held = message("recall-conversation", "held", "{\"text\":\"oops\"}");
        service.receive(held);
        RecordingListener listener = new RecordingListener();
        // The service marks the held message itself as recalled, copies content into
        // recalledContent, sets recallerUserID to uid 7, and then hands that same object to
        // onSuccess.
        held.recallMessage(listener);
        assertSame(held, listener.success);
        assertTrue(held.recalled);
        assertEquals(7, held.recallerUserID);
        assertEquals("oops", held.getRecallTextFromContent());

        RecordingListener missing = new RecordingListener();
        // No message was received under this uuid, so only onFailure runs, with checkCode 10010.
        message("recall-conversation", "never-received", null).recallMessage(missing);
        assertNull(missing.success);
        assertEquals(10010, missing.failure.checkCode);
    }

    /**
     * Keeps the last value each callback received; a field left null means that callback never
     * ran.
     */
    private static class RecordingListener implements IMRequestListener<IMMessage> {
        IMMessage success;
        MsgOpResult failure;

        @Override
        public void onSuccess(IMMessage result) {
            success = result;
        }

        @Override
        public void onFailure(MsgOpResult result) {
            failure = result;
        }
    }
}
