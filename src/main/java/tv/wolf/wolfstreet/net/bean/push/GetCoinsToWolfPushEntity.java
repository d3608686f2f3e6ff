/*
 * Pairs a Token with a WolfCoins amount held as a String, so a numeric amount must be converted to
 * text before it is set.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class GetCoinsToWolfPushEntity {
    private String Token;
    private String WolfCoins;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getWolfCoins() {
        return WolfCoins;
    }

    public void setWolfCoins(String WolfCoins) {
        this.WolfCoins = WolfCoins;
    }
}
