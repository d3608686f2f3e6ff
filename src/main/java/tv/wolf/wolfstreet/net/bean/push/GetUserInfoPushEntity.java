package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Member/GetMemberInfo2: Token only.
 */
public class GetUserInfoPushEntity extends HomeHotPushBean {
}
