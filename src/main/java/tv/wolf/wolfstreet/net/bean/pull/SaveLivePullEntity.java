package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of Live/Room/SaveRecord: Status and Explain only.
 */
public class SaveLivePullEntity extends BaseBean {
}
