/*
 * One page of blocked users, plus a cursor and a flag for the next page.
 */
package com.bytedance.ttgame.module.im.api.model;

import java.util.List;

public class IMBlockListInfo {
    public List<IMBlockUserInfo> userList;
    public long nextCursor;
    public boolean hasMore;

}
