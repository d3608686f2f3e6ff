/*
 * Pairs an Account string with an IsCheck flag. Because IsCheck is a primitive boolean, it reads
 * false until setIsCheck(true) is called.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class GetVerificationPushEntity {
    private String Account;
    private boolean IsCheck;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public boolean getIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(boolean IsCheck) {
        this.IsCheck = IsCheck;
    }
}
