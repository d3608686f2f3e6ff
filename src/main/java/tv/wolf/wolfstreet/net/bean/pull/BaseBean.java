package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Common reply with a String Status ("0" = success) and the server's Explain text.
 */
public class BaseBean {

    private String Status;
    private String Explain;

    public String getStatus() {
        return Status;
    }

    public String getExplain() {
        return Explain;
    }
}
