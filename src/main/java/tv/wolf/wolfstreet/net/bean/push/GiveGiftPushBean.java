/*
 * Holds a Token, a RoomCode and a GiftsNo, all as Strings, for one request. GiftsNo is text, so a
 * numeric gift number must be converted before it is set, and any unset field stays null.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class GiveGiftPushBean {
    private String Token;
    private String RoomCode;
    private String GiftsNo;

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

    public String getGiftsNo() {
        return GiftsNo;
    }

    public void setGiftsNo(String GiftsNo) {
        this.GiftsNo = GiftsNo;
    }
}
