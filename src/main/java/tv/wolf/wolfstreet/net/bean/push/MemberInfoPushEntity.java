/*
 * Bundles a user token with a target member code, a statistics flag, and optional room and anchor
 * codes for a member-info request. IsStatistics is a primitive boolean, so it reads false rather
 * than null when never set.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class MemberInfoPushEntity {
    /**
     * 用户令牌
     * <p/>
     * unwrapped
     */
    private String Token;

    /**
     * 被关注人Code
     * <p/>
     * unwrapped
     */
    private String MemberCode;

    /**
     * 是否统计
     * <p/>
     * unwrapped
     */
    private boolean IsStatistics;

    /**
     * 被关注人房间id
     */
    private String RoomCode;
    /**
     * 主播Code
     */
    private String AnchorMemberCode;

    public String getRoomCode() {
        return RoomCode;
    }

    public void setRoomCode(String roomCode) {
        RoomCode = roomCode;
    }

    public String getAnchorMemberCode() {
        return AnchorMemberCode;
    }

    public void setAnchorMemberCode(String anchorMemberCode) {
        AnchorMemberCode = anchorMemberCode;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public boolean getIsStatistics() {
        return IsStatistics;
    }

    public void setIsStatistics(boolean IsStatistics) {
        this.IsStatistics = IsStatistics;
    }

    /**
     * The text covers only Token, MemberCode and IsStatistics; RoomCode and AnchorMemberCode never
     * appear, so log output cannot show them. String values print inside single quotes, e.g.
     * Token='abc', and a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "MemberInfoPushEntity{" +
                "Token='" + Token + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", IsStatistics=" + IsStatistics +
                '}';
    }
}
