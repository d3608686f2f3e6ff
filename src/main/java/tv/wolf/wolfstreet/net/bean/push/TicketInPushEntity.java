/*
 * Holds a token and a room code for a ticket-entry request: two Strings passed through plain
 * accessors with no checks.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class TicketInPushEntity {
    /**
     * 用户令牌
     */
    private String Token;
    /**
     * 房间ID
     */
    private String RoomCode;

    public String getRoomCode() {
        return RoomCode;
    }

    public void setRoomCode(String roomCode) {
        RoomCode = roomCode;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

}
