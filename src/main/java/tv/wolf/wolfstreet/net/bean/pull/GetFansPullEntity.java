/*
 * Holds one page of a fans list: an int status, a LastPage marker, an explanation text and a list
 * of DataListBean entries. Each entry carries a member code, follow and mutual-follow times, a
 * mutual flag, a nickname, a signature and an image. Nothing here interprets the values, so
 * LastPage and the times are left as text for the caller to compare or parse.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * 	获取粉丝list
 */

public class GetFansPullEntity {
	
	/**
	 * Status is an int starting at 0, so a reply that never sets it reads as status 0.
	 */
	private int Status;
	private String LastPage;
	private String Explain;
	private List<DataListBean> DataList;
	
	public int getStatus() {
		return Status;
	}
	
	public void setStatus(int Status) {
		this.Status = Status;
	}
	
	public String getLastPage() {
		return LastPage;
	}
	
	public void setLastPage(String LastPage) {
		this.LastPage = LastPage;
	}
	
	public String getExplain() {
		return Explain;
	}
	
	public void setExplain(String Explain) {
		this.Explain = Explain;
	}
	
	public List<DataListBean> getDataList() {
		return DataList;
	}
	
	public void setDataList(List<DataListBean> DataList) {
		this.DataList = DataList;
	}
	
	public static class DataListBean {
		/**
		 * MemberCode : MemberCode String 用户编码
		 * Nickname : Nickname String 昵称
		 * HeadImage : HeadImage String 头像
		 * IsToHe : IsToHe Boolean 是否相互关注
		 * CreateTime : CreateTime String 关注时间
		 * ToHeTime : ToHeTime String 相互关注时间
		 * Signature : Signature String 个性签名
		 */
		
		private String MemberCode;
		private String CreateTime;
		/**
		 * Defaults to false, so an entry whose flag is never set reads as not mutual.
		 */
		private boolean IsToHe;
		private String ToHeTime;
		private String Nickname;
		private String Signature;
		private String HeadImage;

		public String getMemberCode() {
			return MemberCode;
		}

		public void setMemberCode(String MemberCode) {
			this.MemberCode = MemberCode;
		}

		public String getCreateTime() {
			return CreateTime;
		}

		public void setCreateTime(String CreateTime) {
			this.CreateTime = CreateTime;
		}

		/**
		 * The boolean getter keeps the get prefix, getIsToHe, rather than an is prefix, so callers
		 * must use this exact name.
		 */
		public boolean getIsToHe() {
			return IsToHe;
		}

		public void setIsToHe(boolean IsToHe) {
			this.IsToHe = IsToHe;
		}

		public String getToHeTime() {
			return ToHeTime;
		}

		public void setToHeTime(String ToHeTime) {
			this.ToHeTime = ToHeTime;
		}

		public String getNickname() {
			return Nickname;
		}

		public void setNickname(String Nickname) {
			this.Nickname = Nickname;
		}

		public String getSignature() {
			return Signature;
		}

		public void setSignature(String Signature) {
			this.Signature = Signature;
		}

		public String getHeadImage() {
			return HeadImage;
		}
		
		public void setHeadImage(String HeadImage) {
			this.HeadImage = HeadImage;
		}
	}
}
