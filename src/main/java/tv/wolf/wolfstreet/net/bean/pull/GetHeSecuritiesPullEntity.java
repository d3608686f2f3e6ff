/*
 * Holds another member's saved securities list together with that member's nickname, signature and
 * image, plus a String status and an explanation text. Each DataListBean entry carries a
 * securities number, a name, a Sorting value and a creation time, all as text.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * 	获取TA的自选证券
 */

public class GetHeSecuritiesPullEntity {
	
	/**
	 * Status : Status String 状态
	 * Nickname : Nickname String 昵称
	 * Signature : Signature String 个性签名
	 * HeadImage : HeadImage String 头像
	 * Explain : Explain String 状态說明
	 * DataList :
	 * SecuritiesNo : SecuritiesNo String 证券代码
	 * SecuritiesName : SecuritiesName String 证券名称
	 * Sorting : Sorting String 分类
	 * CreateTime : CreateTime String 收藏时间
	 */
	
	private String Status;
	/**
	 * The profile fields sit on the reply itself, not on each entry, so one reply carries one
	 * nickname, signature and image for the whole list.
	 */
	private String Nickname;
	private String Signature;
	private String HeadImage;
	private String Explain;
	private List<DataListBean> DataList;
	
	public String getStatus() {
		return Status;
	}
	
	public void setStatus(String Status) {
		this.Status = Status;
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
	
	/**
	 * Unlike GetMySecuritiesPullEntity, this reply types Status as a String, so a status check
	 * written for one reply cannot be reused on the other without converting.
	 */
	public static class DataListBean {
		/**
		 * The securities number is text, so leading zeros in a code such as "000001" survive here;
		 * parsing it to a number would drop them.
		 */
		private String SecuritiesNo;
		private String SecuritiesName;
		private String Sorting;
		private String CreateTime;
		
		public String getSecuritiesNo() {
			return SecuritiesNo;
		}
		
		public void setSecuritiesNo(String SecuritiesNo) {
			this.SecuritiesNo = SecuritiesNo;
		}
		
		public String getSecuritiesName() {
			return SecuritiesName;
		}
		
		public void setSecuritiesName(String SecuritiesName) {
			this.SecuritiesName = SecuritiesName;
		}
		
		public String getSorting() {
			return Sorting;
		}
		
		public void setSorting(String Sorting) {
			this.Sorting = Sorting;
		}
		
		public String getCreateTime() {
			return CreateTime;
		}
		
		public void setCreateTime(String CreateTime) {
			this.CreateTime = CreateTime;
		}
	}
}
