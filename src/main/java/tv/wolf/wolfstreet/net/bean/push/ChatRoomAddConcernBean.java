/*
 * Holds the same Token, ByMemberCode and RoomCode Strings as AddConcernPushBean, with matching
 * accessors. The two types are unrelated, so one cannot be passed where the other is expected.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class ChatRoomAddConcernBean {
    private String Token;
    private String ByMemberCode;
    private String RoomCode;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getByMemberCode() {
        return ByMemberCode;
    }

    public void setByMemberCode(String ByMemberCode) {
        this.ByMemberCode = ByMemberCode;
    }

    public String getRoomCode() {
        return RoomCode;
    }

    public void setRoomCode(String RoomCode) {
        this.RoomCode = RoomCode;
    }
}
