// Stand-in for RongCloud IMLib's MessageContent, the base of every message type. Messages never leave the
// process, so there is no encoding: the objects travel as they are, with their sender UserInfo.
package io.rong.imlib.model;

public abstract class MessageContent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
