/*
 * Request body for setting a price, sent by Gson. Price is a String, so it goes out as a JSON
 * string.
 */
package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Securities/SetPrice: Token and Price.
 */
public class SetPricePushEntity {

    private String Token;
    private String Price;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }
}
