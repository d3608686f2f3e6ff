/*
 * Holds the values for a credential login request: an account name and password plus five Jpush
 * device fields. Each field is a String that stays null until its setter runs. Nothing is derived
 * or checked, and each getter returns exactly what the matching setter last stored, so callers
 * fill the object field by field before passing it on.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class LoginPushEntity {
    /**
     * 登陆名：昵称或手机号或邮件名
     */
    private String UserName;
    /**
     * 密码
     */
    private String LoginPwd;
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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getLoginPwd() {
        return LoginPwd;
    }

    /**
     * Stores the password string unchanged; any hashing or encoding has to happen before this
     * call, since nothing in this class transforms it.
     */
    public void setLoginPwd(String loginPwd) {
        LoginPwd = loginPwd;
    }

    public String getJpushRegID() {
        return JpushRegID;
    }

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
