/*
 * Holds a Token, another member's code and the paging pair Pagenum and Pagesize, all as Strings,
 * for a paged request. toString prints all four.
 */
package tv.wolf.wolfstreet.net.bean.push;

/**
 * 描   述 ：有分页，
 */

public class GetOtherLiveRoomPushEntity {

    private String Token;
    /**
     * Pagenum and Pagesize are Strings, so the caller formats page numbers as text.
     */
    private String Pagenum;
    private String OtherMemberCode;
    private String Pagesize;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getPagenum() {
        return Pagenum;
    }

    public void setPagenum(String Pagenum) {
        this.Pagenum = Pagenum;
    }

    public String getOtherMemberCode() {
        return OtherMemberCode;
    }

    public void setOtherMemberCode(String OtherMemberCode) {
        this.OtherMemberCode = OtherMemberCode;
    }

    public String getPagesize() {
        return Pagesize;
    }

    public void setPagesize(String pagesize) {
        Pagesize = pagesize;
    }

    /**
     * Prints the fields in declaration order, with OtherMemberCode between Pagenum and Pagesize;
     * unset values show as null.
     */
    @Override
    public String toString() {
        return "GetOtherLiveRoomPushEntity{" +
                "Token='" + Token + '\'' +
                ", Pagenum='" + Pagenum + '\'' +
                ", OtherMemberCode='" + OtherMemberCode + '\'' +
                ", Pagesize='" + Pagesize + '\'' +
                '}';
    }
}
