/*
 * Runs the organization verification form: it collects six text fields and three photos, requests
 * an SMS verification code, and posts everything to the server. A single TextWatcher copies every
 * field into string fields on each edit and enables submit only when all text and all three photo
 * slots are filled; setImage re-runs that same check after each photo. A slot is chosen by storing
 * the clicked view's id before launching the camera or album, and onActivityResult decodes the
 * result into the shared bitmap field just before setImage consumes it. A Handler drives a
 * per-second countdown that blocks repeat code requests.
 */
package tv.wolf.wolfstreet.view.personal.personInfo.authentication.mechanism;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.WolfUnifiedPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;
import tv.wolf.wolfstreet.net.bean.push.MechanismDataPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ActionSheetDialog;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.widget.CustomEdittext;

/**
 * Registers itself as the click listener for the send-code, submit and photo views, and dispatches
 * in onClick on the view id.
 */
public class MechanismActivity extends BaseNoSwipbackActivity {
    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.et_name)
    CustomEdittext etName;
    @InjectView(R.id.et_number)
    CustomEdittext etNumber;
    @InjectView(R.id.tv_send_code)
    TextView tvSendCode;
    @InjectView(R.id.et_code)
    CustomEdittext etCode;
    @InjectView(R.id.et_mechanism_name)
    CustomEdittext etMechanismName;
    @InjectView(R.id.et_official_website)
    CustomEdittext etOfficialWebsite;
    @InjectView(R.id.et_business_registration_number)
    CustomEdittext etBusinessRegistrationNumber;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.sdv_personal_aut_1)
    ImageView sdvPersonalAut1;
    @InjectView(R.id.sdv_personal_aut_2)
    ImageView sdvPersonalAut2;
    @InjectView(R.id.sdv_personal_aut_3)
    ImageView sdvPersonalAut3;
    /**
     * Request codes for the camera and album intents, used by onActivityResult to decide where to
     * read the image from. Each camera code pairs with its own temp file, but all three slots
     * share the single album code. setImage always takes the slot from id, never from the code.
     */
    private final int REQUEST_CODE_CAPTURE_CAMEIA_ONE = 1;//拍照1
    private final int REQUEST_CODE_CAPTURE_CAMEIA_TWO = 2;//拍照2
    private final int REQUEST_CODE_CAPTURE_CAMEIA_THREE = 3;//拍照3
    private final int REQUEST_CODE_PICK_IMAGE_ONE = 4;//照片返回码1
    /**
     * Holds the current image of each filled slot, in slot order. Picking again for a slot
     * replaces that slot's entry.
     */
    private List<MechanismDataPushEntity.ImageListBean> listBeen;
    /**
     * Fixed three-slot store that backs listBeen. Index 0, 1 and 2 match photo views one, two and
     * three, and a null entry means that slot has no image yet.
     */
    private MechanismDataPushEntity.ImageListBean[] slotImages = new MechanismDataPushEntity.ImageListBean[3];
    /**
     * Id of the photo view clicked last. onClick sets it before the user picks camera or album,
     * and setImage reads it to pick the slot.
     */
    private int id;
    /**
     * Last decoded image. onActivityResult writes it and setImage reads it in the same call chain.
     */
    private Bitmap bitmap;
    private Uri uri;
    /**
     * The isShowImage flags record which photo slots are filled, for the submit check. isCheck is
     * true while the resend countdown runs and blocks another code request.
     */
    private boolean isShowImage1,isShowImage2,isShowImage3,isCheck;
    /**
     * Trimmed copies of the text fields, refreshed by tw on every edit. They stay null until the
     * first edit in any field.
     */
    private String name;
    private String code;
    private String phoneNub;
    private String mechanismName;
    private String officialWebsite;
    private String businessRegNub;
    private String SAVE_LOGIN_INFO_TOKEN = "Token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_mechanism);
        // Views must be bound before initListener runs, or its listener calls would hit null
        // fields.
        ButterKnife.inject(this);
        setImage(null,getResources().getDrawable(R.drawable.nav_back_btn_selector) , null, null, "机构认证");
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending countdown message so the handler stops updating tvSendCode once the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initListener() {
        // listBeen is created here, so setImage relies on onCreate having run. All six fields
        // share one watcher, so any edit re-checks the whole form.
        listBeen = new ArrayList<>();
        tvSendCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        sdvPersonalAut1.setOnClickListener(this);
        sdvPersonalAut2.setOnClickListener(this);
        sdvPersonalAut3.setOnClickListener(this);
        etName.addTextChangedListener(tw);
        etNumber.addTextChangedListener(tw);
        etCode.addTextChangedListener(tw);
        etMechanismName.addTextChangedListener(tw);
        etOfficialWebsite.addTextChangedListener(tw);
        etBusinessRegistrationNumber.addTextChangedListener(tw);
    }

    /**
     * Seconds left in the resend countdown, shared with handler. It is put back to 15 when the
     * countdown ends.
     */
    int count = 15;
    /**
     * Each message 0 decrements count, shows the remaining seconds and reposts itself one second
     * later. For example, the first tick arrives 1 s after the request and shows 14, and the
     * fifteenth shows 0. The sixteenth, about 16 s after the click, sees count 0, restores the
     * button and clears isCheck.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (count > 0) {
                        --count;
                        tvSendCode.setText(count + "s后重试");
                        tvSendCode.setTextColor(getResources().getColor(R.color.grey_letter));
                        tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_by_gray_background));
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        count = 15;
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setTextColor(Color.WHITE);
                        tvSendCode.setBackground(getResources().getDrawable(R.drawable.btn_dianjiqian_selector));
                        isCheck = false;
                    }
                    break;

            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
            case R.id.tv_send_code:
                //发送验证码

                if (TextUtils.isEmpty(phoneNub)) {
                    ToastUtil.showToastOnly(this, getString(R.string.personal_is_null));
                } else if (!CommUtil.getInstance().isPhoneNumber(phoneNub)) {
                    ToastUtil.showToastOnly(this, getString(R.string.personal_is_phone_nub));
                } else {
                    // isCheck is set right after the request is issued, whatever the server later
                    // answers. A second tap during the countdown therefore only shows a toast.
                    if (!isCheck) {
                        GetVerificationPushEntity entity = new GetVerificationPushEntity();
                        entity.setIsCheck(true);
                        entity.setAccount(phoneNub);
                        // The request is described by overriding getObservable, and the reply is
                        // handled in onNext. No further call is made on the instance here.
                        new PostUtils(getApplicationContext()) {
                            @Override
                            public rx.Observable getObservable(HttpService methods) {
                                return methods.getVerificationCode(entity);
                            }

                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                GetVerificationPullEntity pullEntity = (GetVerificationPullEntity) o;
                                // Status 0 means the code was sent. Any other status shows the
                                // server's explain text instead.
                                if (pullEntity.getStatus() == 0) {
                                    ToastUtil.showToastOnly(MechanismActivity.this, getString(R.string.personal_get_code));
                                } else {
                                    ToastUtil.showToastOnly(MechanismActivity.this, pullEntity.getExplain());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        };

                        // Starts the countdown, so the first tick comes one second after the tap.
                        handler.sendEmptyMessageDelayed(0, 1000);
                        isCheck = true;

                    } else {
                        Toast.makeText(this, "请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.sdv_personal_aut_1:
                // Offers camera or album. The camera is told to write to tempPath so that
                // onActivityResult can read the photo back from that file.
                new ActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        CommUtil.getImageFromCamera(MechanismActivity.this, REQUEST_CODE_CAPTURE_CAMEIA_ONE, WolfStreetApplication.tempPath);

                                    }
                                })
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        CommUtil.getImageFromAlbum(MechanismActivity.this, REQUEST_CODE_PICK_IMAGE_ONE);
                                    }
                                }).show();
                // Stored when show() returns, before the user picks an item, so setImage later
                // knows the image belongs to slot one.
                id = v.getId();

                break;
            case R.id.sdv_personal_aut_2:
                // Same flow as slot one, but with camera code two and tempPath2. The album item
                // still uses the shared album code.
                new ActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        CommUtil.getImageFromCamera(MechanismActivity.this, REQUEST_CODE_CAPTURE_CAMEIA_TWO, WolfStreetApplication.tempPath2);

                                    }
                                })
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        CommUtil.getImageFromAlbum(MechanismActivity.this, REQUEST_CODE_PICK_IMAGE_ONE);
                                    }
                                }).show();
                // Marks slot two as the target for whichever image comes back next.
                id = v.getId();
                break;
            case R.id.sdv_personal_aut_3:
                // Same flow as slot one, but with camera code three and tempPath3. The album item
                // still uses the shared album code.
                new ActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        CommUtil.getImageFromCamera(MechanismActivity.this, REQUEST_CODE_CAPTURE_CAMEIA_THREE, WolfStreetApplication.tempPath3);

                                    }
                                })
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        CommUtil.getImageFromAlbum(MechanismActivity.this, REQUEST_CODE_PICK_IMAGE_ONE);
                                    }
                                }).show();
                // Marks slot three as the target for whichever image comes back next.
                id = v.getId();
                break;
            case R.id.tv_submit:
                // 机构认证数据提交
                final MechanismDataPushEntity dataPushEntity = new MechanismDataPushEntity();
                // Field values come from the copies tw made on the last edit. The button is
                // enabled only when every field and photo is present.
                dataPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                dataPushEntity.setRealName(name);
                dataPushEntity.setMobile(phoneNub);
                dataPushEntity.setVerifyCode(code);
                dataPushEntity.setOrganizationName(mechanismName);
                dataPushEntity.setOfficialWebsite(officialWebsite);
                dataPushEntity.setCertificateNo(businessRegNub);
                // Images are sent in slot order.
                dataPushEntity.setImageList(listBeen);
                new PostUtils(getApplicationContext()) {
                    @Override
                    public rx.Observable getObservable(HttpService methods) {
                        return methods.postMechanismData(dataPushEntity);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        WolfUnifiedPullEntity unifiedEntity = (WolfUnifiedPullEntity) o;
                        // On status 0 it shows a success toast and closes the screen. Otherwise
                        // the server's explain text is shown and the form stays open for another
                        // try.
                        if (unifiedEntity.getStatus() == 0) {
                            ToastUtil.showToastOnly(getApplicationContext(), "提交成功");
                            finish();
                        } else {
                            ToastUtil.showToastOnly(getApplicationContext(), unifiedEntity.getExplain());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                };

                break;
        }
    }

    /**
     * Only afterTextChanged does work, and it reads the views directly instead of its argument,
     * which lets setImage call it with null.
     */
    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            name = etName.getText().toString().trim();
            phoneNub = etNumber.getText().toString().trim();
            code = etCode.getText().toString().trim();
            mechanismName = etMechanismName.getText().toString().trim();
            officialWebsite = etOfficialWebsite.getText().toString().trim();
            businessRegNub = etBusinessRegistrationNumber.getText().toString().trim();

            // The submit button is enabled only while all six fields and all three photo slots
            // are filled.
            if (name.length() > 0 && phoneNub.length() > 0 && code.length() > 0 && mechanismName.length() > 0 && officialWebsite.length() > 0
                    && businessRegNub.length() > 0 && isShowImage1 && isShowImage2 && isShowImage3) {
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_chengse_selector));
                tvSubmit.setEnabled(true);
            } else {
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_gray_background));
                tvSubmit.setEnabled(false);
            }
        }
    };

    /**
     * Decodes the returned image into bitmap, then calls setImage, which places it in the slot
     * recorded in id. Each branch returns early if decoding throws, so no flag or list entry
     * changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // An album result is used only when the intent carries a Uri. A pick that returns no data
        // leaves everything unchanged.
        if (requestCode == REQUEST_CODE_PICK_IMAGE_ONE) {
            //获取返回照片的URL
            if (data != null && data.getData() != null) {
                uri = data.getData();
                try {
                    // On FileNotFoundException, nothing is shown or stored.
                    bitmap = CommUtil.retrunURIBitmap(uri, MechanismActivity.this);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                setImage();

            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA_ONE) {
            // The camera result is read back from the same temp path that onClick passed to the
            // camera for slot one.
            if (resultCode == RESULT_OK) {
                // 传给系统的路径
                File file = new File(WolfStreetApplication.tempPath);
                uri = Uri.fromFile(file);

                try {
                    bitmap = CommUtil.retrunURIBitmap(uri, MechanismActivity.this);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                setImage();
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA_TWO) {
            // Reads slot two's photo from tempPath2, the file given to the camera in onClick.
            if (resultCode == RESULT_OK) {

                // 传给系统的路径
                File file = new File(WolfStreetApplication.tempPath2);
                uri = Uri.fromFile(file);
                try {
                    bitmap = CommUtil.retrunURIBitmap(uri, MechanismActivity.this);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                setImage();
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA_THREE) {
            // Reads slot three's photo from tempPath3, the file given to the camera in onClick.
            if(resultCode == RESULT_OK) {
                // 传给系统的路径
                File file = new File(WolfStreetApplication.tempPath3);
                uri = Uri.fromFile(file);
                try {
                    bitmap = CommUtil.retrunURIBitmap(uri, MechanismActivity.this);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                setImage();
            }

        }

    }

    /**
     * Shows the current bitmap in the slot chosen by id and marks it filled. It re-runs the submit
     * check, then stores the image as that slot's entry in the upload list.
     */
    public void setImage() {

        // slot stays -1 when id is none of the three photo views, and then the switch changes no
        // view.
        int slot = -1;
        switch (id) {
            case R.id.sdv_personal_aut_1:
                slot = 0;
                sdvPersonalAut1.setBackground(CommUtil.bitmapToDrawble(bitmap, MechanismActivity.this));
                isShowImage1 = true;
                // Re-runs the submit check now that this slot's flag is set. The same call follows
                // each slot below.
                tw.afterTextChanged(null);
                break;
            case R.id.sdv_personal_aut_2:
                slot = 1;
                sdvPersonalAut2.setBackground(CommUtil.bitmapToDrawble(bitmap, MechanismActivity.this));
                isShowImage2 = true;
                tw.afterTextChanged(null);
                break;
            case R.id.sdv_personal_aut_3:
                slot = 2;
                sdvPersonalAut3.setBackground(CommUtil.bitmapToDrawble(bitmap, MechanismActivity.this));
                isShowImage3 = true;
                tw.afterTextChanged(null);
                break;
        }

        // The entry is kept only when id matches a slot.
        MechanismDataPushEntity.ImageListBean imageListBean = new MechanismDataPushEntity.ImageListBean();

        // The bitmap is base64-encoded into the bean, and the format field is set to "jpg" for the
        // upload.
        imageListBean.setImage(CommUtil.getInstance().Bitmap2StrByBase64(bitmap));
        imageListBean.setImageFormat("jpg");
        if (slot >= 0) {
            slotImages[slot] = imageListBean;
        }
        // listBeen is rebuilt from slotImages rather than appended to, so picking a slot again
        // replaces its entry and the order follows the slots. For example, filling slot 3 then
        // slot 1 gives [slot 1, slot 3], and picking slot 1 again still leaves two entries.
        listBeen.clear();
        for (MechanismDataPushEntity.ImageListBean bean : slotImages) {
            if (bean != null) {
                listBeen.add(bean);
            }
        }

    }
}
