/*
 * Carries a token, the old password and a LoginPwd value for a password update; each is a plain
 * String with a getter and setter and no checks.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class UpdatePwdPushEntity {
    private String Token;
    private String OldPwd;
    private String LoginPwd;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getOldPwd() {
        return OldPwd;
    }

    public void setOldPwd(String oldPwd) {
        OldPwd = oldPwd;
    }

    public String getLoginPwd() {
        return LoginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        LoginPwd = loginPwd;
    }
}
