package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of System/SetMemberFeedback: Status and Explain only.
 */
public class FeedbackPullEntity extends BaseBean {
}
