/*
 * Holds the list of members the caller follows: an int status, an explanation text and a list of
 * DataListBean entries. Each entry holds the followed member's code, follow time, mutual flag and
 * mutual time, nickname, signature and image. Each entry also carries a local isFollowMe flag that
 * starts true.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * 	获取我关注的列表
 */

public class GetMyFollowPullEntity {
	
	/**
	 * ByMemberCode : ByMemberCode String 用户编码
	 * Nickname : Nickname String 昵称
	 * HeadImage : HeadImage String 头像
	 * IsToHe : IsToHe Boolean 是否相互关注
	 * CreateTime : CreateTime String 关注时间
	 * ToMeTime : ToMeTime String 相互关注时间
	 * Signature : Signature String 个性签名
	 */
	
	private int Status;
	private String Explain;
	private List<DataListBean> DataList;
	
	public int getStatus() {
		return Status;
	}
	
	public void setStatus(int Status) {
		this.Status = Status;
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
		 * This bean names its member code ByMemberCode, where the fans list bean uses MemberCode,
		 * so the two list types expose the code under different getters.
		 */
		private String ByMemberCode;
		private String CreateTime;
		private boolean IsToHe;
		private String ToMeTime;

		private String Nickname;
		private String Signature;
		private String HeadImage;

		/**
		 * This is the only field with an explicit start value: every new entry reads as followed
		 * until setFollowMe(false) is called, whereas IsToHe starts false.
		 */
		private boolean isFollowMe = true;

		public boolean isFollowMe() {
			return isFollowMe;
		}

		public void setFollowMe(boolean followMe) {
			isFollowMe = followMe;
		}

		public String getByMemberCode() {
			return ByMemberCode;
		}

		public void setByMemberCode(String ByMemberCode) {
			this.ByMemberCode = ByMemberCode;
		}

		public String getCreateTime() {
			return CreateTime;
		}

		public void setCreateTime(String CreateTime) {
			this.CreateTime = CreateTime;
		}

		/**
		 * This boolean getter keeps the get prefix, while the isFollowMe getter above uses the is
		 * prefix.
		 */
		public boolean getIsToHe() {
			return IsToHe;
		}

		public void setIsToHe(boolean IsToHe) {
			this.IsToHe = IsToHe;
		}

		public String getToMeTime() {
			return ToMeTime;
		}

		public void setToMeTime(String ToMeTime) {
			this.ToMeTime = ToMeTime;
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
