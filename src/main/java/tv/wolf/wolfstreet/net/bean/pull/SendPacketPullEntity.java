package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of Redpackets/SendRedpackets: Status and Explain only.
 */
public class SendPacketPullEntity extends BaseBean {
}
