/*
 * Runs the registration screen, where a user picks an avatar, enters a nickname and a password
 * twice, and submits. onCreate builds a RegisterPresenter, whose constructor calls setPresenter
 * back, so mPresenter is set before any click can reach onClick. Submitting validates the input,
 * shows the shared dialog, builds a RegisterPushEntity with setRegisterInfo and hands it to the
 * presenter. The presenter later calls setContent with the server reply and dismisses the dialog.
 * The avatar passes through onActivityResult: camera or album, then a crop, then a base64 string
 * kept in base64Image for the next submit.
 */
package tv.wolf.wolfstreet.view.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import java.io.File;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.RegisterPushEntity;
import tv.wolf.wolfstreet.util.ActionSheetDialog;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.Preference;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.login.SaveLoginInformation;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.widget.CustomEdittext;

public class RegisterActivity extends BaseNoSwipbackActivity implements RegisterContract.RegisterView{

    @InjectView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @InjectView(R.id.sdv_image)
    ImageView sdvImage;
    @InjectView(R.id.rel_personal_head)
    RelativeLayout relPersonalHead;
    @InjectView(R.id.tv_nickname)
    CustomEdittext tvNickname;
    @InjectView(R.id.et_new_pwd)
    CustomEdittext etNewPwd;
    @InjectView(R.id.et_again_pwdr)
    CustomEdittext etAgainPwdr;
    @InjectView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Set only through setPresenter, which the RegisterPresenter constructor calls from onCreate.
     */
    private RegisterContract.MyPresenter mPresenter;
    /**
     * Preference key under which onClick reads the phone number used for registration.
     */
    private String USER_PHONE_NUMBER = "number";
    /**
     * Base64 of the cropped avatar; it stays null until a crop is converted, and a null value is
     * passed on as the head image.
     */
    private String base64Image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        initListener();
        // The presenter is not kept here; the view receives it through setPresenter. The inherited
        // dialog is handed over so the presenter can dismiss what onClick shows.
        new RegisterPresenter(this, this,dialog);
    }

    private void initListener() {
        sdvImage.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        ivLoginBack.setOnClickListener(this);
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void setContent(MemberInfoPullEntity s) {
        // Status is compared as the string "0"; any other value shows the server's explain text
        // and keeps the screen open.
        if (s.getStatus().equals("0")){
            ToastUtil.showToastOnly(this,"注册成功");
            // Stores CommUtil.md5 of the trimmed password field under "password", the same
            // transform applied to the submitted password.
            Preference.putString("password", CommUtil.md5(etNewPwd.getText().toString().trim()));
            //保存登录信息
            new SaveLoginInformation(getApplicationContext(), s, new SaveLoginInformation.Finish() {
                @Override
                public void DoFinish() {
                    RegisterActivity.this.finish();
                    //登录成功后，进入到主页界面中
                    startActivity(new Intent(RegisterActivity.this,MainActivity.class));
                }
            });
        }else {
            ToastUtil.showToastOnly(this,s.getExplain());
        }
    }

    @Override
    public void setPresenter(RegisterContract.MyPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_login_back:
                    finish();
                    break;
                case R.id.tv_complete:
                    String nickName = tvNickname.getText().toString().trim();
                    String pwd = etNewPwd.getText().toString().trim();
                    String againPwd = etAgainPwdr.getText().toString().trim();
                    // Checks stop at the first failure: empty nickname or password, then a
                    // password under 8 characters after trimming, then a mismatch with the
                    // confirmation. For example, "abc1234" (7 characters) is refused for length
                    // even when both fields match, while "abc12345" moves on to the match check,
                    // which an empty confirmation fails.
                    if(TextUtils.isEmpty(nickName) || TextUtils.isEmpty(pwd)){
                        ToastUtil.showToastOnly(this,"昵称或密码不能为空");
                    }else {
                        if (pwd.length() < 8){
                            ToastUtil.showToastOnly(this,"密码不能少于八位");
                        }else if(!pwd.equals(againPwd)){
                            ToastUtil.showToastOnly(this,"两次输入的密码不一致");
                        }else {
                            // Shown before the request; RegisterPresenter dismisses it on
                            // completion or error.
                            dialog.show();
                            String md5Pwd = CommUtil.md5(pwd);
                            // The phone number is not entered on this screen; it is read from
                            // Preference under the number key.
                            String number = Preference.getString(USER_PHONE_NUMBER);
                            L.i("哈哈"+base64Image);
                            // The four social-account IDs are null for a manual registration, and
                            // base64Image may be null if no avatar was converted.
                            RegisterPushEntity entity = setRegisterInfo(this, nickName, number, md5Pwd, true, getString(R.string.android),
                                    base64Image, null, null, null, null);
                            mPresenter.register(entity);
                        }
                    }
                    break;

                case R.id.sdv_image:
                    // Neither back nor an outside touch closes the sheet; the camera choice passes
                    // WolfStreetApplication.tempPath, the same path onActivityResult reads later.
                    new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                            .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            CommUtil.getImageFromCamera(RegisterActivity.this,REQUEST_CODE_CAPTURE_CAMEIA,WolfStreetApplication.tempPath);
                                        }
                                    })
                            .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            CommUtil.getImageFromAlbum(RegisterActivity.this,REQUEST_CODE_PICK_IMAGE);
                                        }
                                    }).show();
                    break;
            }
    }

    /**
     * Request codes that route results in onActivityResult: camera 0, album 1, crop 3.
     */
    private final int REQUEST_CODE_CAPTURE_CAMEIA = 0;
    private final int REQUEST_CODE_PICK_IMAGE = 1;
    private final int REQ_CHOOSE_SMALL_PICTURE = 3;

    /**
     *  注册的实体类
     * @param context   传入的上下文
     * @param nickName  用户昵称
     * @param number    电话号码
     * @param md5Pwd     加密后的密码
     * @param isManual      是否手动注册
     * @param dataSource    注册设备平台
     * @param headImage     头像内容      Base64
     * @param qqID          QQ的OpenID
     * @param weiBo         微博的OpenID
     * @param weiXin        微信的OpenID
     * @param aliPay        支付宝的OpenID
     * @return              返回所需要的实体类对象
     */
    public RegisterPushEntity setRegisterInfo(Context context, String nickName, String number, String md5Pwd, Boolean isManual,
                                              String dataSource, String headImage, String qqID, String weiBo,
                                              String weiXin, String aliPay){
        RegisterPushEntity entity = new RegisterPushEntity();
        String jPushID = JPushInterface.getRegistrationID(context);  //极光推送 生成的 registionID
        entity.setJpushRegID(jPushID);
        entity.setJpushPlatform(context.getString(R.string.android));
        entity.setJpushVersion(context.getString(R.string.jpush_version));
        entity.setNickname(nickName);
        entity.setMobile(number);
        entity.setCountryCode("+86");
        entity.setLoginPwd(md5Pwd);
        entity.setIsManual(isManual);
        entity.setDataSource(dataSource);
        entity.setHeadImage(headImage);
        entity.setImageFormat("jpg");
        entity.setQQOpenID(qqID);
        entity.setWeiboOpenID(weiBo);
        entity.setWeixinOpenID(weiXin);
        entity.setAlipayOpenID(aliPay);
        // The phone code comes from CommUtil's device ID. The brand field joins manufacturer and
        // model with a dash, so MANUFACTURER "Maker" and MODEL "M1" give "Maker-M1", while the
        // phone model field receives the OS release string.
        entity.setPhoneCode(CommUtil.getInstance().getDeviceID(context));
        String phoneModel = android.os.Build.MODEL; //手机型号
        String androidVersion = android.os.Build.VERSION.RELEASE; //系统版本号
        String phoneBrand = android.os.Build.MANUFACTURER; //手机品牌
        entity.setPhoneBrand(phoneBrand+"-"+phoneModel);
        entity.setPhoneModel(androidVersion);
        return entity;
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_PICK_IMAGE){   //相册返回数据
            // This branch does not look at resultCode; a result with no data or no URI is ignored,
            // and otherwise the picked URI goes straight to the crop step.
            if (data != null && data.getData() != null){
                Uri uri = data.getData();
                CommUtil.startPhotoZoom(this,uri,REQ_CHOOSE_SMALL_PICTURE);
            }
        }else if(requestCode == REQUEST_CODE_CAPTURE_CAMEIA){  //拍照返回数据
            // Only a RESULT_OK capture is cropped, and the crop input is the file at tempPath
            // wrapped as a file URI.
            if (resultCode == RESULT_OK){
                CommUtil.startPhotoZoom(this,Uri.fromFile(new File(WolfStreetApplication.tempPath)),REQ_CHOOSE_SMALL_PICTURE);
            }
        }else if (requestCode == REQ_CHOOSE_SMALL_PICTURE) {     //裁剪的返回数据
            if (resultCode == RESULT_OK) {
                // The cropped image is read back from tempPath and shown rounded with 32 as the
                // rounding argument, then decoded and encoded to base64 for the next submit.
                ImageLoaderUtil.displayRoundImageLocal(WolfStreetApplication.tempPath,sdvImage,32);
                Bitmap bitmap;
                try {
                    bitmap = CommUtil.retrunBitmap(WolfStreetApplication.tempPath);
                    base64Image = CommUtil.Bitmap2StrByBase64(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
