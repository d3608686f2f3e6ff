package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Finance/GetMyPayLog: Token only.
 */
public class MypayLogPushEntity extends HomeHotPushBean {
}
