/*
 * Carries only a Token string, which stays null until setToken is called.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class HomeHotPushBean {

    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
