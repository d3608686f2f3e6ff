/*
 * Carries a change of mobile number: token, new number with its country code, password and a
 * verification code. All five fields are Strings with plain accessors. The number and country code
 * are kept apart, so a caller sets both, and nothing checks the code or password format.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class UpdateMobilePushEntity {
    /**
     * 用户令牌
     */
    private String Token;
    /**
     * 新的手机号
     */
    private String NewMobile;
    /**
     * 密码密文（MD5）
     */
    private String LoginPwd;
    /**
     * 验证码
     */
    private String VerifyCode;

    /**
     * 国家区号
     */
    private String CountryCode;

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getNewMobile() {
        return NewMobile;
    }

    public void setNewMobile(String newMobile) {
        NewMobile = newMobile;
    }

    public String getLoginPwd() {
        return LoginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        LoginPwd = loginPwd;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }
}
