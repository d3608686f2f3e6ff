package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Auth/SetOrgAuthFile: the qualification fields (OrganizationName, ImageList...) plus OfficialWebsite.
 */
public class MechanismDataPushEntity extends SetVocationalQualificationFilePushEntity {

    private String OfficialWebsite;

    public void setOfficialWebsite(String OfficialWebsite) {
        this.OfficialWebsite = OfficialWebsite;
    }
}
