/*
 * Shows the profile held in WolfStreetApplication.personInfoEntity and lets each row change one
 * field, either in place through a dialog or by opening another screen and handling its result in
 * onActivityResult. Every change is written into the one personInfoPushEntity, which starts with
 * only the token and is never cleared, so each later request also carries the fields set earlier
 * on this screen. Requests are anonymous PostUtils subclasses that name the HttpService call, set
 * PersonalSwipFragment.isRefresh when the reply status is "0", and dismiss the inherited progress
 * dialog on completion.
 */
package tv.wolf.wolfstreet.view.personal.personInfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.io.File;
import java.io.FileNotFoundException;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.PersonInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.PersonInfoPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ActionSheetDialog;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.MyDialog;
import tv.wolf.wolfstreet.view.personal.PersonalSwipFragment;
import tv.wolf.wolfstreet.view.personal.personInfo.authentication.AuthenticationActivity;

public class PersonInfoActivity extends BaseNoSwipbackActivity {

    @InjectView(R.id.portrait)
    ImageView portrait;
    @InjectView(R.id.text_nickname)
    TextView textNickname;
    @InjectView(R.id.text_sex)
    TextView textSex;
    @InjectView(R.id.text_sagittarius)
    TextView textSagittarius;
    @InjectView(R.id.text_address)
    TextView textAddress;
    @InjectView(R.id.text_wolf_id)
    TextView textWolfId;
    @InjectView(R.id.text_sign)
    TextView textSign;
    @InjectView(R.id.text_wolf_ident)
    TextView textWolfIdent;
    @InjectView(R.id.rel_wolf_authentication)
    RelativeLayout relWolfAuthentication;
    @InjectView(R.id.btn_portrait)
    RelativeLayout btnPortrait;
    @InjectView(R.id.btn_name)
    RelativeLayout btnName;
    @InjectView(R.id.btn_sex)
    RelativeLayout btnSex;
    @InjectView(R.id.btn_sagittarius)
    RelativeLayout btnSagittarius;
    @InjectView(R.id.btn_address)
    RelativeLayout btnAddress;
    @InjectView(R.id.btn_sign)
    RelativeLayout btnSign;

    /**
     * Request codes for the screens started here; onActivityResult dispatches on them, so each
     * value must stay distinct.
     */
    private final int REQUEST_CODE_CAPTURE_CAMEIA = 0;
    private final int REQUEST_CODE_PICK_IMAGE = 1;
    private final int REQ_CHOOSE_SMALL_PICTURE = 3;
    private final int REQ_EDIT_NAME = 4;
    private final int REQ_EDIT_SIGN = 2;
    private final int REQ_ADDRESS = 5;

    /**
     * Collects every edited field for upload and is shared by all requests built on this screen.
     */
    private PersonInfoPushEntity personInfoPushEntity = new PersonInfoPushEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        // Set first, so every request built from this entity carries the token.
        personInfoPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, getString(R.string.person_info_title));
        ImageLoaderUtil.displayRoundImage(WolfStreetApplication.personInfoEntity.getHeadImage(), portrait, 15);
        textNickname.setText(WolfStreetApplication.personInfoEntity.getNickname());
        // Any value other than "1" shows the girl string, e.g. "0" or an empty value; getSex must
        // not return null, since equals is called on it.
        textSex.setText(WolfStreetApplication.personInfoEntity.getSex().equals("1") ? getString(R.string.man) : getString(R.string.girl));
        textSagittarius.setText(WolfStreetApplication.personInfoEntity.getConstellation());
        // Joined with single spaces, e.g. country A, province B and city C show "A B C".
        textAddress.setText(WolfStreetApplication.personInfoEntity.getCountry() + " " + WolfStreetApplication.personInfoEntity.getProvince() + " " + WolfStreetApplication.personInfoEntity.getCity());
        textWolfId.setText(WolfStreetApplication.personInfoEntity.getMemberCode());
        textSign.setText(WolfStreetApplication.personInfoEntity.getSignature());
    }

    @Override
    @OnClick({R.id.btn_portrait, R.id.btn_name, R.id.btn_sex, R.id.btn_sagittarius, R.id.btn_address, R.id.btn_sign, R.id.rel_wolf_authentication})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_left:
                finish();
                break;
            // Both choices lead through onActivityResult to the crop request handled under
            // REQ_CHOOSE_SMALL_PICTURE.
            case R.id.btn_portrait://更换头像
                new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // tempPath is passed here and read back in onActivityResult to
                                // start the crop.
                                CommUtil.getImageFromCamera(PersonInfoActivity.this, REQUEST_CODE_CAPTURE_CAMEIA, WolfStreetApplication.tempPath);
                            }
                        }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        CommUtil.getImageFromAlbum(PersonInfoActivity.this, REQUEST_CODE_PICK_IMAGE);
                    }
                }).show();
                break;
            case R.id.btn_name:
                Intent intent = new Intent(this, EditNameActivity.class);
                startActivityForResult(intent, REQ_EDIT_NAME);
                break;
            case R.id.btn_sex:
                // The label changes at once, and the entity gets "1" for man or "0" for girl, the
                // same coding initViews reads when it shows the sex.
                new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem(getString(R.string.man), ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                textSex.setText(getString(R.string.man));
                                personInfoPushEntity.setSex("1");
                                upPersonInfo();
                            }
                        }).addSheetItem(getString(R.string.girl), ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                textSex.setText(getString(R.string.girl));
                                personInfoPushEntity.setSex("0");
                                upPersonInfo();
                            }
                        }).show();
                break;
            case R.id.btn_sagittarius:
                // The selected text itself is stored and sent as the constellation; its position
                // is not used.
                MyDialog.ShowCustomSelectorDialog(PersonInfoActivity.this, getString(R.string.choose_star), new MyDialog.CustomSelectorCallBack() {
                    @Override
                    public void getCallBackContent(int selectedPostion, String selectedContent) {
                        personInfoPushEntity.setConstellation(selectedContent);
                        textSagittarius.setText(selectedContent);
                        upPersonInfo();
                    }
                });
                break;
            case R.id.btn_address:
                // The location, city and province extras of its result are read under REQ_ADDRESS.
                startActivityForResult(new Intent(getBaseContext(), CityListAcivity.class), REQ_ADDRESS);
                break;
            case R.id.btn_sign:
                startActivityForResult(new Intent(PersonInfoActivity.this, EditSignActivity.class), REQ_EDIT_SIGN);
                break;
            case R.id.rel_wolf_authentication:
                // Started without a request code, so nothing in onActivityResult follows it.
                startActivity(new Intent(PersonInfoActivity.this, AuthenticationActivity.class));
                break;
        }
    }

    /**
     * Shared by the sex, constellation and address changes; it always sends the whole accumulated
     * entity, not only the field just changed.
     */
    public void upPersonInfo() {
        //提交修改个人信息
        dialog.show();
        // No method is called on the instance after construction, so the request and these
        // callbacks are driven from PostUtils itself.
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.upPersonInfo(personInfoPushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                PersonInfoPullEntity r = (PersonInfoPullEntity) o;
                // Status "0" counts as success; only then is PersonalSwipFragment flagged through
                // its static isRefresh.
                if (r.getStatus().equals("0")) {
                    PersonalSwipFragment.isRefresh = true;
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
    }

    //保存图片并显示
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        //选择图片
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // Album results are judged by the returned data URI rather than the result code; a
            // present URI starts the crop with REQ_CHOOSE_SMALL_PICTURE as its request code.
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                CommUtil.startPhotoZoom(PersonInfoActivity.this, uri, REQ_CHOOSE_SMALL_PICTURE);
            }
            // 拍照
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {
            // Camera: on success the picture at tempPath is handed to the crop step as a file URI.
            if (resultCode == RESULT_OK) {
                CommUtil.startPhotoZoom(PersonInfoActivity.this, Uri.fromFile(new File(WolfStreetApplication.tempPath)), REQ_CHOOSE_SMALL_PICTURE);
            }
        } else if (requestCode == REQ_CHOOSE_SMALL_PICTURE) {
            // Crop finished: the image at tempPath is shown locally, then Base64-encoded as a jpg
            // head image and uploaded through upPortrait.
            if (resultCode == RESULT_OK) {
                ImageLoaderUtil.displayRoundImageLocal(WolfStreetApplication.tempPath, portrait, 15);
                dialog.show();
                try {
                    personInfoPushEntity.setImageFormat("jpg");
                    // If the file at tempPath cannot be opened, the catch below only prints the
                    // trace and no upload request is built.
                    personInfoPushEntity.setHeadImage(CommUtil.Bitmap2StrByBase64(CommUtil.retrunBitmap(WolfStreetApplication.tempPath)));
                    new PostUtils(getApplicationContext()) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            return methods.upPortrait(personInfoPushEntity);
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            PersonInfoPullEntity r = (PersonInfoPullEntity) o;
                            if (r.getStatus().equals("0")) {
                                PersonalSwipFragment.isRefresh = true;
                            }
                        }

                        @Override
                        public void onNetComplete() {
                            super.onNetComplete();
                            dialog.dismiss();
                        }
                    };

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == REQ_EDIT_NAME) {
            if (resultCode == RESULT_OK) {
                // The name extra from EditNameActivity is copied into the stored profile before
                // the request is sent, whatever its reply.
                WolfStreetApplication.personInfoEntity.setNickname(data.getStringExtra("name"));
                textNickname.setText(data.getStringExtra("name"));
                // Read back from the label so the value sent is the one shown.
                personInfoPushEntity.setNickname(textNickname.getText().toString());
                dialog.show();
                new PostUtils(getApplicationContext()) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        return methods.upNickName(personInfoPushEntity);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        PersonInfoPullEntity r = (PersonInfoPullEntity) o;
                        if (r.getStatus().equals("0")) {
                            PersonalSwipFragment.isRefresh = true;
                        }
                    }

                    @Override
                    public void onNetComplete() {
                        super.onNetComplete();
                        dialog.dismiss();
                    }
                };
            }
        } else if (requestCode == REQ_EDIT_SIGN) {
            if (resultCode == RESULT_OK) {
                // final so the onNext callback below can use it.
                final String sign = data.getStringExtra("sign");
                textSign.setText(sign);
                dialog.show();
                personInfoPushEntity.setSignature(sign);
                new PostUtils(getApplicationContext()) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        return methods.upSignature(personInfoPushEntity);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        PersonInfoPullEntity r = (PersonInfoPullEntity) o;
                        if (r.getStatus().equals("0")) {
                            // Unlike the nickname, the stored signature changes only on a status
                            // "0" reply, so EditSignActivity next prefills the last accepted
                            // value.
                            WolfStreetApplication.personInfoEntity.setSignature(sign);
                            PersonalSwipFragment.isRefresh = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNetComplete() {
                        super.onNetComplete();
                        dialog.dismiss();
                    }
                };
            }
        } else if (requestCode == REQ_ADDRESS) {
            if (resultCode == RESULT_OK) {
                // Displays the location extra and stores the city and province extras; all three
                // come from the screen started for REQ_ADDRESS.
                textAddress.setText(data.getStringExtra("location"));
                personInfoPushEntity.setCity(data.getStringExtra("city"));
                personInfoPushEntity.setProvince(data.getStringExtra("province"));
                upPersonInfo();
            }
        }
    }
}
