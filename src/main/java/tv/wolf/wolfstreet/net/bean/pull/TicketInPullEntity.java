package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of Live/Room/TicketIn: Status and Explain only.
 */
public class TicketInPullEntity extends BaseBean {
}
