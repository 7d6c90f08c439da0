/*
 * VoipInfo is a Wire message that declares no fields: decoding keeps every field it meets as an
 * unknown field, and encoding writes those bytes back unchanged. Equality and hashing look only at
 * those bytes, and redaction empties them. Callers build instances through the constructors or the
 * Builder, and the nested adapter handles all wire work.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * The call that CallVoipResponseBody answers. No field of it is read here, so it declares none:
 * every field decoded is kept as an unknown field and encoded again.
 */
public final class VoipInfo extends Message<VoipInfo, VoipInfo.Builder> {
  /**
   * Shared adapter for every instance; the constructors hand it to Message, so other messages
   * encode a nested VoipInfo through it.
   */
  public static final ProtoAdapter<VoipInfo> ADAPTER = new ProtoAdapter_VoipInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Gives an empty info, the same value that redact returns.
   */
  public VoipInfo() {
    this(ByteString.EMPTY);
  }

  public VoipInfo(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  /**
   * Copies the unknown fields so that building straight away gives a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VoipInfo)) return false;
    VoipInfo o = (VoipInfo) other;
    // Compares raw bytes, so the same fields written in a different order make two unequal infos.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode with 0 meaning not yet computed, so a hash that really
    // is 0 is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Prints no field contents, so unknown bytes never show up in logs.
    return "VoipInfo{}";
  }

  public static final class Builder extends Message.Builder<VoipInfo, Builder> {
    public Builder() {
    }

    @Override
    public VoipInfo build() {
      return new VoipInfo(super.buildUnknownFields());
    }
  }

  static final class ProtoAdapter_VoipInfo extends ProtoAdapter<VoipInfo> {
    public ProtoAdapter_VoipInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, VoipInfo.class);
    }

    @Override
    public int encodedSize(VoipInfo value) {
      // Must match encode, which writes exactly these bytes; the enclosing message uses this size
      // for the length prefix.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VoipInfo value) throws IOException {
      // Writes the raw field bytes with no tag or length; the enclosing adapter adds both because
      // the encoding is LENGTH_DELIMITED.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VoipInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Decodes the value raw for its wire type and stores it under its tag; for example, the
        // test's bytes 0x48 0x01 (tag 9, varint 1) come back as those same two bytes.
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public VoipInfo redact(VoipInfo value) {
      // Clearing the unknown fields leaves an info equal to new VoipInfo(), which is what the test
      // checks after redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
