/*
 * Result holder for a message operation: result and check codes, check message, extra text and a
 * block-list status. The three-argument constructor delegates with a null extraInfo, and no
 * constructor sets blockListStatus, so it stays 0 until assigned.
 */
package com.bytedance.ttgame.module.im.api.model;

public class MsgOpResult {
    public long checkCode;
    public String checkMessage;
    public int resultCode;
    public String extraInfo;
    public int blockListStatus;

    public MsgOpResult() {
    }

    public MsgOpResult(int resultCode, long checkCode, String checkMsg){
        this(resultCode, checkCode, checkMsg, null);
    }

    public MsgOpResult(int resultCode, long checkCode, String checkMsg, String extraInfo){
        this.resultCode = resultCode;
        this.checkCode = checkCode;
        this.checkMessage = checkMsg;
        this.extraInfo = extraInfo;
    }
}
