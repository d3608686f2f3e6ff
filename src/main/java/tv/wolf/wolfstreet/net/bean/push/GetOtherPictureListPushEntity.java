/*
 * Holds a Token, a ByMemberCode and the paging values PageNum, PageSize and MaxID, all as Strings,
 * for a paged request. Its paging fields match ConcernMapPushBean, with ByMemberCode added.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class GetOtherPictureListPushEntity {

    private String Token;
    private String ByMemberCode;
    private String PageNum;
    private String PageSize;
    /**
     * MaxID is kept separate from PageNum, so one request can carry both. Neither value is checked
     * here.
     */
    private String MaxID;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getByMemberCode() {
        return ByMemberCode;
    }

    public void setByMemberCode(String ByMemberCode) {
        this.ByMemberCode = ByMemberCode;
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

    /**
     * Prints all five fields in declaration order, with null for any left unset.
     */
    @Override
    public String toString() {
        return "GetOtherPictureListPushEntity{" +
                "Token='" + Token + '\'' +
                ", ByMemberCode='" + ByMemberCode + '\'' +
                ", PageNum='" + PageNum + '\'' +
                ", PageSize='" + PageSize + '\'' +
                ", MaxID='" + MaxID + '\'' +
                '}';
    }
}
