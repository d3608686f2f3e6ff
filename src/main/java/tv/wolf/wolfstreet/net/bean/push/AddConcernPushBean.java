/*
 * Holds three String request values (Token, ByMemberCode and RoomCode), each with a getter and
 * setter, and any value left unset stays null. ChatRoomAddConcernBean declares the same three
 * fields with the same names.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class AddConcernPushBean {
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
