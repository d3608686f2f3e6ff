/*
 * Holds a paged member search by nickname keyword: token, keyword, page number, page size, and the
 * MaxID of the last item already received. All five fields are Strings and pass through their
 * accessors unchanged.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class SearchLiveMemListPushEntity {
    /**
     * 用户令牌
     * <p/>
     * unwrapped
     */
    private String Token;

    /**
     * 搜索关键字（昵称）
     * <p/>
     * unwrapped
     */
    private String Keywords;

    /**
     * 页号
     * <p/>
     * unwrapped
     */
    private String PageNum;

    /**
     * 页数据量
     * <p/>
     * unwrapped
     */
    private String PageSize;
    /**
     * 分页最后一条数据的MaxID
     * <p/>
     * unwrapped
     */
    private String MaxID;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String Keywords) {
        this.Keywords = Keywords;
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

    /**
     * Stores the cursor value as given; nothing here derives it from a previous page, so the
     * caller has to carry it across requests.
     */
    public void setMaxID(String MaxID) {
        this.MaxID = MaxID;
    }

    /**
     * Prints all five fields, each quoted, e.g. Keywords='wolf', PageNum='1'. A null field shows
     * as 'null' inside the quotes, which makes unset values visible in logs.
     */
    @Override
    public String toString() {
        return "SearchLiveMemListPushEntity{" +
                "Token='" + Token + '\'' +
                ", Keywords='" + Keywords + '\'' +
                ", PageNum='" + PageNum + '\'' +
                ", PageSize='" + PageSize + '\'' +
                ", MaxID='" + MaxID + '\'' +
                '}';
    }
}
