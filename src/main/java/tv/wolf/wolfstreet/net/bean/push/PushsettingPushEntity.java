/*
 * Holds a user's notification preferences plus a token for a push-setting update request. The
 * eight preference fields are Strings. They can be set one by one, or copied together from a
 * GetPushSettingPullEntity through setGetPushSetting, so a fetched settings object can seed this
 * one and individual setters can then change single values. The token is never taken from the
 * fetched entity and has to be set on its own.
 */
package tv.wolf.wolfstreet.net.bean.push;

import tv.wolf.wolfstreet.net.bean.pull.GetPushSettingPullEntity;

public class PushsettingPushEntity {
    /**
     * Token
     */
    private String Token;
    /**
     * 提醒语音
     */
    private String RemindVoice;
    /**
     * 评论提醒
     */
    private String CommentNotice;
    /**
     * 有人关注我
     */

    private String FollowMe;
    /**
     * 系统消息
     */

    private String MessageAlert;
    /**
     * 私信随机提醒
     */
    private String PrivateLetterAlert;
    /**
     * 关注主播开播提醒
     */

    private String OpenPlayAlert;
    /**
     * 不关注的人可以私信我
     */

    private String NoFollowAlert;

    /**
     * 夜间免打扰
     */

    private String DontDisturb;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getRemindVoice() {
        return RemindVoice;
    }

    public void setRemindVoice(String remindVoice) {
        RemindVoice = remindVoice;
    }

    public String getCommentNotice() {
        return CommentNotice;
    }

    public void setCommentNotice(String commentNotice) {
        CommentNotice = commentNotice;
    }

    public String getFollowMe() {
        return FollowMe;
    }

    public void setFollowMe(String followMe) {
        FollowMe = followMe;
    }

    public String getMessageAlert() {
        return MessageAlert;
    }

    public void setMessageAlert(String messageAlert) {
        MessageAlert = messageAlert;
    }

    public String getPrivateLetterAlert() {
        return PrivateLetterAlert;
    }

    public void setPrivateLetterAlert(String privateLetterAlert) {
        PrivateLetterAlert = privateLetterAlert;
    }

    public String getOpenPlayAlert() {
        return OpenPlayAlert;
    }

    public void setOpenPlayAlert(String openPlayAlert) {
        OpenPlayAlert = openPlayAlert;
    }

    public String getNoFollowAlert() {
        return NoFollowAlert;
    }

    public void setNoFollowAlert(String noFollowAlert) {
        NoFollowAlert = noFollowAlert;
    }

    public String getDontDisturb() {
        return DontDisturb;
    }

    public void setDontDisturb(String dontDisturb) {
        DontDisturb = dontDisturb;
    }

    /**
     * Copies eight preference values from the fetched entity, overwriting whatever was set here
     * before, and leaves Token untouched. A null argument throws NullPointerException at the first
     * getter call, before any field has changed. Calling this after individual setters undoes
     * them, so set single overrides afterwards.
     */
    public void setGetPushSetting(GetPushSettingPullEntity getPushSetting) {
        this.RemindVoice = getPushSetting.getRemindVoice();
        this.CommentNotice = getPushSetting.getCommentNotice();
        this.FollowMe = getPushSetting.getFollowMe();
        this.MessageAlert = getPushSetting.getMessageAlert();
        this.PrivateLetterAlert = getPushSetting.getPrivateLetterAlert();
        this.OpenPlayAlert = getPushSetting.getOpenPlayAlert();
        this.NoFollowAlert = getPushSetting.getNoFollowAlert();
        this.DontDisturb = getPushSetting.getDontDisturb();
    }
}
