package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Finance/GetMyPayLog: Token, Pagenum and Pagesize.
 */
public class MypayLogPushEntity extends HomePushBean {
}
