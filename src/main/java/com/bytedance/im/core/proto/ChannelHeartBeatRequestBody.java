/*
 * Immutable protobuf message, built on the Wire library, holding one optional string channel_id
 * under tag 1 plus any unknown fields read with it. Builder collects the value and build() freezes
 * it; the nested adapter writes the field followed by the preserved unknown bytes, and reads by
 * filling a Builder tag by tag.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ChannelHeartBeatRequestBody extends Message<ChannelHeartBeatRequestBody, ChannelHeartBeatRequestBody.Builder> {
  public static final ProtoAdapter<ChannelHeartBeatRequestBody> ADAPTER = new ProtoAdapter_ChannelHeartBeatRequestBody();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by build() or decode(): a message without tag 1 keeps channel_id null, which the
   * encoder skips and toString omits.
   */
  public static final String DEFAULT_CHANNEL_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String channel_id;

  public ChannelHeartBeatRequestBody(String channel_id) {
    this(channel_id, ByteString.EMPTY);
  }

  public ChannelHeartBeatRequestBody(String channel_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.channel_id = channel_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.channel_id = channel_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChannelHeartBeatRequestBody)) return false;
    ChannelHeartBeatRequestBody o = (ChannelHeartBeatRequestBody) other;
    // Unknown fields take part, so equal channel ids with different preserved unknown bytes still
    // compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(channel_id, o.channel_id);
  }

  @Override
  public int hashCode() {
    // Computed once as the unknown-fields hash times 37 plus channel_id's hash (0 when null), then
    // cached in super.hashCode; a result of exactly 0 is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    // Replaces the leading ", " with the class name: channel_id "abc" gives
    // "ChannelHeartBeatRequestBody{channel_id=abc}", and a null id leaves the buffer empty so the
    // output is "ChannelHeartBeatRequestBody{}".
    return builder.replace(0, 2, "ChannelHeartBeatRequestBody{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ChannelHeartBeatRequestBody, Builder> {
    public String channel_id;

    public Builder() {
    }

    public Builder channel_id(String channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    @Override
    public ChannelHeartBeatRequestBody build() {
      return new ChannelHeartBeatRequestBody(channel_id, super.buildUnknownFields());
    }
  }

  static final class ProtoAdapter_ChannelHeartBeatRequestBody extends ProtoAdapter<ChannelHeartBeatRequestBody> {
    public ProtoAdapter_ChannelHeartBeatRequestBody() {
      super(FieldEncoding.LENGTH_DELIMITED, ChannelHeartBeatRequestBody.class);
    }

    @Override
    public int encodedSize(ChannelHeartBeatRequestBody value) {
      // Must agree with encode(): "abc" costs 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5, a
      // null id costs 0, and the unknown bytes are added at their raw length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChannelHeartBeatRequestBody value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChannelHeartBeatRequestBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each call overwrites the last, so the final value
          // wins.
          case 1: builder.channel_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw by their wire encoding and kept, so they are written
            // back out on re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ChannelHeartBeatRequestBody redact(ChannelHeartBeatRequestBody value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; channel_id is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
