/*
 * Carries the reply to a room entry check: status and explanation, the room's entry conditions
 * (secret type, password, ticket price, level limit) and details of the host and of the viewer's
 * relation to them. Every field is a String, so prices and levels must be parsed by the caller. It
 * implements Serializable, and since String is serializable the whole object goes through Java
 * serialization with no custom code.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.io.Serializable;

public class GetRoomVetifyPullEntity implements Serializable {
    private String RoomCode;
    private String Explain;
    private String Status;
    private String SecretType;//加密类型
    private String Password;//密码
    /**
     * A text amount, not a number; code that compares it must parse it and handle null or
     * non-numeric values.
     */
    private String TicketPrice;//门票金额
    /**
     * Also text, so comparing levels as strings gives "10" before "9"; parse before comparing.
     */
    private String LevelLimit;//等级限制
    private String ConcernStatus;//关注主播状态
    private String LiveMemberRank;//主播会员等级
    private String LiveMemberAuthType;//主播认证类型
    private String LiveMemberNickName;//主播会员昵称
    private String HeadImage;//主播会员头像
    private String IsBlockMember;//会员是否屏蔽

    public String getIsBlockMember() {
        return IsBlockMember;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment reaches the field without needing this.
     */
    public void setIsBlockMember(String isBlockMember) {
        IsBlockMember = isBlockMember;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSecretType() {
        return SecretType;
    }

    public void setSecretType(String secretType) {
        SecretType = secretType;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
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

    public String getConcernStatus() {
        return ConcernStatus;
    }

    public void setConcernStatus(String concernStatus) {
        ConcernStatus = concernStatus;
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

    public String getLiveMemberNickName() {
        return LiveMemberNickName;
    }

    public void setLiveMemberNickName(String liveMemberNickName) {
        LiveMemberNickName = liveMemberNickName;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    /**
     * RoomCode identifies which room the check applies to, alongside Status and Explain.
     */
    public String getRoomCode() {
        return RoomCode;
    }

    public void setRoomCode(String roomCode) {
        RoomCode = roomCode;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }
}
