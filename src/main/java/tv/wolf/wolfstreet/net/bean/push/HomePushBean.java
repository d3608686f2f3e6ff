/*
 * Holds a Token with Pagenum and Pagesize as Strings, the same paging names
 * GetOtherLiveRoomPushEntity uses. Nothing here checks that the page values are numbers.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class HomePushBean {

    private String Token;
    private String Pagenum;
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

    public String getPagesize() {
        return Pagesize;
    }

    public void setPagesize(String Pagesize) {
        this.Pagesize = Pagesize;
    }
}
