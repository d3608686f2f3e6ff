/*
 * Pairs an Account string with a VerifyCode string for one request. Both are stored as given, with
 * no checks, and stay null until set.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class CheckCodePushEntity {
    private String Account;
    private String VerifyCode;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setVerifyCode(String VerifyCode) {
        this.VerifyCode = VerifyCode;
    }
}
