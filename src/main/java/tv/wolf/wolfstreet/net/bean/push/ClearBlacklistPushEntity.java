package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of ClearBlacklist (Personal/DeleteFollow with no ByMemberCode): Token only.
 */
public class ClearBlacklistPushEntity extends HomeHotPushBean {
}
