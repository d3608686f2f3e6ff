package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Talk/GetTalkDetail and Talk/RomoveTalk: Token and TalkID.
 */
public class FaBuDetailEntity {

    private String Token;
    private String TalkID;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setTalkID(String TalkID) {
        this.TalkID = TalkID;
    }
}
