package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Status of a VoIP call. A value without a constant here is kept by CallVoipResponseBody as an
 * unknown field.
 */
public enum VoipStatusCode implements WireEnum {
  SUCCESS(0);

  public static final ProtoAdapter<VoipStatusCode> ADAPTER = ProtoAdapter.newEnumAdapter(VoipStatusCode.class);

  private final int value;

  VoipStatusCode(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static VoipStatusCode fromValue(int value) {
    // This is null for every value but 0. Wire's enum adapter then throws, and
    // CallVoipResponseBody keeps the value as an unknown field.
    switch (value) {
      case 0: return SUCCESS;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
