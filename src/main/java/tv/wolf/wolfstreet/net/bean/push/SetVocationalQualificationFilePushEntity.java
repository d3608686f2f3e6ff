/*
 * Request body for a qualification application: applicant fields plus a list of images, each with
 * its format. MechanismDataPushEntity and WolfPersonalAutPushEntity extend it with their own
 * fields. Gson serializes the inherited private fields under the same names, and skips any left
 * null.
 */
package tv.wolf.wolfstreet.net.bean.push;

import java.util.List;

/**
 * Body of Auth/SetVocationalQualificationFile: applicant data plus the Base64 images in ImageList.
 */
public class SetVocationalQualificationFilePushEntity {

    private String Token;
    private String RealName;
    private String Mobile;
    /**
     * VerifyCode is sent alongside Mobile, the number it belongs to.
     */
    private String VerifyCode;
    private String OrganizationName;
    private String CertificateNo;
    /**
     * setImageList stores the caller's list by reference, so items added to that list before the
     * request is serialized are sent too.
     */
    private List<ImageListBean> ImageList;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setVerifyCode(String VerifyCode) {
        this.VerifyCode = VerifyCode;
    }

    public void setOrganizationName(String OrganizationName) {
        this.OrganizationName = OrganizationName;
    }

    public void setCertificateNo(String CertificateNo) {
        this.CertificateNo = CertificateNo;
    }

    public void setImageList(List<ImageListBean> ImageList) {
        this.ImageList = ImageList;
    }

    /**
     * One uploaded image. Image holds the encoded data and ImageFormat names its format, so each
     * entry sets both.
     */
    public static class ImageListBean {
        private String Image;
        private String ImageFormat;

        public void setImage(String Image) {
            this.Image = Image;
        }

        public void setImageFormat(String ImageFormat) {
            this.ImageFormat = ImageFormat;
        }
    }
}
