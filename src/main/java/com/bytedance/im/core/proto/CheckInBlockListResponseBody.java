/*
 * Immutable protobuf message, built on the Wire library, carrying one optional boolean under tag 1
 * plus any unknown fields read with it. Builder gathers the value and build() freezes it; the
 * nested adapter writes the boolean as a varint followed by the preserved unknown bytes, and
 * decodes by filling a fresh Builder tag by tag.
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

public final class CheckInBlockListResponseBody extends Message<CheckInBlockListResponseBody, CheckInBlockListResponseBody.Builder> {
  public static final ProtoAdapter<CheckInBlockListResponseBody> ADAPTER = new ProtoAdapter_CheckInBlockListResponseBody();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by build() or decode(): an absent tag 1 leaves in_blocklist null, so unboxing it
   * straight into a boolean throws NullPointerException.
   */
  public static final Boolean DEFAULT_IN_BLOCKLIST = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean in_blocklist;

  public CheckInBlockListResponseBody(Boolean in_blocklist) {
    this(in_blocklist, ByteString.EMPTY);
  }

  public CheckInBlockListResponseBody(Boolean in_blocklist, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.in_blocklist = in_blocklist;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.in_blocklist = in_blocklist;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckInBlockListResponseBody)) return false;
    CheckInBlockListResponseBody o = (CheckInBlockListResponseBody) other;
    // Unknown fields must match as well as in_blocklist, which is compared null-safely, so null
    // and false are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(in_blocklist, o.in_blocklist);
  }

  @Override
  public int hashCode() {
    // Cached in super.hashCode after the first call, with 0 meaning not yet computed;
    // unknown-fields hash times 37 plus the Boolean's hash, or 0 when null.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (in_blocklist != null ? in_blocklist.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (in_blocklist != null) builder.append(", in_blocklist=").append(in_blocklist);
    // The leading ", " is replaced by the class name: true gives
    // "CheckInBlockListResponseBody{in_blocklist=true}", and null gives
    // "CheckInBlockListResponseBody{}".
    return builder.replace(0, 2, "CheckInBlockListResponseBody{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckInBlockListResponseBody, Builder> {
    public Boolean in_blocklist;

    public Builder() {
    }

    public Builder in_blocklist(Boolean in_blocklist) {
      this.in_blocklist = in_blocklist;
      return this;
    }

    @Override
    public CheckInBlockListResponseBody build() {
      return new CheckInBlockListResponseBody(in_blocklist, super.buildUnknownFields());
    }
  }

  static final class ProtoAdapter_CheckInBlockListResponseBody extends ProtoAdapter<CheckInBlockListResponseBody> {
    public ProtoAdapter_CheckInBlockListResponseBody() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckInBlockListResponseBody.class);
    }

    @Override
    public int encodedSize(CheckInBlockListResponseBody value) {
      // Must equal what encode() writes: true or false each take 1 tag byte + 1 value byte = 2,
      // since only null is skipped, and unknown bytes add their raw length.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.in_blocklist)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckInBlockListResponseBody value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.in_blocklist);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckInBlockListResponseBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1, then closes the message with the token from beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one read wins.
          case 1: builder.in_blocklist(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Other tags are read raw by their wire encoding and kept, so they are written back
            // out on re-encode.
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
    public CheckInBlockListResponseBody redact(CheckInBlockListResponseBody value) {
      Builder builder = value.newBuilder();
      // Redaction only strips unknown fields; in_blocklist is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
