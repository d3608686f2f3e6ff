/*
 * Gathers the fields of an account registration request: phone and country code, password,
 * nickname and sex, data source and device details, head image, OpenIDs for four third-party
 * accounts, and five Jpush device fields. Twenty-one fields are Strings that start null; IsManual
 * is a primitive boolean that starts false. The type enforces no combination of filled fields, and
 * every accessor passes values through unchanged.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class RegisterPushEntity {
    /**
     * 国家区号
     */
    private String CountryCode;
    /**
     * 手机号
     */
    private String Mobile;
    /**
     * 密码密文（MD5）
     */
    private String LoginPwd;
    /**
     * 昵称
     */
    private String Nickname;
    /**
     * 是否手动录入昵称（true,false）
     */
    private boolean IsManual;
    /**
     * 性别
     */
    private String Sex;
    /**
     * 注册数据来源
     */
    private String DataSource;
    /**
     * 手机型号
     */
    private String PhoneCode;
    /**
     * 手机品牌
     */
    private String PhoneBrand;
    /**
     * 购买手机时的型号
     */
    private String PhoneModel;
    /**
     * 手机号
     */
    private String PhoneNumber;
    /**
     * 头像文件格式
     */
    private String ImageFormat;
    /**
     * 头像
     */
    private String HeadImage;
    /**
     * QQOpenID
     */
    private String QQOpenID;
    /**
     * 微信OpenID
     */
    private String WeixinOpenID;
    /**
     * 微博OpenID
     */
    private String WeiboOpenID;
    /**
     * 支付宝OpenID
     */
    private String AlipayOpenID;
    /**
     * 激光推送注册ID
     */
    private String JpushRegID;
    /**
     * 激光推送设备IMEI码
     */
    private String JpushIMEI;
    /**
     * 激光推送设备ID
     */
    private String JpushDeviceID;
    /**
     * 激光推送设备系统版本
     */
    private String JpushVersion;
    /**
     * 激光推送设备平台
     */
    private String JpushPlatform;

    public String getCountryCode() {
        return CountryCode;
    }

    /**
     * CountryCode and Mobile are set separately and nothing joins them here; a code such as "86"
     * and the local number stay two separate Strings.
     */
    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getMobile() {
        return Mobile;
    }

    /**
     * Mobile and PhoneNumber are separate fields with no link between them; setting one leaves the
     * other unchanged.
     */
    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getLoginPwd() {
        return LoginPwd;
    }

    /**
     * Stores the string exactly as passed; no digest is computed in this class, so any hashing
     * happens before this call.
     */
    public void setLoginPwd(String loginPwd) {
        LoginPwd = loginPwd;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    /**
     * The getter is named getIsManual rather than isManual. When the flag is unset it returns
     * false, so the flag reads true only if a caller sets it.
     */
    public boolean getIsManual() {
        return IsManual;
    }

    public void setIsManual(boolean IsManual) {
        this.IsManual = IsManual;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getDataSource() {
        return DataSource;
    }

    public void setDataSource(String dataSource) {
        DataSource = dataSource;
    }

    public String getPhoneCode() {
        return PhoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        PhoneCode = phoneCode;
    }

    public String getPhoneBrand() {
        return PhoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        PhoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return PhoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        PhoneModel = phoneModel;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getImageFormat() {
        return ImageFormat;
    }

    /**
     * ImageFormat and HeadImage are set independently; nothing checks that the format matches the
     * image.
     */
    public void setImageFormat(String imageFormat) {
        ImageFormat = imageFormat;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    public String getQQOpenID() {
        return QQOpenID;
    }

    /**
     * Uses this.QQOpenID because the parameter shares the field's name. The four OpenID setters
     * otherwise behave alike, each storing one provider's ID without touching the others.
     */
    public void setQQOpenID(String QQOpenID) {
        this.QQOpenID = QQOpenID;
    }

    public String getWeixinOpenID() {
        return WeixinOpenID;
    }

    public void setWeixinOpenID(String weixinOpenID) {
        WeixinOpenID = weixinOpenID;
    }

    public String getWeiboOpenID() {
        return WeiboOpenID;
    }

    public void setWeiboOpenID(String weiboOpenID) {
        WeiboOpenID = weiboOpenID;
    }

    public String getAlipayOpenID() {
        return AlipayOpenID;
    }

    public void setAlipayOpenID(String alipayOpenID) {
        AlipayOpenID = alipayOpenID;
    }

    public String getJpushRegID() {
        return JpushRegID;
    }

    /**
     * The five Jpush fields here have the same names and types as those on the two login entities,
     * so the same device values can be copied into each.
     */
    public void setJpushRegID(String jpushRegID) {
        JpushRegID = jpushRegID;
    }

    public String getJpushIMEI() {
        return JpushIMEI;
    }

    public void setJpushIMEI(String jpushIMEI) {
        JpushIMEI = jpushIMEI;
    }

    public String getJpushDeviceID() {
        return JpushDeviceID;
    }

    public void setJpushDeviceID(String jpushDeviceID) {
        JpushDeviceID = jpushDeviceID;
    }

    public String getJpushVersion() {
        return JpushVersion;
    }

    public void setJpushVersion(String jpushVersion) {
        JpushVersion = jpushVersion;
    }

    public String getJpushPlatform() {
        return JpushPlatform;
    }

    public void setJpushPlatform(String jpushPlatform) {
        JpushPlatform = jpushPlatform;
    }
}
