package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of Live/Room/Out: Status and Explain only.
 */
public class RoomOutPullEntity extends BaseBean {
}
