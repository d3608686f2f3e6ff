/*
 * Holds an authentication-status reply: an int status, an explanation text and four boolean flags,
 * each read through an is-prefixed getter and written through a matching set method.
 */
package tv.wolf.wolfstreet.net.bean.pull;

/**
 * 获取认证状态信息
 */

public class GetAuthStautsInfoPullEntity {
	
	/**
	 * Status 状态
	 * Explain 错误说明
	 * IsJigou 是否认证机构
	 * IsGeren 是否认证个人
	 * IsWeibo 是否认证微博
	 * IsZhiye 是否认证职业
	 */
	
	private int Status;
	private String Explain;
	/**
	 * Each flag starts false, so a flag that is never set reads the same as one explicitly set to
	 * false.
	 */
	private boolean IsJigou;
	private boolean IsGeren;
	private boolean IsWeibo;
	private boolean IsZhiye;
	
	public int getStatus() {
		return Status;
	}
	
	public void setStatus(int status) {
		Status = status;
	}
	
	public String getExplain() {
		return Explain;
	}
	
	public void setExplain(String explain) {
		Explain = explain;
	}
	
	public boolean isJigou() {
		return IsJigou;
	}
	
	public void setJigou(boolean jigou) {
		IsJigou = jigou;
	}
	
	public boolean isGeren() {
		return IsGeren;
	}
	
	public void setGeren(boolean geren) {
		IsGeren = geren;
	}
	
	public boolean isWeibo() {
		return IsWeibo;
	}
	
	public void setWeibo(boolean weibo) {
		IsWeibo = weibo;
	}
	
	public boolean isZhiye() {
		return IsZhiye;
	}
	
	public void setZhiye(boolean zhiye) {
		IsZhiye = zhiye;
	}
}
