/*
 * Immutable protobuf message, built on the Wire library, carrying an optional VoipInfo, a repeated
 * list of 64-bit callee ids and an optional VoipStatusCode. Instances are made directly or through
 * Builder, and the nested adapter turns them to and from wire bytes, decoding into a fresh Builder
 * that build() then freezes. Tags this class does not know, and status numbers VoipStatusCode
 * cannot map, are kept as unknown fields, so they are written back out on encode and count in
 * equals and hashCode.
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
import java.util.List;

import okio.ByteString;

public final class CallVoipResponseBody extends Message<CallVoipResponseBody, CallVoipResponseBody.Builder> {
  public static final ProtoAdapter<CallVoipResponseBody> ADAPTER = new ProtoAdapter_CallVoipResponseBody();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by build() or decode(): a message without tag 3 keeps status_code null, so a
   * reader that wants SUCCESS must substitute it itself.
   */
  public static final VoipStatusCode DEFAULT_STATUS_CODE = VoipStatusCode.SUCCESS;

  @WireField(
      tag = 1,
      adapter = "com.bytedance.im.core.proto.VoipInfo#ADAPTER"
  )
  public final VoipInfo info;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> callee_ids;

  /**
   * status code
   */
  @WireField(
      tag = 3,
      adapter = "com.bytedance.im.core.proto.VoipStatusCode#ADAPTER"
  )
  public final VoipStatusCode status_code;

  public CallVoipResponseBody(VoipInfo info, List<Long> callee_ids, VoipStatusCode status_code) {
    this(info, callee_ids, status_code, ByteString.EMPTY);
  }

  public CallVoipResponseBody(VoipInfo info, List<Long> callee_ids, VoipStatusCode status_code,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.info = info;
    // Copied into an immutable list, so later changes to the Builder's or the caller's list do not
    // reach this message.
    this.callee_ids = Internal.immutableCopyOf("callee_ids", callee_ids);
    this.status_code = status_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.info = info;
    // A mutable copy, so the builder can add callee ids without touching this message's immutable
    // list.
    builder.callee_ids = Internal.copyOf("callee_ids", callee_ids);
    builder.status_code = status_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CallVoipResponseBody)) return false;
    CallVoipResponseBody o = (CallVoipResponseBody) other;
    // Unknown fields take part, so two messages whose known fields match but whose preserved
    // unknown bytes differ are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(info, o.info)
        && callee_ids.equals(o.callee_ids)
        && Internal.equals(status_code, o.status_code);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that happens to
    // work out to 0 is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (info != null ? info.hashCode() : 0);
      result = result * 37 + callee_ids.hashCode();
      result = result * 37 + (status_code != null ? status_code.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (info != null) builder.append(", info=").append(info);
    if (!callee_ids.isEmpty()) builder.append(", callee_ids=").append(callee_ids);
    if (status_code != null) builder.append(", status_code=").append(status_code);
    // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first one for the
    // class name: with only callee_ids [5] this gives "CallVoipResponseBody{callee_ids=[5]}", and
    // with nothing set the empty buffer gives "CallVoipResponseBody{}".
    return builder.replace(0, 2, "CallVoipResponseBody{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CallVoipResponseBody, Builder> {
    public VoipInfo info;

    public List<Long> callee_ids;

    public VoipStatusCode status_code;

    public Builder() {
      callee_ids = Internal.newMutableList();
    }

    public Builder info(VoipInfo info) {
      this.info = info;
      return this;
    }

    public Builder callee_ids(List<Long> callee_ids) {
      Internal.checkElementsNotNull(callee_ids);
      // Stores the caller's list itself rather than a copy, so the caller's later edits show in
      // this builder until build() copies it.
      this.callee_ids = callee_ids;
      return this;
    }

    /**
     * status code
     */
    public Builder status_code(VoipStatusCode status_code) {
      this.status_code = status_code;
      return this;
    }

    @Override
    public CallVoipResponseBody build() {
      return new CallVoipResponseBody(info, callee_ids, status_code, super.buildUnknownFields());
    }
  }

  static final class ProtoAdapter_CallVoipResponseBody extends ProtoAdapter<CallVoipResponseBody> {
    public ProtoAdapter_CallVoipResponseBody() {
      super(FieldEncoding.LENGTH_DELIMITED, CallVoipResponseBody.class);
    }

    @Override
    public int encodedSize(CallVoipResponseBody value) {
      // Must match encode() byte for byte: a null field adds nothing, and each callee id carries
      // its own tag, so [1, 2] costs 2 × (1 tag byte + 1 value byte) = 4 bytes.
      return VoipInfo.ADAPTER.encodedSizeWithTag(1, value.info)
          + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.callee_ids)
          + VoipStatusCode.ADAPTER.encodedSizeWithTag(3, value.status_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CallVoipResponseBody value) throws IOException {
      VoipInfo.ADAPTER.encodeWithTag(writer, 1, value.info);
      ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.callee_ids);
      VoipStatusCode.ADAPTER.encodeWithTag(writer, 3, value.status_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CallVoipResponseBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessage once nextTag returns -1, which
      // marks the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.info(VoipInfo.ADAPTER.decode(reader)); break;
          // Each occurrence of tag 2 appends one id, so ids accumulate in arrival order.
          case 2: builder.callee_ids.add(ProtoAdapter.INT64.decode(reader)); break;
          case 3: {
            try {
              builder.status_code(VoipStatusCode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read raw by its wire encoding and stored, so fields this class does
            // not declare are not lost.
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
    public CallVoipResponseBody redact(CallVoipResponseBody value) {
      Builder builder = value.newBuilder();
      // Only the nested info is redacted, through its own adapter; callee_ids and status_code pass
      // through unchanged, and the next line drops every unknown field.
      if (builder.info != null) builder.info = VoipInfo.ADAPTER.redact(builder.info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
