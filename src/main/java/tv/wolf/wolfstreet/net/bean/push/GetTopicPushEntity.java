package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Live/Room/GetTopics: Token only.
 */
public class GetTopicPushEntity extends HomeHotPushBean {
}
