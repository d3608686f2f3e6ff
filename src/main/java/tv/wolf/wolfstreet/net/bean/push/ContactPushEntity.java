/*
 * Holds a Token together with Page and Number for a paged request, all as Strings.
 * GetFansPushEntity carries the same paging pair as ints instead.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class ContactPushEntity {
    private String Token;
    private String Page;
    private String Number;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getPage() {
        return Page;
    }

    public void setPage(String Page) {
        this.Page = Page;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }
}
