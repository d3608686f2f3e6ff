package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of the profile updates (head image, nickname, signature, details): Status and Explain only.
 */
public class PersonInfoPullEntity extends BaseBean {
}
