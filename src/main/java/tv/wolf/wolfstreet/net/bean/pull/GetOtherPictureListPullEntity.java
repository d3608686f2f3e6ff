/*
 * Holds one page of another member's posts: a String status, a MaxID marker, a LastPage marker, an
 * explanation text and a list of DataListBean entries. Each entry carries one post's content,
 * counts, media URLs and time, together with its author's image, nickname, TalkID and member code,
 * all as text. Both the reply and each entry override toString, so printing a reply spells out
 * every post field by field.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * 	获取其对方的图文信息列表
 */

public class GetOtherPictureListPullEntity {

	/**
	 * Status : Status String 状态
	 * MaxID : MaxID String (MaxID)
	 * LastPage : LastPage String 是否尾页
	 * Explain : Explain String 说明
	 * DataList : DataList 获取数据列表
	 * DataType : DataType String 数据类型
	 * ImageUrl : ImageUrl String 图片地址
	 * Contents : Contents String 内容
	 * Position : Position String 位置
	 * ReadNumber : ReadNumber String 图文阅读次数
	 * ClickLikeNum : ClickLikeNum String 图文点赞次数
	 * PlayBackUrl : PlayBackUrl String 文章视频播放地址
	 * CreateTime : CreateTime String 发表时间
	 * HeadImage : HeadImage String 头像
	 * Nickname : Nickname String 昵称
	 * TalkID : TalkID String
	 * MemberCode : MemberCode String
	 */

	private String Status;
	/**
	 * MaxID and LastPage are kept as text and never interpreted here, so any paging decision built
	 * on them must parse or compare them in the caller.
	 */
	private String MaxID;
	private String LastPage;
	private String Explain;
	private List<DataListBean> DataList;

	public String getStatus() {
		return Status;
	}

	public void setStatus(String Status) {
		this.Status = Status;
	}

	public String getMaxID() {
		return MaxID;
	}

	public void setMaxID(String MaxID) {
		this.MaxID = MaxID;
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

	@Override
	public String toString() {
		// DataList prints through List.toString, which calls the entry toString below. A full
		// reply therefore prints each entry's twelve fields in braces, and a null list prints as
		// null.
		return "GetOtherPictureListPullEntity{" + "Status='" + Status + '\'' + ", MaxID='" + MaxID + '\'' + ", LastPage='" + LastPage + '\'' + ", Explain='" + Explain + '\'' + ", DataList=" + DataList + '}';
	}

	public static class DataListBean {

		private String DataType;
		private String ImageUrl;
		private String Contents;
		private String Position;
		/**
		 * Read and like counts are text, so comparing them directly goes by characters: "100" is
		 * less than "99" as strings.
		 */
		private String ReadNumber;
		private String ClickLikeNum;
		/**
		 * The playback URL belongs to each post and is separate from ImageUrl, so either can be
		 * null independently.
		 */
		private String PlayBackUrl;
		private String CreateTime;
		private String HeadImage;
		private String Nickname;
		private String TalkID;
		private String MemberCode;

		public String getTalkID() {
			return TalkID;
		}

		/**
		 * The TalkID and MemberCode setters assign without this. because their lower-case
		 * parameters do not shadow the capitalised fields.
		 */
		public void setTalkID(String talkID) {
			TalkID = talkID;
		}

		public String getMemberCode() {
			return MemberCode;
		}

		public void setMemberCode(String memberCode) {
			MemberCode = memberCode;
		}

		public String getDataType() {
			return DataType;
		}

		public void setDataType(String DataType) {
			this.DataType = DataType;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public void setImageUrl(String ImageUrl) {
			this.ImageUrl = ImageUrl;
		}

		public String getContents() {
			return Contents;
		}

		public void setContents(String Contents) {
			this.Contents = Contents;
		}

		public String getPosition() {
			return Position;
		}

		public void setPosition(String Position) {
			this.Position = Position;
		}

		public String getReadNumber() {
			return ReadNumber;
		}

		public void setReadNumber(String ReadNumber) {
			this.ReadNumber = ReadNumber;
		}

		public String getClickLikeNum() {
			return ClickLikeNum;
		}

		public void setClickLikeNum(String ClickLikeNum) {
			this.ClickLikeNum = ClickLikeNum;
		}

		public String getPlayBackUrl() {
			return PlayBackUrl;
		}

		public void setPlayBackUrl(String PlayBackUrl) {
			this.PlayBackUrl = PlayBackUrl;
		}

		public String getCreateTime() {
			return CreateTime;
		}

		public void setCreateTime(String CreateTime) {
			this.CreateTime = CreateTime;
		}

		public String getHeadImage() {
			return HeadImage;
		}

		public void setHeadImage(String HeadImage) {
			this.HeadImage = HeadImage;
		}

		public String getNickname() {
			return Nickname;
		}

		public void setNickname(String Nickname) {
			this.Nickname = Nickname;
		}


		@Override
		public String toString() {
			// Fields print in declaration order, each in single quotes. A null field therefore
			// shows as 'null' and cannot be told apart from a field holding the text null.
			return "DataListBean{" + "DataType='" + DataType + '\'' + ", ImageUrl='" + ImageUrl + '\'' + ", Contents='" + Contents + '\'' + ", Position='" + Position + '\'' + ", ReadNumber='" + ReadNumber + '\'' + ", ClickLikeNum='" + ClickLikeNum + '\'' + ", PlayBackUrl='" + PlayBackUrl + '\'' + ", CreateTime='" + CreateTime + '\'' + ", HeadImage='" + HeadImage + '\'' + ", Nickname='" + Nickname + '\'' + ", TalkID='" + TalkID + '\'' + ", MemberCode='" + MemberCode + '\'' + '}';
		}
	}
}
