/*
 * Request body for adding a security by its number or name, filled through setters and sent by
 * Gson under these field names.
 */
package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Securities/SetSecurities: Token and SecuritiesNoOrName.
 */
public class SetSecuritiesPushEntity {

    private String Token;
    private String SecuritiesNoOrName;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setSecuritiesNoOrName(String SecuritiesNoOrName) {
        this.SecuritiesNoOrName = SecuritiesNoOrName;
    }
}
