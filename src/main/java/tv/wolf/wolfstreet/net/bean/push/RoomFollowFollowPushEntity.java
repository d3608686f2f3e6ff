/*
 * Carries a follow request made inside a room: the user's token, the followed member's code and
 * that member's room code. All three are Strings with plain accessors and no checks; unset fields
 * stay null.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class RoomFollowFollowPushEntity {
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
    private String ByMemberCode;

    /**
     * 被关注人房间id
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

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getByMemberCode() {
        return ByMemberCode;
    }

    public void setByMemberCode(String ByMemberCode) {
        this.ByMemberCode = ByMemberCode;
    }
}
