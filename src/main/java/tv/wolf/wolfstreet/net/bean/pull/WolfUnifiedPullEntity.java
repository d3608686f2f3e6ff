package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Common reply whose callers compare Status as an int (0 = success), with the Explain text.
 */
public class WolfUnifiedPullEntity {

    private int Status;
    private String Explain;

    public int getStatus() {
        return Status;
    }

    public String getExplain() {
        return Explain;
    }
}
