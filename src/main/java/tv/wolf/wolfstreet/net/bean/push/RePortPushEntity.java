/*
 * Carries a report against another member: the reporter's token, the reported member's code and a
 * free-text explanation. All three are Strings with plain accessors and no checks.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class RePortPushEntity {
    private String Token;          //string  ‘我的令牌
    private String ByMemberCode;       //string  被举报人Code
    private String Explain;            //string  ‘原因描述

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getByMemberCode() {
        return ByMemberCode;
    }

    public void setByMemberCode(String byMemberCode) {
        ByMemberCode = byMemberCode;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }
}
