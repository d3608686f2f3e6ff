/*
 * Gathers the room, video and access details for one item into a single Serializable object, with
 * a getter and setter for each field. Besides the plain setters it has four merge methods. Each
 * copies a fixed subset of fields from a different source bean and leaves the rest as they were,
 * so one instance can be filled in steps from several responses. Where two merge methods write the
 * same field, the one called last wins, so call order decides values such as SecretType, Password,
 * TicketPrice, LevelLimit, CreateTime and RoomImageUrl.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.io.Serializable;

public class VideoBean implements Serializable {
    /**
     * All fields are Strings, including counts, prices and limits, so numeric checks need parsing
     * first. A field that no setter or merge method has touched stays null.
     */
    private String City;
    private String Nickname;
    private String SecretType;
    private String MemberNum;
    private String WatchLiveUrl;
    private String HeadImage;
    private String MemberCode;
    private String Topics;
    private String TicketPrice;
    private String LevelLimit;
    private String Password;
    private String RoomStatus;
    private String ConcernStatus;
    private String RoomCode;
    private String RoomTitle;
    private String ClickLikeNum;
    private String PlayBackUrl;
    private String CreateTime;
    private String VideoCode;
    private String VideoName;
    private String VideoUrl;
    private String ClickNum;
    private String VideoImage;
    private String VideoType;

    /**
     * Of the merge methods, only setRoomVertifyInfo fills these two fields, and it also sets
     * LiveMemberRank and ConcernStatus.
     */
    private String LiveMemberAuthType;
    private String LiveMemberNickName;

    public String getLiveMemberAuthType() {
        return LiveMemberAuthType;
    }

    public void setLiveMemberAuthType(String liveMemberAuthType) {
        LiveMemberAuthType = liveMemberAuthType;
    }

    public String getLiveMemberNickName() {
        return LiveMemberNickName;
    }

    public void setLiveMemberNickName(String liveMemberNickName) {
        LiveMemberNickName = liveMemberNickName;
    }

    public String getVideoCode() {
        return VideoCode;
    }

    public void setVideoCode(String videoCode) {
        VideoCode = videoCode;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getClickNum() {
        return ClickNum;
    }

    public void setClickNum(String clickNum) {
        ClickNum = clickNum;
    }

    public String getVideoImage() {
        return VideoImage;
    }

    public void setVideoImage(String videoImage) {
        VideoImage = videoImage;
    }

    public String getClickLikeNum() {
        return ClickLikeNum;
    }

    public void setClickLikeNum(String clickLikeNum) {
        ClickLikeNum = clickLikeNum;
    }

    public String getPlayBackUrl() {
        return PlayBackUrl;
    }

    public void setPlayBackUrl(String playBackUrl) {
        PlayBackUrl = playBackUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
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

    public void setTopics(String topics) {
        Topics = topics;
    }

    public String getTicketPrice() {
        return TicketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public String getLevelLimit() {
        return LevelLimit;
    }

    public void setLevelLimit(String levelLimit) {
        LevelLimit = levelLimit;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getRoomStatus() {
        return RoomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        RoomStatus = roomStatus;
    }

    public String getConcernStatus() {
        return ConcernStatus;
    }

    public void setConcernStatus(String concernStatus) {
        ConcernStatus = concernStatus;
    }

    /**
     * Copies sixteen room fields from the list item, RoomImageUrl included. It leaves the video
     * fields, ClickLikeNum, CreateTime, ConcernStatus and the LiveMember fields untouched. A null
     * argument throws NullPointerException at the first getter call. It also writes SecretType,
     * Password, TicketPrice and LevelLimit, so running it after setRoomVertifyInfo replaces those
     * verified values with the list item's.
     */
    public void setOtherLiveRoomPullEntityBean(GetOtherLiveRoomPullEntity.DataListBean dataListBean) {

        this.RoomCode = dataListBean.getRoomCode();
        this.RoomTitle = dataListBean.getRoomTitle();
        this.City = dataListBean.getCity();
        this.Nickname = dataListBean.getNickname();
        this.SecretType = dataListBean.getSecretType();
        this.MemberNum = dataListBean.getMemberNum();
        this.WatchLiveUrl = dataListBean.getWatchLiveUrl();
        this.HeadImage = dataListBean.getHeadImage();
        this.MemberCode = dataListBean.getMemberCode();
        this.Topics = dataListBean.getTopics();
        this.TicketPrice = dataListBean.getTicketPrice();
        this.LevelLimit = dataListBean.getLevelLimit();
        this.Password = dataListBean.getPassword();
        this.PlayBackUrl = dataListBean.getPlayBackUrl();
        this.RoomStatus = dataListBean.getRoomStatus();
        this.RoomImageUrl = dataListBean.getRoomImageUrl();
    }


    /**
     * Copies ten fields from a home video list item: the video code, name, URL, image, type, click
     * and like counts, TimeLong, CreateTime and RoomImageUrl. Room fields such as RoomCode and
     * MemberCode keep their old values, so a bean filled only this way has null room data.
     * setFaBuListBean also writes CreateTime and RoomImageUrl, and setOtherLiveRoomPullEntityBean
     * writes RoomImageUrl, so whichever runs last sets them.
     */
    public void setHomeVideoListBean(HomeVideoListBean bean) {

        this.VideoCode = bean.getVideoCode();
        this.VideoName = bean.getVideoName();
        this.VideoUrl = bean.getVideoUrl();
        this.ClickNum = bean.getClickNum();
        this.ClickLikeNum = bean.getClickLikeNum();
        this.VideoImage = bean.getVideoImage();
        this.VideoType = bean.getVideoType();
        this.TimeLong = bean.getTimeLong();
        this.RoomImageUrl = bean.getRoomImageUrl();
        this.CreateTime = bean.getCreateTime();
    }

    public String getRoomImageUrl() {
        return RoomImageUrl;
    }

    public void setRoomImageUrl(String roomImageUrl) {
        RoomImageUrl = roomImageUrl;
    }

    /**
     * Declared after its accessors, but it is still an ordinary instance field.
     * setOtherLiveRoomPullEntityBean, setHomeVideoListBean and setFaBuListBean all overwrite it.
     */
    private String RoomImageUrl;

    public String getVideoType() {
        return VideoType;
    }

    public void setVideoType(String videoType) {
        VideoType = videoType;
    }

    /**
     * Set only through setTimeLong or setHomeVideoListBean; the room and verification merges leave
     * it alone.
     */
    private String TimeLong;

    public String getTimeLong() {
        return TimeLong;
    }

    public void setTimeLong(String timeLong) {
        TimeLong = timeLong;
    }

    /**
     * Written by setRoomVertifyInfo. No list merge touches it, so it keeps its value when room or
     * video data is merged in afterwards.
     */
    private String LiveMemberRank;

    public String getLiveMemberRank() {
        return LiveMemberRank;
    }

    public void setLiveMemberRank(String liveMemberRank) {
        LiveMemberRank = liveMemberRank;
    }


    /**
     * Concatenates all 29 fields in a fixed order, starting with RoomImageUrl; a null field prints
     * as the text null inside its quotes.
     */
    @Override
    public String toString() {
        return "VideoBean{" +
                "RoomImageUrl='" + RoomImageUrl + '\'' +
                ", RoomCode='" + RoomCode + '\'' +
                ", RoomTitle='" + RoomTitle + '\'' +
                ", City='" + City + '\'' +
                ", Nickname='" + Nickname + '\'' +
                ", SecretType='" + SecretType + '\'' +
                ", MemberNum='" + MemberNum + '\'' +
                ", WatchLiveUrl='" + WatchLiveUrl + '\'' +
                ", HeadImage='" + HeadImage + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", Topics='" + Topics + '\'' +
                ", TicketPrice='" + TicketPrice + '\'' +
                ", LevelLimit='" + LevelLimit + '\'' +
                ", Password='" + Password + '\'' +
                ", RoomStatus='" + RoomStatus + '\'' +
                ", ClickLikeNum='" + ClickLikeNum + '\'' +
                ", PlayBackUrl='" + PlayBackUrl + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", VideoCode='" + VideoCode + '\'' +
                ", VideoName='" + VideoName + '\'' +
                ", VideoUrl='" + VideoUrl + '\'' +
                ", ClickNum='" + ClickNum + '\'' +
                ", VideoImage='" + VideoImage + '\'' +
                ", VideoType='" + VideoType + '\'' +
                ", TimeLong='" + TimeLong + '\'' +
                ", ConcernStatus='" + ConcernStatus + '\'' +
                ", LiveMemberRank='" + LiveMemberRank + '\'' +
                ", LiveMemberAuthType='" + LiveMemberAuthType + '\'' +
                ", LiveMemberNickName='" + LiveMemberNickName + '\'' +
                '}';
    }

    /**
     * Overlays the access fields from a room verification response: SecretType, Password,
     * TicketPrice, LevelLimit, ConcernStatus and the three LiveMember fields. It is the only merge
     * that sets ConcernStatus and the LiveMember fields, and it leaves room identity, URLs and
     * video data alone. Calling it after a list merge keeps its four shared access values, while
     * calling it first lets a later setOtherLiveRoomPullEntityBean overwrite them.
     */
    public void setRoomVertifyInfo(GetRoomVetifyPullEntity getRoomVetifyPullEntity) {
        this.SecretType = getRoomVetifyPullEntity.getSecretType();
        this.Password = getRoomVetifyPullEntity.getPassword();
        this.TicketPrice = getRoomVetifyPullEntity.getTicketPrice();
        this.LevelLimit = getRoomVetifyPullEntity.getLevelLimit();
        this.ConcernStatus = getRoomVetifyPullEntity.getConcernStatus();
        this.LiveMemberRank = getRoomVetifyPullEntity.getLiveMemberRank();

        this.LiveMemberAuthType = getRoomVetifyPullEntity.getLiveMemberAuthType();
        this.LiveMemberNickName = getRoomVetifyPullEntity.getLiveMemberNickName();

    }

    /**
     * Copies ten fields from the FaBuListBean: CreateTime, RoomCode, MemberCode, Nickname, City,
     * MemberNum, PlayBackUrl, SecretType, HeadImage and RoomImageUrl. RoomTitle, WatchLiveUrl,
     * Password, TicketPrice and the video fields keep their old values. SecretType set here is
     * replaced if setRoomVertifyInfo runs later.
     */
    public void setFaBuListBean(FaBuListBean faBuListBean) {
        this.CreateTime = faBuListBean.getCreateTime();
        this.RoomCode = faBuListBean.getRoomCode();
        this.MemberCode = faBuListBean.getMemberCode();
        this.Nickname = faBuListBean.getNickname();
        this.City = faBuListBean.getCity();
        this.MemberNum = faBuListBean.getMemberNum();
        this.PlayBackUrl = faBuListBean.getPlayBackUrl();
        this.SecretType = faBuListBean.getSecretType();
        this.HeadImage = faBuListBean.getHeadImage();
        this.RoomImageUrl = faBuListBean.getRoomImageUrl();
    }
}
