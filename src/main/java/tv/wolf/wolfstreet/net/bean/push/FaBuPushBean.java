package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Talk/GetMyList: Token, PageNum, PageSize and MaxID, as in ConcernMapPushBean.
 */
public class FaBuPushBean extends ConcernMapPushBean {
}
