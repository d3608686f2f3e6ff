/*
 * Pairs a Token with byMemberCode. This field starts with a lowercase letter, unlike ByMemberCode
 * in AddConcernPushBean, though both classes expose it through getByMemberCode.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class GetMemberConcernPushEntity {

    private String Token;
    private String byMemberCode;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getByMemberCode() {
        return byMemberCode;
    }

    public void setByMemberCode(String byMemberCode) {
        this.byMemberCode = byMemberCode;
    }
}
