/*
 * Pairs a LoginType string with an OpenID string. Both are stored as given and read back
 * unchanged, and stay null until set.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class ExistsThirdPartyOpenIDPushEntity {
    private String LoginType;
    private String OpenID;

    public String getLoginType() {
        return LoginType;
    }

    public void setLoginType(String LoginType) {
        this.LoginType = LoginType;
    }

    public String getOpenID() {
        return OpenID;
    }

    public void setOpenID(String OpenID) {
        this.OpenID = OpenID;
    }
}
