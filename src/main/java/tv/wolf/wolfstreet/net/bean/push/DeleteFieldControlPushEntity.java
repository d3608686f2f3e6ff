package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Personal/DeleteFieldControl: Token and the ManagerCode to remove.
 */
public class DeleteFieldControlPushEntity {

    private String Token;
    private String ManagerCode;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setManagerCode(String ManagerCode) {
        this.ManagerCode = ManagerCode;
    }
}
