/*
 * Holds push-notification settings as a status, eight setting values and an explanation, each kept
 * as a String with a plain getter and setter. No toString is declared, so printing one shows only
 * the class name and hash code.
 */
package tv.wolf.wolfstreet.net.bean.pull;

public class GetPushSettingPullEntity {
	private String Status;
	/**
	 * Each setting is text rather than boolean, so on and off states are whatever strings were
	 * set. Nothing here maps them to true or false, and a setting that is never set stays null.
	 */
	private String RemindVoice; //提醒声音
	private String CommentNotice; //评论通知
	private String FollowMe; //有人关注我
	private String MessageAlert; //消息提醒
	private String PrivateLetterAlert; //私信提醒
	private String OpenPlayAlert; //开播提醒
	private String NoFollowAlert; //没有关注提醒
	/**
	 * Unlike the on-off style settings above, this value is one string with no parsing, so any
	 * period it encodes must be split and checked by the caller.
	 */
	private String DontDisturb; //免打扰时段
	private String Explain;

	public String getStatus() {
		return Status;
	}

	public void setStatus(String Status) {
		this.Status = Status;
	}

	public String getRemindVoice() {
		return RemindVoice;
	}

	public void setRemindVoice(String RemindVoice) {
		this.RemindVoice = RemindVoice;
	}

	public String getCommentNotice() {
		return CommentNotice;
	}

	public void setCommentNotice(String CommentNotice) {
		this.CommentNotice = CommentNotice;
	}

	public String getFollowMe() {
		return FollowMe;
	}

	public void setFollowMe(String FollowMe) {
		this.FollowMe = FollowMe;
	}

	public String getMessageAlert() {
		return MessageAlert;
	}

	public void setMessageAlert(String MessageAlert) {
		this.MessageAlert = MessageAlert;
	}

	public String getPrivateLetterAlert() {
		return PrivateLetterAlert;
	}

	public void setPrivateLetterAlert(String PrivateLetterAlert) {
		this.PrivateLetterAlert = PrivateLetterAlert;
	}

	public String getOpenPlayAlert() {
		return OpenPlayAlert;
	}

	public void setOpenPlayAlert(String OpenPlayAlert) {
		this.OpenPlayAlert = OpenPlayAlert;
	}

	public String getNoFollowAlert() {
		return NoFollowAlert;
	}

	public void setNoFollowAlert(String NoFollowAlert) {
		this.NoFollowAlert = NoFollowAlert;
	}

	public String getDontDisturb() {
		return DontDisturb;
	}

	public void setDontDisturb(String DontDisturb) {
		this.DontDisturb = DontDisturb;
	}

	public String getExplain() {
		return Explain;
	}

	public void setExplain(String Explain) {
		this.Explain = Explain;
	}
}
