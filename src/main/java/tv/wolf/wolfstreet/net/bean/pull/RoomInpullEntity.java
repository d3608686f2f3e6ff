/*
 * Holds the reply to entering a room as 27 text fields plus a list of MemberListBean entries. The
 * fields cover the entering member (rank, code, auth type, image, nickname) and the room (code,
 * title, image, URLs, access settings, counts, coins). Separate fields cover the live member's
 * code, nickname, city, image, rank and auth type. Every accessor just reads or writes its field.
 * Both this class and MemberListBean are Serializable, so the whole object can be written out in
 * one go.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.io.Serializable;
import java.util.List;

//再入房间pull
public class RoomInpullEntity implements Serializable{

    private String MemberRank;
    private String InMemberCode;
    private String AuthType;
    private String HeadImage;
    private String NickName;
    private String RoomCode;
    private String LiveMemberRank;
    private String LiveMemberAuthType;
    private String ConcernStatus;
    private String Status;
    private String RoomTitle;
    private String ImageUrl;
    private String LiveUrl;
    /**
     * SecretType, TicketPrice and LevelLimit are kept as text. Comparing a level against
     * LevelLimit therefore needs both values parsed, because a plain string comparison would put
     * "9" after "10".
     */
    private String SecretType;
    private String Password;
    private String TicketPrice;
    private String LevelLimit;
    /**
     * IsManager and ConcernStatus are strings, not booleans, so callers test them by their
     * content. An unset one is null, and calling equals on it throws NullPointerException.
     */
    private String IsManager;
    /**
     * MemberNum is separate from MemberList, and nothing in this class keeps it equal to the
     * list's size.
     */
    private String MemberNum;
    private String WolfCoins;
    private String Explain; //进入房间 得到的状态
    /**
     * MemberList is null until it is set, and the setter keeps the caller's list reference as
     * given. Serializing this object also needs that list's own class to be Serializable,
     * otherwise writeObject throws NotSerializableException.
     */
    private List<MemberListBean> MemberList;

    /**
     * These accessors come before the five fields they use, which Java allows because the order of
     * members inside a class does not matter.
     */
    public String getWatchLiveUrl() {
        return WatchLiveUrl;
    }

    public void setWatchLiveUrl(String watchLiveUrl) {
        WatchLiveUrl = watchLiveUrl;
    }

    public String getLiveMemberCode() {
        return LiveMemberCode;
    }

    public void setLiveMemberCode(String liveMemberCode) {
        LiveMemberCode = liveMemberCode;
    }

    public String getLiveMemberNickName() {
        return LiveMemberNickName;
    }

    public void setLiveMemberNickName(String liveMemberNickName) {
        LiveMemberNickName = liveMemberNickName;
    }

    public String getLiveMemberCity() {
        return LiveMemberCity;
    }

    public void setLiveMemberCity(String liveMemberCity) {
        LiveMemberCity = liveMemberCity;
    }

    public String getLiveHeadImage() {
        return LiveHeadImage;
    }

    public void setLiveHeadImage(String liveHeadImage) {
        LiveHeadImage = liveHeadImage;
    }

    /**
     * These five fields bring the total to 27 text fields besides MemberList. Their accessors are
     * the ones just above.
     */
    private String WatchLiveUrl;
    private String LiveMemberCode;
    private String LiveMemberNickName;
    private String LiveMemberCity;
    private String LiveHeadImage;


    public String getMemberRank() {
        return MemberRank;
    }

    public void setMemberRank(String memberRank) {
        MemberRank = memberRank;
    }

    public String getInMemberCode() {
        return InMemberCode;
    }

    public void setInMemberCode(String inMemberCode) {
        InMemberCode = inMemberCode;
    }

    public String getAuthType() {
        return AuthType;
    }

    public void setAuthType(String authType) {
        AuthType = authType;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getRoomCode() {
        return RoomCode;
    }

    public void setRoomCode(String roomCode) {
        RoomCode = roomCode;
    }

    public String getLiveMemberRank() {
        return LiveMemberRank;
    }

    public void setLiveMemberRank(String liveMemberRank) {
        LiveMemberRank = liveMemberRank;
    }

    public String getLiveMemberAuthType() {
        return LiveMemberAuthType;
    }

    public void setLiveMemberAuthType(String liveMemberAuthType) {
        LiveMemberAuthType = liveMemberAuthType;
    }

    public String getConcernStatus() {
        return ConcernStatus;
    }

    public void setConcernStatus(String concernStatus) {
        ConcernStatus = concernStatus;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getRoomTitle() {
        return RoomTitle;
    }

    public void setRoomTitle(String RoomTitle) {
        this.RoomTitle = RoomTitle;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getLiveUrl() {
        return LiveUrl;
    }

    public void setLiveUrl(String LiveUrl) {
        this.LiveUrl = LiveUrl;
    }

    public String getSecretType() {
        return SecretType;
    }

    public void setSecretType(String SecretType) {
        this.SecretType = SecretType;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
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

    public String getIsManager() {
        return IsManager;
    }

    public void setIsManager(String IsManager) {
        this.IsManager = IsManager;
    }

    public String getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(String MemberNum) {
        this.MemberNum = MemberNum;
    }

    public String getWolfCoins() {
        return WolfCoins;
    }

    public void setWolfCoins(String WolfCoins) {
        this.WolfCoins = WolfCoins;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public List<MemberListBean> getMemberList() {
        return MemberList;
    }

    public void setMemberList(List<MemberListBean> MemberList) {
        this.MemberList = MemberList;
    }

    //在游房间成员
    public static class MemberListBean implements Serializable{
        /**
         * Each room member entry holds five text fields and has no toString. The class is static,
         * so it needs no enclosing instance, and Serializable, so a serialized MemberList keeps
         * its entries.
         */
        private String MemberRank;
        private String Signature;
        private String Nickname;
        private String HeadImage;
        private String MemberCode;

        public String getMemberRank() {
            return MemberRank;
        }

        public void setMemberRank(String memberRank) {
            MemberRank = memberRank;
        }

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
