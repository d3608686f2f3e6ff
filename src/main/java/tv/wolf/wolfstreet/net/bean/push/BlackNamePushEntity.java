package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of the list calls that take Token and, for GetFollowList, the MemberCode whose list is wanted.
 */
public class BlackNamePushEntity {

    private String Token;
    private String MemberCode;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }
}
