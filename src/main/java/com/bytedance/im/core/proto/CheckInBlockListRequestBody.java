/*
 * Immutable protobuf message, built on the Wire library, carrying one optional 64-bit user id
 * under tag 1 plus any unknown fields read with it. Builder gathers the value and build() freezes
 * it; the nested adapter writes the id as a varint followed by the preserved unknown bytes, and
 * decodes by feeding each tag into a fresh Builder.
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

public final class CheckInBlockListRequestBody extends Message<CheckInBlockListRequestBody, CheckInBlockListRequestBody.Builder> {
  public static final ProtoAdapter<CheckInBlockListRequestBody> ADAPTER = new ProtoAdapter_CheckInBlockListRequestBody();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by build() or decode(): an absent tag 1 leaves user_to_check null, distinct from
   * an explicit 0, and a null value is not written at all.
   */
  public static final Long DEFAULT_USER_TO_CHECK = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long user_to_check;

  public CheckInBlockListRequestBody(Long user_to_check) {
    this(user_to_check, ByteString.EMPTY);
  }

  public CheckInBlockListRequestBody(Long user_to_check, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_to_check = user_to_check;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_to_check = user_to_check;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckInBlockListRequestBody)) return false;
    CheckInBlockListRequestBody o = (CheckInBlockListRequestBody) other;
    // Internal.equals compares the boxed ids null-safely, and unknown fields must also match for
    // two messages to be equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_to_check, o.user_to_check);
  }

  @Override
  public int hashCode() {
    // Cached in super.hashCode after the first call, with 0 meaning not yet computed;
    // unknown-fields hash times 37 plus the id's hash, or 0 for a null id.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_to_check != null ? user_to_check.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_to_check != null) builder.append(", user_to_check=").append(user_to_check);
    // The leading ", " is replaced by the class name: id 42 gives
    // "CheckInBlockListRequestBody{user_to_check=42}", and a null id gives
    // "CheckInBlockListRequestBody{}".
    return builder.replace(0, 2, "CheckInBlockListRequestBody{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckInBlockListRequestBody, Builder> {
    public Long user_to_check;

    public Builder() {
    }

    public Builder user_to_check(Long user_to_check) {
      this.user_to_check = user_to_check;
      return this;
    }

    @Override
    public CheckInBlockListRequestBody build() {
      return new CheckInBlockListRequestBody(user_to_check, super.buildUnknownFields());
    }
  }

  static final class ProtoAdapter_CheckInBlockListRequestBody extends ProtoAdapter<CheckInBlockListRequestBody> {
    public ProtoAdapter_CheckInBlockListRequestBody() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckInBlockListRequestBody.class);
    }

    @Override
    public int encodedSize(CheckInBlockListRequestBody value) {
      // Must equal what encode() writes: id 300 takes 1 tag byte + 2 varint bytes = 3, a negative
      // id takes a 10-byte varint plus the tag, and null adds nothing.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_to_check)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckInBlockListRequestBody value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_to_check);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckInBlockListRequestBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message, after which the token from beginMessage is
      // closed by endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one read wins.
          case 1: builder.user_to_check(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Other tags are read raw by their wire encoding and kept as unknown fields for
            // re-encoding.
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
    public CheckInBlockListRequestBody redact(CheckInBlockListRequestBody value) {
      Builder builder = value.newBuilder();
      // Redaction only strips unknown fields; user_to_check passes through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
