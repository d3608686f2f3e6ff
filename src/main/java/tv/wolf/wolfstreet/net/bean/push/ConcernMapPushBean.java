/*
 * Holds a Token plus the paging values PageNum, PageSize and MaxID, all as Strings, for a paged
 * list request.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class ConcernMapPushBean {
    private String Token;
    private String PageNum;
    private String PageSize;
    /**
     * MaxID is carried alongside the page number. Like the paging values it is a String, so the
     * caller converts numbers to text before setting them.
     */
    private String MaxID;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getPageNum() {
        return PageNum;
    }

    public void setPageNum(String PageNum) {
        this.PageNum = PageNum;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String PageSize) {
        this.PageSize = PageSize;
    }

    public String getMaxID() {
        return MaxID;
    }

    public void setMaxID(String MaxID) {
        this.MaxID = MaxID;
    }
}
