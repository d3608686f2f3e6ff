package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Auth/GetAuthStautsInfo: Token only.
 */
public class GetAuthStautsInfoPushEntity extends HomeHotPushBean {
}
