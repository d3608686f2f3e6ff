/*
 * Request body for removing a security, filled through setters and serialized by Gson with field
 * names as JSON keys.
 */
package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Securities/RomoveSecurities: Token and SecuritiesNo.
 */
public class RomoveSecuritiesPushEntity {

    private String Token;
    private String SecuritiesNo;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setSecuritiesNo(String SecuritiesNo) {
        this.SecuritiesNo = SecuritiesNo;
    }
}
