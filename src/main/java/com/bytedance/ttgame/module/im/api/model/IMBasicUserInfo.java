package com.bytedance.ttgame.module.im.api.model;

/**
 * The sender's basic profile that the IM service attaches to an IMMessage.
 */
public class IMBasicUserInfo {
}
