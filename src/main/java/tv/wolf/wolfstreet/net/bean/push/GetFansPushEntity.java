/*
 * Holds a Token and a MemberCode as Strings, plus Page and Number as ints, for a paged request.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class GetFansPushEntity {
    private String Token;
    /**
     * Because Page and Number are primitive ints, they read 0 when never set rather than null. An
     * unset page therefore looks the same as an explicit zero.
     */
    private int Page;
    private int Number;
    private String MemberCode;

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }
}
