/*
 * Holds the caller's own saved securities list with their nickname, signature and image, an int
 * status and an explanation text. Each DataListBean entry carries a securities number, a name, a
 * Sorting value and a creation time as text. The layout matches GetHeSecuritiesPullEntity, except
 * that Status here is an int.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * 	获取我的自选证券
 */

public class GetMySecuritiesPullEntity {
	
	/**
	 * Status Status int 状态
	 * Explain Explain String 解释说明
	 * DataList :
	 * SecuritiesNo : SecuritiesNo String 证券代码
	 * SecuritiesName : SecuritiesName String 证券名称
	 * Sorting : Sorting String 分类
	 * CreateTime : CreateTime String 收藏时间
	 * Nickname : Nickname String 昵称
	 * HeadImage : HeadImage String 头像
	 * Signature : Signature String 个性签名
	 */
	
	private int Status;
	/**
	 * The profile fields are held once per reply, not per entry, and stay null if they are never
	 * set.
	 */
	private String Nickname;
	private String Signature;
	private String HeadImage;
	private String Explain;
	private List<DataListBean> DataList;
	
	public int getStatus() {
		return Status;
	}
	
	public void setStatus(int Status) {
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
	 * Its four fields and accessors mirror GetHeSecuritiesPullEntity.DataListBean, but the two are
	 * distinct types, so a list of one cannot be assigned to a list of the other.
	 */
	public static class DataListBean {
		
		private String SecuritiesNo;
		private String SecuritiesName;
		private String Sorting;
		/**
		 * The creation time is stored as text with no format check, so any date parsing, and
		 * handling its failures, belongs to the caller.
		 */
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
