package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of System/SetSystemPushSetting: Status and Explain only.
 */
public class PushsettingPullEntity extends BaseBean {
}
