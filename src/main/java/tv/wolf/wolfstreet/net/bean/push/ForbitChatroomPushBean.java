/*
 * Holds a Token, a target member code and a RoomCode as Strings for one chat-room request. The
 * field and its accessors use the spelling targetMemeberCode, so callers must use that exact name.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class ForbitChatroomPushBean {

    private String Token;
    private String targetMemeberCode;
    private String RoomCode;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getRoomCode() {
        return RoomCode;
    }

    public void setRoomCode(String RoomCode) {
        this.RoomCode = RoomCode;
    }

    public String getTargetMemeberCode() {
        return targetMemeberCode;
    }

    public void setTargetMemeberCode(String targetMemeberCode) {
        this.targetMemeberCode = targetMemeberCode;
    }
}
