package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Personal/SetFollow and Personal/DeleteFollow: Token and the target ByMemberCode.
 */
public class DeleteFollowPushEntity {

    private String Token;
    private String ByMemberCode;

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
