package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of Personal/SetFollow when following from a contribution list or a room: Status and Explain only.
 */
public class NoLiveFocusPullEntity extends BaseBean {
}
