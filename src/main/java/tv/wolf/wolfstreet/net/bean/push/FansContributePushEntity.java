/*
 * Holds a Token, a Type, the paging values Pagenum and Pagesize, and a member code, all as Strings
 * for one request. toString prints all of them.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class FansContributePushEntity {

    private String Token;
    private String Type;
    private String Pagenum;
    private String Pagesize;
    /**
     * Unlike the capitalised fields beside it, memberCode starts with a lowercase letter. The
     * getter and setter hide that, but any tool that reads field names sees the lowercase
     * spelling.
     */
    private String memberCode;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getPagenum() {
        return Pagenum;
    }

    public void setPagenum(String Pagenum) {
        this.Pagenum = Pagenum;
    }

    public String getPagesize() {
        return Pagesize;
    }

    public void setPagesize(String Pagesize) {
        this.Pagesize = Pagesize;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * Lists all five fields in declaration order, and unset ones appear as null.
     */
    @Override
    public String toString() {
        return "FansContributePushEntity{" +
                "Token='" + Token + '\'' +
                ", Type='" + Type + '\'' +
                ", Pagenum='" + Pagenum + '\'' +
                ", Pagesize='" + Pagesize + '\'' +
                ", memberCode='" + memberCode + '\'' +
                '}';
    }
}
