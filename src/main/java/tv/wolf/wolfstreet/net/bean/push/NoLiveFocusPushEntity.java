package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of SetFollow, SetBlacklist and DeleteFollow sent from rooms and lists: Token and ByMemberCode.
 */
public class NoLiveFocusPushEntity extends DeleteFollowPushEntity {
}
