package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of follow and unfollow (Personal/SetFollow, Personal/DeleteFollow): Status and Explain only.
 */
public class DeleteFollowPullEntity extends BaseBean {
}
