/*
 * Checks the Wire adapters of four message bodies. Each body must survive encode and decode
 * unchanged. A status with no enum constant must be kept and written again. Redaction must drop
 * unknown fields, including those inside the nested VoipInfo, while keeping declared ones. A null
 * field must encode differently from a field set to its default.
 */
package com.bytedance.im.core.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.util.Arrays;

import okio.Buffer;
import okio.ByteString;
import org.junit.Test;

public class ProtoBodiesTest {
  // Tag 9, varint 1: a field that none of the bodies knows.
  private static final byte[] UNKNOWN = {0x48, 0x01};

  /**
   * Equality takes unknown fields into account, so any byte lost on the way through makes this
   * assertion fail.
   */
  private static <T> void assertRoundTrip(ProtoAdapter<T> adapter, T body) throws IOException {
    assertEquals(body, adapter.decode(adapter.encode(body)));
  }

  private static <T> T decodeWithUnknown(ProtoAdapter<T> adapter, T body) throws IOException {
    // Encoded protobuf fields simply follow one another, so appending UNKNOWN after a body makes
    // the decoder see one extra field it doesn't know.
    return adapter.decode(new Buffer().write(adapter.encode(body)).write(UNKNOWN).readByteArray());
  }

  @Test
  public void eachBodyRoundTripsThroughItsAdapter() throws IOException {
    // The VoipInfo holds UNKNOWN as its only content, so this round trip also checks that unknown
    // bytes inside a nested message are kept.
    assertRoundTrip(CallVoipResponseBody.ADAPTER,
        new CallVoipResponseBody(new VoipInfo(ByteString.of(UNKNOWN)), Arrays.asList(3L, 4L), VoipStatusCode.SUCCESS));
    assertRoundTrip(ChannelHeartBeatRequestBody.ADAPTER, new ChannelHeartBeatRequestBody("channel-1"));
    assertRoundTrip(CheckInBlockListRequestBody.ADAPTER, new CheckInBlockListRequestBody(42L));
    assertRoundTrip(CheckInBlockListResponseBody.ADAPTER, new CheckInBlockListResponseBody(true));
  }

  @Test
  public void unknownVoipStatusIsKeptAndEncodedAgain() throws IOException {
    byte[] status7 = {0x18, 0x07};
    // VoipStatusCode has no constant for 7, so status_code decodes to null and the whole field is
    // stored in unknownFields, from where it is written back byte for byte.
    CallVoipResponseBody decoded = CallVoipResponseBody.ADAPTER.decode(status7);
    assertNull(decoded.status_code);
    assertEquals(ByteString.of(status7), decoded.unknownFields());
    assertArrayEquals(status7, CallVoipResponseBody.ADAPTER.encode(decoded));
  }

  @Test
  public void redactDropsUnknownFieldsAndTheNestedInfos() throws IOException {
    // info carrying an unknown field, then status 7.
    byte[] bytes = {0x0a, 0x02, 0x48, 0x01, 0x18, 0x07};
    // Redacting the outer body clears its own unknown fields and also redacts info, which leaves
    // only an empty VoipInfo.
    CallVoipResponseBody redacted = CallVoipResponseBody.ADAPTER.redact(CallVoipResponseBody.ADAPTER.decode(bytes));
    assertEquals(ByteString.EMPTY, redacted.unknownFields());
    assertEquals(new VoipInfo(), redacted.info);

    ChannelHeartBeatRequestBody heartBeat = new ChannelHeartBeatRequestBody("c");
    // Each redacted body equals the original, so its declared field survives and only the appended
    // UNKNOWN field is dropped.
    assertEquals(heartBeat, ChannelHeartBeatRequestBody.ADAPTER.redact(decodeWithUnknown(ChannelHeartBeatRequestBody.ADAPTER, heartBeat)));
    CheckInBlockListRequestBody request = new CheckInBlockListRequestBody(5L);
    assertEquals(request, CheckInBlockListRequestBody.ADAPTER.redact(decodeWithUnknown(CheckInBlockListRequestBody.ADAPTER, request)));
    CheckInBlockListResponseBody response = new CheckInBlockListResponseBody(false);
    assertEquals(response, CheckInBlockListResponseBody.ADAPTER.redact(decodeWithUnknown(CheckInBlockListResponseBody.ADAPTER, response)));
  }

  @Test
  public void aNullFieldAndItsDefaultEncodeDifferently() {
    // A field set to its DEFAULT_ value must not give the same bytes as a field left null; this is
    // checked for each of the three scalar bodies.
    assertFalse(Arrays.equals(ChannelHeartBeatRequestBody.ADAPTER.encode(new ChannelHeartBeatRequestBody((String) null)),
        ChannelHeartBeatRequestBody.ADAPTER.encode(new ChannelHeartBeatRequestBody(ChannelHeartBeatRequestBody.DEFAULT_CHANNEL_ID))));
    assertFalse(Arrays.equals(CheckInBlockListRequestBody.ADAPTER.encode(new CheckInBlockListRequestBody((Long) null)),
        CheckInBlockListRequestBody.ADAPTER.encode(new CheckInBlockListRequestBody(CheckInBlockListRequestBody.DEFAULT_USER_TO_CHECK))));
    assertFalse(Arrays.equals(CheckInBlockListResponseBody.ADAPTER.encode(new CheckInBlockListResponseBody((Boolean) null)),
        CheckInBlockListResponseBody.ADAPTER.encode(new CheckInBlockListResponseBody(CheckInBlockListResponseBody.DEFAULT_IN_BLOCKLIST))));
  }
}
