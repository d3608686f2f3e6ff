/*
 * Carries one ranked contributor list as plain fields: a String status, an explanation text and a
 * list of DataListBean entries. Each entry holds member, relationship, image, rank and auth type
 * text, plus an extra alldata string. No method validates, converts or sorts anything. Every field
 * therefore stays null until its setter runs, and the list keeps whatever order it was given.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * 	粉丝的贡献榜
 */

public class FansContributePullEntity {
	
	private String Status;
	private String Explain;
	private List<DataListBean> DataList;
	
	public String getStatus() {
		return Status;
	}
	
	public void setStatus(String Status) {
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
	
	@Override
	public String toString() {
		// The list part prints through List.toString. DataListBean declares no toString of its
		// own, so each entry shows as its class name and hash code rather than its fields, and a
		// null list prints as null.
		return "FansContributePullEntity{" + "Status='" + Status + '\'' + ", Explain='" + Explain + '\'' + ", DataList=" + DataList + '}';
	}
	
	public static class DataListBean {
		/**
		 * MemberCode : MemberCode String 成员编码
		 * Nickname : Nickname String 昵称
		 * RelationshipType : RelationshipType String 关系说明
		 * HeadImage : HeadImage String 头像
		 * RankValue : RankValue String 排名
		 * AuthType : AuthType String 认证类型
		 */
		
		private String MemberCode;
		private String Nickname;
		private String RelationshipType;
		private String HeadImage;
		/**
		 * Rank is held as text, so any ordering done on it directly goes by characters: "10" sorts
		 * before "9" unless the caller parses it first.
		 */
		private String RankValue;
		private String AuthType;
		private String alldata;
		
		public String getMemberCode() {
			return MemberCode;
		}
		
		public void setMemberCode(String MemberCode) {
			this.MemberCode = MemberCode;
		}
		
		public String getNickname() {
			return Nickname;
		}
		
		public void setNickname(String Nickname) {
			this.Nickname = Nickname;
		}
		
		public String getRelationshipType() {
			return RelationshipType;
		}
		
		public void setRelationshipType(String RelationshipType) {
			this.RelationshipType = RelationshipType;
		}
		
		public String getHeadImage() {
			return HeadImage;
		}
		
		public void setHeadImage(String HeadImage) {
			this.HeadImage = HeadImage;
		}
		
		public String getRankValue() {
			return RankValue;
		}
		
		public void setRankValue(String RankValue) {
			this.RankValue = RankValue;
		}
		
		public String getAuthType() {
			return AuthType;
		}
		
		public void setAuthType(String AuthType) {
			this.AuthType = AuthType;
		}
		
		public String getAlldata() {
			return alldata;
		}
		
		public void setAlldata(String alldata) {
			this.alldata = alldata;
		}
	}
}
