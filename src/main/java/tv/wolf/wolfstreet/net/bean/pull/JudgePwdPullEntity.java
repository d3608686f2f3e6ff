package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of Live/Room/JudgePassword: Status and Explain only.
 */
public class JudgePwdPullEntity extends BaseBean {
}
