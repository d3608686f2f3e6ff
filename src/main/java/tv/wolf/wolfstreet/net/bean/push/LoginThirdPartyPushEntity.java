/*
 * Carries a third-party login request: the provider type and the account's OpenID, plus the same
 * five Jpush device fields as the credential login holder. All seven fields are plain Strings with
 * no defaults, so any field left unset stays null. Getters and setters pass values through
 * untouched.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class LoginThirdPartyPushEntity {

    /**
     * 第三方登陆标识，如果第三方登录，此值为要登录的第三方类型，否则为空.QQ-qq;微信-weixin;微博-weibo;支付宝-zfb
     */
    private String LoginType;
    /**
     * 第三方登陆ID，如果第三方登录，此值为要登录的第三方登录ID，否则为空
     */
    private String OpenID;
    /**
     * 激光推送注册ID
     */
    private String JpushRegID;
    /**
     * 激光推送设备IMEI码
     */
    private String JpushIMEI;
    /**
     * 激光推送设备ID
     */
    private String JpushDeviceID;
    /**
     * 激光推送设备系统版本
     */
    private String JpushVersion;
    /**
     * 激光推送设备平台
     */
    private String JpushPlatform;

    public String getLoginType() {
        return LoginType;
    }

    /**
     * The value is not checked against the provider codes listed on the field; an unknown or empty
     * type is stored as given.
     */
    public void setLoginType(String loginType) {
        LoginType = loginType;
    }

    public String getOpenID() {
        return OpenID;
    }

    /**
     * OpenID pairs with LoginType; setting one without the other leaves the pair incomplete, and
     * nothing here detects that.
     */
    public void setOpenID(String openID) {
        OpenID = openID;
    }

    public String getJpushRegID() {
        return JpushRegID;
    }

    public void setJpushRegID(String jpushRegID) {
        JpushRegID = jpushRegID;
    }

    public String getJpushIMEI() {
        return JpushIMEI;
    }

    public void setJpushIMEI(String jpushIMEI) {
        JpushIMEI = jpushIMEI;
    }

    public String getJpushDeviceID() {
        return JpushDeviceID;
    }

    public void setJpushDeviceID(String jpushDeviceID) {
        JpushDeviceID = jpushDeviceID;
    }

    public String getJpushVersion() {
        return JpushVersion;
    }

    public void setJpushVersion(String jpushVersion) {
        JpushVersion = jpushVersion;
    }

    public String getJpushPlatform() {
        return JpushPlatform;
    }

    public void setJpushPlatform(String jpushPlatform) {
        JpushPlatform = jpushPlatform;
    }
}
