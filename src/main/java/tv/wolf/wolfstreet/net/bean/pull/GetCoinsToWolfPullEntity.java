package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of Finance/SetWolfCoinsToWolfDou: Status and Explain only.
 */
public class GetCoinsToWolfPullEntity extends BaseBean {
}
