/*
 * Holds a Token, a RoomCode and a PassWord, all as Strings, for one request. The field is spelled
 * PassWord here, unlike Password in VideoBean, so its accessors are getPassWord and setPassWord.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class JudgePwdPushEntity {

    private String Token;
    private String RoomCode;
    private String PassWord;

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

    /* 密码 */
    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String PassWord) {
        this.PassWord = PassWord;
    }
}
