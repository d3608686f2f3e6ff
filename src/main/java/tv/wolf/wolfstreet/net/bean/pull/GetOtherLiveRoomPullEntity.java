/*
 * Holds another member's live rooms as a reply with a String status, an explanation text and a
 * list of DataListBean entries. Each entry describes one room with sixteen String fields covering
 * the room itself, its owner, its access limits and its live, snapshot and playback URLs. Fields
 * that hold counts or prices are also text. No accessor checks or converts any value.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * 对方的直播房间
 */

public class GetOtherLiveRoomPullEntity {
	
	/**
	 * Status : Status String 状态
	 * Explain : Explain String 说明
	 * DataList : 房间列表
	 */
	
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
		// DataList prints through List.toString. DataListBean has no toString, so each room
		// appears as its class name and hash code, and a null list prints as null.
		return "GetOtherLiveRoomPullEntity{" + "Status='" + Status + '\'' + ", Explain='" + Explain + '\'' + ", DataList=" + DataList + '}';
	}
	
	public static class DataListBean {
		/**
		 * RoomCode : RoomCode String 房间号
		 * RoomTitle : RoomTitle String 房间题目
		 * Topics : Topics String 描述
		 * City : City String 城市
		 * TicketPrice : TicketPrice String 门票
		 * LevelLimit : LevelLimit String 等级限制
		 * Nickname : Nickname String 昵称
		 * MemberCode : MemberCode String 成员编码
		 * HeadImage : HeadImage String 头像
		 * SecretType : SecretType String 保密类型
		 * MemberNum : MemberNum String 记录数
		 * Password : Password String 房间密码
		 * WatchLiveUrl : WatchLiveUrl String 房间视频Url
		 * RoomStatus : RoomStatus String 房间状态
		 */
		
		private String RoomCode;
		private String RoomTitle;
		private String Topics;
		private String City;
		/**
		 * Ticket price, level limit and member count are all text. Arithmetic or comparisons need
		 * Integer.parseInt or similar first, which throws NumberFormatException on null or on a
		 * non-integer value such as "12.5".
		 */
		private String TicketPrice;
		private String LevelLimit;
		private String Nickname;
		private String MemberCode;
		private String HeadImage;
		/**
		 * SecretType and Password are separate fields, and nothing here ties a password's presence
		 * to any particular SecretType value.
		 */
		private String SecretType;
		private String MemberNum;
		private String Password;
		/**
		 * The watch URL and PlayBackUrl are independent fields, so either may be null on its own.
		 */
		private String WatchLiveUrl;
		/**
		 * Nothing here maps room status values, so callers compare the raw text as stored.
		 */
		private String RoomStatus;
		private String RoomImageUrl; //房间快照图片
		private String PlayBackUrl;  //回放Url

		/**
		 * The snapshot and playback setters assign without this. because their lower-case
		 * parameter names do not shadow the capitalised fields.
		 */
		public String getRoomImageUrl() {
			return RoomImageUrl;
		}

		public void setRoomImageUrl(String roomImageUrl) {
			RoomImageUrl = roomImageUrl;
		}

		public String getPlayBackUrl() {
			return PlayBackUrl;
		}

		public void setPlayBackUrl(String playBackUrl) {
			PlayBackUrl = playBackUrl;
		}

		public String getRoomCode() {
			return RoomCode;
		}
		
		public void setRoomCode(String RoomCode) {
			this.RoomCode = RoomCode;
		}
		
		public String getRoomTitle() {
			return RoomTitle;
		}
		
		public void setRoomTitle(String RoomTitle) {
			this.RoomTitle = RoomTitle;
		}
		
		public String getCity() {
			return City;
		}
		
		public void setCity(String City) {
			this.City = City;
		}
		
		public String getNickname() {
			return Nickname;
		}
		
		public void setNickname(String Nickname) {
			this.Nickname = Nickname;
		}
		
		public String getSecretType() {
			return SecretType;
		}
		
		public void setSecretType(String SecretType) {
			this.SecretType = SecretType;
		}
		
		public String getMemberNum() {
			return MemberNum;
		}
		
		public void setMemberNum(String MemberNum) {
			this.MemberNum = MemberNum;
		}
		
		public String getWatchLiveUrl() {
			return WatchLiveUrl;
		}
		
		public void setWatchLiveUrl(String WatchLiveUrl) {
			this.WatchLiveUrl = WatchLiveUrl;
		}
		
		public String getHeadImage() {
			return HeadImage;
		}
		
		public void setHeadImage(String HeadImage) {
			this.HeadImage = HeadImage;
		}
		
		public String getMemberCode() {
			return MemberCode;
		}
		
		public void setMemberCode(String MemberCode) {
			this.MemberCode = MemberCode;
		}
		
		public String getTopics() {
			return Topics;
		}
		
		public void setTopics(String Topics) {
			this.Topics = Topics;
		}
		
		public String getTicketPrice() {
			return TicketPrice;
		}
		
		public void setTicketPrice(String TicketPrice) {
			this.TicketPrice = TicketPrice;
		}
		
		public String getLevelLimit() {
			return LevelLimit;
		}
		
		public void setLevelLimit(String LevelLimit) {
			this.LevelLimit = LevelLimit;
		}
		
		public String getPassword() {
			return Password;
		}
		
		public void setPassword(String Password) {
			this.Password = Password;
		}
		
		public String getRoomStatus() {
			return RoomStatus;
		}
		
		public void setRoomStatus(String RoomStatus) {
			this.RoomStatus = RoomStatus;
		}
	}
}
