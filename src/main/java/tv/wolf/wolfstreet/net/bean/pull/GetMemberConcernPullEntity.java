package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of Personal/GetMemberConcern: the relationship code ("1".."9") between the caller and byMemberCode.
 */
public class GetMemberConcernPullEntity extends BaseBean {

    private String RelationshipType;

    public String getRelationshipType() {
        return RelationshipType;
    }
}
