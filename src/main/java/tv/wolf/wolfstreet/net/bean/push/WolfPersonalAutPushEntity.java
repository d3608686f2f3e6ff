package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Auth/SetPersonalAuthFile: the qualification fields (OrganizationName left unset, so not sent) plus IsHide and Description.
 */
public class WolfPersonalAutPushEntity extends SetVocationalQualificationFilePushEntity {

    private boolean IsHide;
    private String Description;

    public void setIsHide(boolean IsHide) {
        this.IsHide = IsHide;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
