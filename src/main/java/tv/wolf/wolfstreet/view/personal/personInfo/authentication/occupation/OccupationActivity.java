/*
 * Runs a screen that collects a name, phone number, SMS code, certificate number, a chosen
 * qualification and three photos, then uploads them in one request. A TextWatcher reads the four
 * text fields into fields and enables submit only when all are filled and all three photo slots
 * are shown. Tapping a photo slot records its view id, and the camera or album result is later
 * routed by that id into one of three fixed slots. Sending the code starts a Handler countdown
 * that blocks re-sending until it ends. Submit also requires a qualification to have been picked
 * in the dialog.
 */
package tv.wolf.wolfstreet.view.personal.personInfo.authentication.occupation;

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

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.WolfUnifiedPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;
import tv.wolf.wolfstreet.net.bean.push.SetVocationalQualificationFilePushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ActionSheetDialog;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.MyDialog;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.widget.CustomEdittext;

/**
 * Memo：职业认证
 */

public class OccupationActivity extends BaseNoSwipbackActivity {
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
    @InjectView(R.id.tv_qualifications)
    TextView tvQualifications;
    @InjectView(R.id.et_certificate_code)
    CustomEdittext etCertificateCode;
    @InjectView(R.id.sdv_personal_aut_1)
    ImageView sdvPersonalAut1;
    @InjectView(R.id.sdv_personal_aut_2)
    ImageView sdvPersonalAut2;
    @InjectView(R.id.sdv_personal_aut_3)
    ImageView sdvPersonalAut3;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    private Bitmap bitmap;
    private Uri uri;
    /**
     * Camera request codes 1 to 3 each map to one slot and its own temp file. The album code below
     * is shared by all three slots, so the album result relies on id to find its slot.
     */
    private final int REQUEST_CODE_CAPTURE_CAMEIA_ONE = 1;
    private final int REQUEST_CODE_CAPTURE_CAMEIA_TWO = 2;
    private final int REQUEST_CODE_CAPTURE_CAMEIA_THREE = 3;
    private final int REQUEST_CODE_PICK_IMAGE_ONE = 4;
    /**
     * Holds the current image of each filled slot, in slot order, and is sent as-is on submit.
     * Picking again for a slot replaces that slot's earlier entry.
     */
    private List<SetVocationalQualificationFilePushEntity.ImageListBean> listBeen = new ArrayList<SetVocationalQualificationFilePushEntity.ImageListBean>();
    /**
     * Index 0, 1 and 2 hold the upload entries for sdvPersonalAut1, 2 and 3. A null entry means
     * the slot has no image yet.
     */
    private SetVocationalQualificationFilePushEntity.ImageListBean[] slotBeans = new SetVocationalQualificationFilePushEntity.ImageListBean[3];
    /**
     * These four values are filled only by the TextWatcher. phoneNub stays null until a text field
     * first changes.
     */
    private String phoneNub;
    private String code;
    private String name;
    private String certificateCode;
    /**
     * The view id of the photo slot tapped last, read by setImage to pick the slot.
     */
    private int id;
    /**
     * True while the resend countdown runs. The send-code branch refuses to send while it is set.
     */
    private boolean isCheck;
    /**
     * Set once a photo is shown in the matching slot and never cleared. The TextWatcher reads
     * these flags.
     */
    private boolean isShowImage1;
    private boolean isShowImage2;
    private boolean isShowImage3;

    /**
     * Set once a qualification is picked and never reset. Submit is refused until it is true.
     */
    private boolean isSelect;
    /**
     * Seconds left on the resend countdown. The handler resets it to 60 when it reaches zero.
     */
    int count = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_occupation);
        //黄油刀注解
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "职业资格认证");
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick, so the handler does not touch views after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initListener() {
        tvSendCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        sdvPersonalAut1.setOnClickListener(this);
        sdvPersonalAut2.setOnClickListener(this);
        sdvPersonalAut3.setOnClickListener(this);
        // All four fields share one watcher, because each check re-reads every field rather than
        // using the changed text.
        etName.addTextChangedListener(tw);
        etCode.addTextChangedListener(tw);
        etCertificateCode.addTextChangedListener(tw);
        etNumber.addTextChangedListener(tw);
        tvQualifications.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
            case R.id.tv_send_code:
                // phoneNub comes from the watcher, so it can still be null here. TextUtils.isEmpty
                // treats null as empty.
                if (TextUtils.isEmpty(phoneNub)) {
                    ToastUtil.showToastOnly(this, getString(R.string.personal_is_null));
                } else if (!CommUtil.getInstance().isPhoneNumber(phoneNub)) {
                    ToastUtil.showToastOnly(this, getString(R.string.personal_is_phone_nub));
                } else if (isCheck) {
                    Toast.makeText(this, "请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    final GetVerificationPushEntity entity = new GetVerificationPushEntity();
                    entity.setIsCheck(true);
                    entity.setAccount(phoneNub);

                    // Requests the code for the phone number read by the watcher. A status of 0
                    // shows the success string, and any other status shows the server's explain
                    // text.
                    PostUtils postUtils = new PostUtils(getApplicationContext()) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            return methods.getVerificationCode(entity);
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            GetVerificationPullEntity pullEntity = (GetVerificationPullEntity) o;
                            if (pullEntity.getStatus() == 0) {
                                ToastUtil.showToastOnly(OccupationActivity.this, getString(R.string.personal_get_code));
                            } else {
                                ToastUtil.showToastOnly(OccupationActivity.this, pullEntity.getExplain());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    };
                    // The countdown starts when the button is tapped, whatever the response. The
                    // first tick comes after one second.
                    handler.sendEmptyMessageDelayed(0, 1000);
                    isCheck = true;
                }
                break;

            case R.id.sdv_personal_aut_1:
                new ActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                CommUtil.getImageFromCamera(OccupationActivity.this,
                                        REQUEST_CODE_CAPTURE_CAMEIA_ONE,
                                        WolfStreetApplication.tempPath);
                            }
                        })
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                CommUtil.getImageFromAlbum(OccupationActivity.this, REQUEST_CODE_PICK_IMAGE_ONE);
                            }
                        }).show();
                // Runs right after show(), before the user picks an option, so id already names
                // this slot when the result returns.
                id = v.getId();
                break;
            case R.id.sdv_personal_aut_2:
                new ActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                CommUtil.getImageFromCamera(OccupationActivity.this,
                                        REQUEST_CODE_CAPTURE_CAMEIA_TWO,
                                        WolfStreetApplication.tempPath2);
                            }
                        })
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // This slot also uses the shared album code, so the slot is found
                                // only through id.
                                CommUtil.getImageFromAlbum(OccupationActivity.this, REQUEST_CODE_PICK_IMAGE_ONE);
                            }
                        }).show();
                id = v.getId();

                break;
            case R.id.sdv_personal_aut_3:
                new ActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                CommUtil.getImageFromCamera(OccupationActivity.this,
                                        REQUEST_CODE_CAPTURE_CAMEIA_THREE,
                                        WolfStreetApplication.tempPath3);
                            }
                        })
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                CommUtil.getImageFromAlbum(OccupationActivity.this, REQUEST_CODE_PICK_IMAGE_ONE);
                            }
                        }).show();
                id = v.getId();
                break;
            case R.id.tv_submit:
                // isSelect is the only check made here. The text fields and photos are gated by
                // the watcher through tvSubmit's enabled state.
                if (isSelect) {
                    // The progress dialog is dismissed in onError and in onNetComplete.
                    this.dialog.show();
                    PostUtils postUtils = new PostUtils(getApplicationContext()) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            // Reads name, phone, code and certificate number as last captured by
                            // the watcher. It reads listBeen and the qualification label at the
                            // moment the request is built.
                            SetVocationalQualificationFilePushEntity filePushEntity = new SetVocationalQualificationFilePushEntity();
                            filePushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                            filePushEntity.setRealName(name);
                            filePushEntity.setMobile(phoneNub);
                            filePushEntity.setVerifyCode(code);
                            filePushEntity.setOrganizationName(tvQualifications.getText().toString().trim());
                            filePushEntity.setCertificateNo(certificateCode);
                            filePushEntity.setImageList(listBeen);
                            return methods.setVocationalQualificationFile(filePushEntity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dialog.dismiss();
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            WolfUnifiedPullEntity pullEntity = (WolfUnifiedPullEntity) o;
                            // Both outcomes show the server's explain text, but only status 0
                            // closes the screen.
                            if (pullEntity.getStatus() == 0) {
                                ToastUtil.showShort(getApplicationContext(), pullEntity.getExplain());
                                finish();
                            } else {
                                ToastUtil.showShort(getApplicationContext(), pullEntity.getExplain());
                            }
                        }

                        @Override
                        public void onNetComplete() {
                            super.onNetComplete();
                            dialog.dismiss();
                        }
                    };
                } else {
                    ToastUtil.showShort(getApplicationContext(), getString(R.string.personal_qrganizationName));
                }

                break;
            case R.id.tv_qualifications:
                MyDialog.ShowqualiDialog(this, getString(R.string.choose_quali), new MyDialog.CustomSelectorCallBack() {
                    @Override
                    public void getCallBackContent(int selectedPostion, String selectedContent) {
                        // The chosen label is later sent as the organization name, and isSelect
                        // unlocks submit.
                        tvQualifications.setText(selectedContent);
                        tvQualifications.setTextColor(getResources().getColor(R.color.grey_letter));
                        isSelect = true;
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album branch does not check resultCode. It treats a missing intent or missing data
        // Uri as a cancel and changes nothing.
        if (requestCode == REQUEST_CODE_PICK_IMAGE_ONE) {
            if (data != null && data.getData() != null) {
                uri = data.getData();
                try {
                    // If the file is not found, the result is dropped and setImage does not run.
                    bitmap = CommUtil.retrunURIBitmap(uri, this);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                setImage();
            }

        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA_ONE) {
            // Each camera branch runs only on RESULT_OK and reads the photo back from the fixed
            // temp path for that slot. As with the album branch, a missing file returns without
            // updating any slot.
            if (resultCode == RESULT_OK) {
                uri = Uri.fromFile(new File(WolfStreetApplication.tempPath));
                try {
                    bitmap = CommUtil.retrunURIBitmap(uri, this);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                setImage();
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA_TWO) {
            if (resultCode == RESULT_OK) {
                uri = Uri.fromFile(new File(WolfStreetApplication.tempPath2));
                try {
                    bitmap = CommUtil.retrunURIBitmap(uri, this);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                setImage();
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA_THREE) {
            if (resultCode == RESULT_OK) {
                uri = Uri.fromFile(new File(WolfStreetApplication.tempPath3));
                try {
                    bitmap = CommUtil.retrunURIBitmap(uri, this);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                setImage();
            }
        }
    }

    /**
     * Shows the latest bitmap in the slot chosen by id, marks that slot filled, rechecks the
     * submit state and stores the image as that slot's upload entry.
     */
    public void setImage() {

        // slot stays -1 if id matches none of the three image views.
        int slot = -1;
        switch (id) {
            case R.id.sdv_personal_aut_1:
                slot = 0;
                sdvPersonalAut1.setBackground(CommUtil.bitmapToDrawble(bitmap, this));
                isShowImage1 = true;
                // Passing null works because the watcher ignores its argument and re-reads all
                // fields. This re-runs the submit check now that the slot is filled.
                tw.afterTextChanged(null);
                break;
            case R.id.sdv_personal_aut_2:
                slot = 1;
                sdvPersonalAut2.setBackground(CommUtil.bitmapToDrawble(bitmap, this));
                isShowImage2 = true;
                tw.afterTextChanged(null);
                break;
            case R.id.sdv_personal_aut_3:
                slot = 2;
                sdvPersonalAut3.setBackground(CommUtil.bitmapToDrawble(bitmap, this));
                isShowImage3 = true;
                tw.afterTextChanged(null);
                break;
        }
        // The entry is kept only when id matches a slot.
        SetVocationalQualificationFilePushEntity.ImageListBean imageListBean = new SetVocationalQualificationFilePushEntity.ImageListBean();
        // Built from whatever bitmap holds, which is the one decoded just before this call in
        // onActivityResult.
        imageListBean.setImage(CommUtil.getInstance().Bitmap2StrByBase64(bitmap));
        imageListBean.setImageFormat("jpg");
        if (slot >= 0) {
            slotBeans[slot] = imageListBean;
        }
        // listBeen is rebuilt from slotBeans each time, so it stays in slot order with no
        // duplicates. For example, filling slot 3, then slot 1, then slot 3 again gives a list of
        // two entries: slot 1's image, then the newest slot 3 image.
        listBeen.clear();
        for (SetVocationalQualificationFilePushEntity.ImageListBean bean : slotBeans) {
            if (bean != null) {
                listBeen.add(bean);
            }
        }
    }

    /**
     * Drives the resend countdown, one message per second. When count is 60, the first tick shows
     * 59, and the 60th tick shows 0. The next tick restores the button and clears isCheck, so
     * re-sending is blocked for about 61 seconds.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (count > 0) {
                        count--;
                        tvSendCode.setText(count + "s后重试");
                        tvSendCode.setTextColor(getResources().getColor(R.color.grey_letter));
                        tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_by_gray_background));

                        // Each tick schedules the next, so only one chain runs at a time while
                        // isCheck blocks new sends.
                        handler.sendEmptyMessageDelayed(0, 1000);

                    } else {
                        // Ends the chain by not scheduling another tick, and restores the count
                        // for the next send.
                        count = 60;
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setTextColor(Color.WHITE);
                        tvSendCode.setBackground(getResources().getDrawable(R.drawable.btn_dianjiqian_selector));
                        isCheck = false;
                    }
                    break;


            }
        }
    };


    TextWatcher tw = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        // Stores the trimmed text of all four fields for the send-code and submit requests. It
        // then sets tvSubmit's look and enabled state from those values and the three image flags.
        @Override
        public void afterTextChanged(Editable s) {
            phoneNub = etNumber.getText().toString().trim();
            name = etName.getText().toString().trim();
            code = etCode.getText().toString().trim();
            certificateCode = etCertificateCode.getText().toString().trim();
            // When any field is empty, the submit button is disabled.
            if (phoneNub.length() > 0 && name.length() > 0 && code.length() > 0
                    && certificateCode.length() > 0) {
                // All three photos are needed. With only slots 1 and 2 filled, submit stays gray
                // and disabled even when every text field is filled.
                if (isShowImage1 && isShowImage2 && isShowImage3) {
                    tvSubmit.setBackground(getResources().getDrawable(
                            R.drawable.btn_chengse_selector));
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setBackground(getResources().getDrawable(
                            R.drawable.shape_gray_background));
                    tvSubmit.setEnabled(false);
                }


            } else {
                tvSubmit.setBackground(getResources().getDrawable(
                        R.drawable.shape_gray_background));
                tvSubmit.setEnabled(false);
            }
        }
    };

}
