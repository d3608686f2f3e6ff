/*
 * Drives a personal verification form where the user enters name, phone, SMS code, ID number and a
 * description, attaches three photos, and sends everything in one request. Any edit to the five
 * inputs runs mTextWatcher, which copies the trimmed text into String fields and enables the
 * submit button only when all fields and all three photos are present. Tapping a photo slot
 * records that slot's view id and opens a camera-or-album sheet. onActivityResult then loads the
 * bitmap, and setImage shows it in that slot and rebuilds the Base64 image list. Requesting a code
 * starts a Handler countdown that blocks repeat requests until it ends.
 */
package tv.wolf.wolfstreet.view.personal.personInfo.authentication.wolfpersonal;

import android.app.Activity;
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
import tv.wolf.wolfstreet.net.bean.push.WolfPersonalAutPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ActionSheetDialog;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.widget.CustomEdittext;
import tv.wolf.wolfstreet.widget.SwitchView;

/**
 * Form values are held in plain fields filled by the watcher rather than read at click time, so
 * both submit and the code request depend on the watcher having run.
 */
public class WolfPersonalAutActivity extends BaseNoSwipbackActivity {

    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.sdv_personal_aut_1)
    ImageView sdvPersonalAut1;
    @InjectView(R.id.sdv_personal_aut_2)
    ImageView sdvPersonalAut2;
    @InjectView(R.id.sdv_personal_aut_3)
    ImageView sdvPersonalAut3;
    @InjectView(R.id.et_personal_name)
    CustomEdittext etPersonalName;
    @InjectView(R.id.et_personal_phone_nub)
    CustomEdittext etPersonalPhoneNub;
    @InjectView(R.id.et_personal_code)
    CustomEdittext etPersonalCode;
    @InjectView(R.id.et_personal_id)
    CustomEdittext etPersonalID;
    @InjectView(R.id.tv_income_exchange)
    TextView tvIncomeExchange;
    @InjectView(R.id.sv_hide)
    SwitchView svHide;
    @InjectView(R.id.tv_send_code)
    TextView tvSendCode;
    @InjectView(R.id.et_personal_ms)
    CustomEdittext etPersonalMs;
    /**
     * View id of the photo slot tapped last. setImage uses it to decide which slot a returned
     * image fills, because album picks share one request code across all three slots.
     */
    private int id;
    private String name, code, phoneNub, personalID, personalMs;
    /**
     * Image loaded by the latest activity result, which setImage both shows and encodes.
     */
    private Bitmap bitmap;
    private boolean isHide;
    /**
     * One entry is kept per filled photo slot, in slot order, and the list is sent as it stands on
     * submit.
     */
    private List<WolfPersonalAutPushEntity.ImageListBean> listBeen;
    /**
     * Indexed 0 to 2 by slot. An entry stays null until its slot gets a photo, and a newer photo
     * overwrites the old entry.
     */
    private WolfPersonalAutPushEntity.ImageListBean[] slotBeans = new WolfPersonalAutPushEntity.ImageListBean[3];
    /**
     * Set as each slot shows a photo, and never cleared here; the watcher needs all three before
     * it enables submit.
     */
    private boolean isShowImage1, isShowImage2, isShowImage3;
    private Uri uri;
    private String SAVE_LOGIN_INFO_TOKEN = "CloudToken";
    public Handler handler;
    /**
     * Camera request codes 1 to 3 each map to one slot and its own temp file path. Code 4 is
     * shared by the album pick of every slot.
     */
    private final int REQUEST_CODE_CAPTURE_CAMEIA_ONE = 1;
    private final int REQUEST_CODE_CAPTURE_CAMEIA_TWO = 2;
    private final int REQUEST_CODE_CAPTURE_CAMEIA_THREE = 3;
    private final int REQUEST_CODE_PICK_IMAGE_ONE = 4;
    /**
     * Seconds left in the resend countdown. The handler decrements it once per tick and restores
     * it to 60 when it reaches zero.
     */
    int count = 60;
    /**
     * True from a code request until the countdown finishes; while it is set, taps on the send
     * button only show a wait toast.
     */
    private boolean isCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_wolf_gr);
        // Must follow setContentView, since the ViewInjector looks views up in the inflated
        // layout. It must also precede initListener, which uses the injected fields.
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "个人认证");
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks, so the handler neither reposts nor updates views after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initListener() {
        // The list is created here, so setImage and submit both rely on onCreate having run first.
        listBeen = new ArrayList<>();
        tvSendCode.setOnClickListener(this);
        tvIncomeExchange.setOnClickListener(this);
        sdvPersonalAut1.setOnClickListener(this);
        sdvPersonalAut2.setOnClickListener(this);
        sdvPersonalAut3.setOnClickListener(this);
        // All five inputs share one watcher, so any edit re-reads every field, not just the one
        // that changed.
        etPersonalCode.addTextChangedListener(mTextWatcher);
        etPersonalID.addTextChangedListener(mTextWatcher);
        etPersonalPhoneNub.addTextChangedListener(mTextWatcher);
        etPersonalName.addTextChangedListener(mTextWatcher);
        etPersonalMs.addTextChangedListener(mTextWatcher);
        tvIncomeExchange.setOnClickListener(this);

        // The switch only updates isHide, which is read when the submission is built.
        svHide.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                isHide = true;
                ToastUtil.showToastOnly(getApplicationContext(), "开启隐藏");
            }

            @Override
            public void toggleToOff(View view) {
                isHide = false;
                ToastUtil.showToastOnly(getApplicationContext(), "关闭隐藏");
            }
        });
    }


    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Ignores s and reads all five fields directly, which lets setImage call it with null to
        // re-check the button after a photo arrives. Example: all fields filled but only two
        // photos shown leaves the button as it was. Clearing any field greys and disables it.
        @Override
        public void afterTextChanged(Editable s) {
            code = etPersonalCode.getText().toString().trim();
            personalID = etPersonalID.getText().toString().trim();
            phoneNub = etPersonalPhoneNub.getText().toString().trim();
            name = etPersonalName.getText().toString().trim();
            personalMs = etPersonalMs.getText().toString().trim();
            if (code.length() > 0 && personalID.length() > 0 && phoneNub.length() > 0 && name.length() > 0 && personalMs.length() > 0) {
                if (isShowImage1 && isShowImage2 && isShowImage3) {
                    tvIncomeExchange.setBackground(getResources().getDrawable(R.drawable.btn_chengse_selector));
                    tvIncomeExchange.setEnabled(true);
                }
            } else {
                tvIncomeExchange.setBackground(getResources().getDrawable(R.drawable.shape_gray_background));
                tvIncomeExchange.setEnabled(false);
            }
        }
    };

    /**
     * Dispatches by view id to submit, code request, or one of the three photo slots;
     * super.onClick runs first for every id.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_income_exchange:
                // personalID is the value last captured by the watcher. A failed check shows a
                // toast and sends nothing.
                if (!CommUtil.verify(personalID)) {
                    ToastUtil.showToastOnly(this, "请输入正确的身份证号码");
                    break;
                }
                // dialog is closed in onError or onNetComplete, not in onNext.
                dialog.show();
                final WolfPersonalAutPushEntity pushEntity = new WolfPersonalAutPushEntity();
                // The token is taken from the application-wide person info, so personInfoEntity
                // must be set before submitting.
                pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                pushEntity.setRealName(name);
                pushEntity.setIsHide(isHide);
                pushEntity.setMobile(phoneNub);
                pushEntity.setVerifyCode(code);
                pushEntity.setCertificateNo(personalID);
                pushEntity.setDescription(personalMs);
                // listBeen holds only filled slots, in slot order, as rebuilt by setImage.
                pushEntity.setImageList(listBeen);

                // getObservable supplies the HTTP call, and the overrides below handle the reply,
                // the error and completion.
                new PostUtils(getApplicationContext()) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        return methods.postPersonalData(pushEntity);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        WolfUnifiedPullEntity unifiedEntity;
                        unifiedEntity = (WolfUnifiedPullEntity) o;
                        // Status 0 counts as success and closes the screen. Any other status shows
                        // the server's explain text and keeps the form open for another try.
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
                        dialog.dismiss();
                    }

                    @Override
                    public void onNetComplete() {
                        super.onNetComplete();
                        dialog.dismiss();
                    }
                };

                break;
            case R.id.tv_send_code:
                // phoneNub stays null until some input is edited; TextUtils.isEmpty treats null
                // and empty alike.
                if (TextUtils.isEmpty(phoneNub)) {
                    ToastUtil.showToastOnly(this, getString(R.string.personal_is_null));
                    return;
                }
                if (!CommUtil.getInstance().isPhoneNumber(phoneNub)) {
                    ToastUtil.showToastOnly(this, getString(R.string.personal_is_phone_nub));
                    return;
                }

                // Blocks a second request while the countdown from the previous one is running.
                if (isCheck) {
                    Toast.makeText(this, "请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                GetVerificationPushEntity entity = new GetVerificationPushEntity();
                entity.setIsCheck(true);
                entity.setAccount(phoneNub);
                new PostUtils(getApplicationContext()) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        return methods.getVerificationCode(entity);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        GetVerificationPullEntity pullEntity = (GetVerificationPullEntity) o;
                        if (pullEntity.getStatus() == 0) {
                            ToastUtil.showToastOnly(WolfPersonalAutActivity.this, getString(R.string.personal_get_code));
                        } else {
                            ToastUtil.showToastOnly(WolfPersonalAutActivity.this, pullEntity.getExplain());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                };

                // The countdown starts and isCheck is set right after the request is issued,
                // whatever the reply. Resending therefore stays blocked for the whole countdown
                // either way.
                handler.sendEmptyMessageDelayed(0, 1000);
                isCheck = true;
                break;
            case R.id.sdv_personal_aut_1:
                new ActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        CommUtil.getImageFromCamera(WolfPersonalAutActivity.this, REQUEST_CODE_CAPTURE_CAMEIA_ONE, WolfStreetApplication.tempPath);
                                    }
                                })
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {

                                        CommUtil.getImageFromAlbum(WolfPersonalAutActivity.this, REQUEST_CODE_PICK_IMAGE_ONE);

                                    }
                                })
                        .show();
                // id is recorded when the sheet opens, before any choice returns, so the later
                // result lands in this slot.
                id = v.getId();
                break;
            case R.id.sdv_personal_aut_2:
                new ActionSheetDialog(this).builder().setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {

                                        CommUtil.getImageFromCamera(WolfPersonalAutActivity.this, REQUEST_CODE_CAPTURE_CAMEIA_TWO, WolfStreetApplication.tempPath2);
                                    }
                                })
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Album picks reuse REQUEST_CODE_PICK_IMAGE_ONE. id, not
                                        // the request code, tells setImage that this is slot two.
                                        CommUtil.getImageFromAlbum(WolfPersonalAutActivity.this, REQUEST_CODE_PICK_IMAGE_ONE);
                                    }
                                })
                        .show();
                id = v.getId();
                break;
            case R.id.sdv_personal_aut_3:
                new ActionSheetDialog(this).builder().setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {

                                        CommUtil.getImageFromCamera(WolfPersonalAutActivity.this, REQUEST_CODE_CAPTURE_CAMEIA_THREE, WolfStreetApplication.tempPath3);
                                    }
                                })
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {

                                        CommUtil.getImageFromAlbum(WolfPersonalAutActivity.this, REQUEST_CODE_PICK_IMAGE_ONE);

                                    }
                                })
                        .show();
                id = v.getId();
                break;
            default:
                break;
        }
    }

    /**
     * Each branch loads the image into bitmap and passes it to setImage. The request code picks
     * the image source, while id picks the slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Album result: resultCode is not checked, only that an image URI came back.
        if (requestCode == REQUEST_CODE_PICK_IMAGE_ONE) {
            if (data != null && data.getData() != null) {
                uri = data.getData();
                try {
                    bitmap = CommUtil.retrunURIBitmap(uri, this);

                } catch (FileNotFoundException e) {
                    // Returns before setImage, so a failed load neither fills the slot nor marks
                    // it shown.
                    e.printStackTrace();
                    return;
                }
                setImage();
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA_ONE) {
            // Camera results read the temp file the capture was given. Any result other than
            // RESULT_OK changes nothing.
            if (resultCode == Activity.RESULT_OK) {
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
            if (resultCode == Activity.RESULT_OK) {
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
            if (resultCode == Activity.RESULT_OK) {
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
     * Shows the current bitmap in the slot named by id, marks that slot as filled and re-evaluates
     * the submit button. It then stores the bitmap as that slot's Base64 entry in listBeen,
     * replacing any earlier entry for the slot; with no matching slot nothing is stored.
     */
    public void setImage() {
        int slot = -1;
        switch (id) {
            case R.id.sdv_personal_aut_1:
                sdvPersonalAut1.setBackground(CommUtil.bitmapToDrawble(bitmap, this));
                isShowImage1 = true;
                slot = 0;
                // Runs after isShowImage1 is set, so the button check already counts the new
                // photo.
                mTextWatcher.afterTextChanged(null);
                break;
            case R.id.sdv_personal_aut_2:
                sdvPersonalAut2.setBackground(CommUtil.bitmapToDrawble(bitmap, this));
                isShowImage2 = true;
                slot = 1;
                mTextWatcher.afterTextChanged(null);
                break;
            case R.id.sdv_personal_aut_3:
                sdvPersonalAut3.setBackground(CommUtil.bitmapToDrawble(bitmap, this));
                isShowImage3 = true;
                slot = 2;
                mTextWatcher.afterTextChanged(null);
                break;
            default:
                break;
        }
        // The bitmap is encoded as Base64 and tagged jpg for the push entity.
        WolfPersonalAutPushEntity.ImageListBean imageListBean = new WolfPersonalAutPushEntity.ImageListBean();
        imageListBean.setImage(CommUtil.getInstance().Bitmap2StrByBase64(bitmap));
        imageListBean.setImageFormat("jpg");
        // If id matches no slot, slot stays -1 and the new bean is dropped.
        if (slot >= 0) {
            slotBeans[slot] = imageListBean;
        }
        // Rebuilding from slotBeans keeps the list in slot order without duplicates. If slots 1
        // and 3 are filled, it holds two entries with slot 1 first; replacing slot 1's photo still
        // leaves two.
        listBeen.clear();
        for (WolfPersonalAutPushEntity.ImageListBean bean : slotBeans) {
            if (bean != null) {
                listBeen.add(bean);
            }
        }
    }

    {
        // countdown before another verification code may be requested
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // Example: the first tick arrives 1 s after the request and shows 59s, and
                        // the 60th shows 0s. The tick after that, about 61 s in, finds count at 0,
                        // restores the label and clears isCheck.
                        if (count > 0) {
                            count--;
                            tvSendCode.setText(count + "s后重试");
                            tvSendCode.setTextColor(getResources().getColor(R.color.grey_letter));
                            tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_by_gray_background));
                            // Each tick posts the next one. Only one chain runs at a time, because
                            // isCheck refuses new requests until this chain ends.
                            handler.sendEmptyMessageDelayed(0, 1000);
                        } else {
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
    }
}
