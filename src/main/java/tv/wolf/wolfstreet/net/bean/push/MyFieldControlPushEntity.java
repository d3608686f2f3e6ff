package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Personal/GetMyFildControl: Token only.
 */
public class MyFieldControlPushEntity extends HomeHotPushBean {
}
