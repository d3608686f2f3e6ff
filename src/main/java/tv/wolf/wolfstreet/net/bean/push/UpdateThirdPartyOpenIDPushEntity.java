/*
 * Carries a token and up to four third-party OpenID strings (QQ, Weibo, Weixin, Alipay) for one
 * request. Each is a plain String property with no checks, so any that is left unset stays null.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class UpdateThirdPartyOpenIDPushEntity {
    private String Token;
    private String QQOpenID;
    private String WeiboOpenID;
    private String WeixinOpenID;
    private String AlipayOpenID;

    public String getWeixinOpenID() {
        return WeixinOpenID;
    }

    public void setWeixinOpenID(String weixinOpenID) {
        WeixinOpenID = weixinOpenID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getQQOpenID() {
        return QQOpenID;
    }

    /**
     * The parameter has the same name as the field, so this. is needed here; the other setters
     * assign directly.
     */
    public void setQQOpenID(String QQOpenID) {
        this.QQOpenID = QQOpenID;
    }

    public String getWeiboOpenID() {
        return WeiboOpenID;
    }

    public void setWeiboOpenID(String weiboOpenID) {
        WeiboOpenID = weiboOpenID;
    }

    public String getAlipayOpenID() {
        return AlipayOpenID;
    }

    public void setAlipayOpenID(String alipayOpenID) {
        AlipayOpenID = alipayOpenID;
    }
}
