package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Finance/GetConversionLog: Token only.
 */
public class GetConversionLogPushEntity extends HomeHotPushBean {
}
