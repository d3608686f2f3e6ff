/*
 * Request body for searching members, filled through setters and sent by Gson under the exact
 * field names.
 */
package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Personal/SearchMember: Token and Keywords.
 */
public class SearchFieldControlPushEntity {

    private String Token;
    private String Keywords;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setKeywords(String Keywords) {
        this.Keywords = Keywords;
    }
}
