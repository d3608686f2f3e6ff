/*
 * Holds a password change request as three Strings: the account identifier, the verification code
 * the user received, and the new password, each passed through its getter and setter unchanged.
 */
package tv.wolf.wolfstreet.net.bean.push;

/**
 * 修改密码
 */
public class ModifyPwdPushEntity {

    /**
     * 账号名：昵称|手机号|邮件地址（三选其一）
     */
    private String Account;
    /**
     * 收到验证短信/邮件时显示的验证码
     */
    private String VerifyCode;
    /**
     * 新密码（MD5）
     */
    private String NewPwd;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }

    public String getNewPwd() {
        return NewPwd;
    }

    public void setNewPwd(String newPwd) {
        NewPwd = newPwd;
    }
}
