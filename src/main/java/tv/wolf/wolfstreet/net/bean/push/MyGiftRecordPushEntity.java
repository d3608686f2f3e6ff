/*
 * Carries a paged gift-record query: token, page number, page size and a type filter, all as
 * Strings. Numbers such as page 1 of size 20 are therefore stored as "1" and "20", with no range
 * check.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class MyGiftRecordPushEntity {
    /**
     *用户令牌
     */
    private String Token;
    /**
     * 页号
     */
    private String Pagenum;
    /**
     * 页数据量
     */
    private String Pagesize;
    /**
     * 0所有  1主播
     */
    private String Type;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getPagenum() {
        return Pagenum;
    }

    public void setPagenum(String pagenum) {
        Pagenum = pagenum;
    }

    public String getPagesize() {
        return Pagesize;
    }

    public void setPagesize(String pagesize) {
        Pagesize = pagesize;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
