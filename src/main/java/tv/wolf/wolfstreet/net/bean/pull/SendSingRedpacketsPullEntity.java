package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of Redpackets/SendSingRedpackets: Status ("42001" = balance too low) and Explain.
 */
public class SendSingRedpacketsPullEntity extends BaseBean {
}
