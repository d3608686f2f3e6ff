/*
 * Holds the reply to starting a live broadcast: a status, an explanation, a stream address, a live
 * URL, and the broadcaster's nickname, room code, coin balance and member code. All of these are
 * text with plain accessors and no validation.
 */
package tv.wolf.wolfstreet.net.bean.pull;

//开始直播pull实体
public class StartLivingPullEntity {

    /**
     * Status : status 1成功，0失败
     * Explain : Explain
     * Rtmpstream : Rtmpstream
     * Liveurl : Liveurl
     * Nickname : Nickname
     * RoomCode : RoomCode
     * WolfCoins : WolfCoins
     * MemberCode : MemberCode
     */

    private String Status;
    private String Explain;
    /**
     * Rtmpstream and Liveurl are stored exactly as received. Nothing here checks that either is
     * non-empty or a well-formed address.
     */
    private String Rtmpstream;
    private String Liveurl;
    private String Nickname;
    private String RoomCode;
    /**
     * WolfCoins is text, so a caller must parse it before any arithmetic.
     */
    private String WolfCoins;
    private String MemberCode;

    public String getStatus() {
        return Status;
    }

    /**
     * Status is a String, so checking it against "1" needs equals rather than ==, which compares
     * references.
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public String getRtmpstream() {
        return Rtmpstream;
    }

    public void setRtmpstream(String Rtmpstream) {
        this.Rtmpstream = Rtmpstream;
    }

    public String getLiveurl() {
        return Liveurl;
    }

    public void setLiveurl(String Liveurl) {
        this.Liveurl = Liveurl;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String Nickname) {
        this.Nickname = Nickname;
    }

    public String getRoomCode() {
        return RoomCode;
    }

    public void setRoomCode(String RoomCode) {
        this.RoomCode = RoomCode;
    }

    public String getWolfCoins() {
        return WolfCoins;
    }

    public void setWolfCoins(String WolfCoins) {
        this.WolfCoins = WolfCoins;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }
}
