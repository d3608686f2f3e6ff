/*
 * Collects the profile fields for a personal-info update: head image and its format, nickname,
 * sex, constellation, location, signature, and the token that identifies the user. All ten fields
 * are Strings with plain accessors and no checks, so any field left unset stays null when the
 * entity is passed on.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class PersonInfoPushEntity {
    /**
     * 头像
     */

    private String HeadImage;

    /**
     * 图片格式
     */
    private String ImageFormat;
    /**
     * 昵称
     */
    private String Nickname;
    /**
     * 性别
     */
    private String Sex;
    /**
     * 星座
     */
    private String Constellation;
    /**
     * 国家
     */
    private String Country;
    /**
     * 省
     */
    private String Province;
    /**
     * 城市
     */
    private String City;
    /**
     * 个性签名
     */
    private String Signature;
    /**
     * 用户令牌
     */
    private String Token;

    public String getImageFormat() {
        return ImageFormat;
    }

    /**
     * ImageFormat describes HeadImage, but the two are set separately, so a caller changing the
     * image should set both to keep them consistent.
     */
    public void setImageFormat(String imageFormat) {
        ImageFormat = imageFormat;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    /**
     * Stores the image string as given; whatever encoding it carries has to be produced before
     * this call.
     */
    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getConstellation() {
        return Constellation;
    }

    public void setConstellation(String constellation) {
        Constellation = constellation;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
