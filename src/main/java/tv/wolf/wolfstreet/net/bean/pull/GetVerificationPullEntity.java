package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of the verification-code and password endpoints: the int-status shape of WolfUnifiedPullEntity.
 */
public class GetVerificationPullEntity extends WolfUnifiedPullEntity {
}
