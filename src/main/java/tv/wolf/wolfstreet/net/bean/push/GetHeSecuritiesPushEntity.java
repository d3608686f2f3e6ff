package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Securities/GetHeSecurities: Token and the ByMemberCode whose list is wanted.
 */
public class GetHeSecuritiesPushEntity extends DeleteFollowPushEntity {
}
