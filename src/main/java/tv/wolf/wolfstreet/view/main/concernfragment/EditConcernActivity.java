/*
 * Screen for publishing a post made of an image, text and, optionally, a location. The TYPE extra
 * chooses the image source: "1" means the file at WolfStreetApplication.tempPath4, and anything
 * else means the intent's data URI. The same choice is used to display the image and to encode it
 * on send. Location tracking starts in onCreate, is re-registered in onStart, and stops after the
 * first accepted fix. Tapping the right title sends the text and a Base64 image through PostUtils,
 * then shows a toast and finishes.
 */
package tv.wolf.wolfstreet.view.main.concernfragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.FileNotFoundException;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.push.ConcernSetMapPushBean;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.service.LocationService;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.widget.SwitchView;

public class EditConcernActivity extends BaseNoSwipbackActivity implements RongIMClient.OnReceiveMessageListener, Handler.Callback {
    @InjectView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.rel_my_income_back)
    RelativeLayout relMyIncomeBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.image_title)
    ImageView imageTitle;
    @InjectView(R.id.tv_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.image_title_right)
    ImageView imageTitleRight;
    @InjectView(R.id.iv_location)
    ImageView ivLocation;
    @InjectView(R.id.alarm_voice)
    SwitchView alarmVoice;
    @InjectView(R.id.sdw_image)
    SimpleDraweeView sdwImage;
    @InjectView(R.id.et_content)
    EditText etContent;
    private Conversation.ConversationType conversationType;
    /**
     * Starts empty; onStart restarts locating only while it is still empty, so a found address
     * survives stop and restart.
     */
    private String address = "";
    private final int REQUEST_CODE_CAPTURE_CAMEIA = 0;
    private final int REQUEST_CODE_PICK_IMAGE = 1;
    private final int REQ_CHOOSE_SMALL_PICTURE = 3;
    public final int MODEL_REQ_SUCCESS = 4;
    Uri uri;
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edittext);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), "发布", null, "编辑内容");
        // A missing extra gives null, which falls through to the data-URI branch in initview and
        // onClick.
        type = getIntent().getStringExtra("TYPE");
        initview();
        // Must run before onStart, which uses locationService; the activity lifecycle calls
        // onCreate first.
        initlocation();

    }

    private void initview() {
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            sdwImage.setImageURI(Uri.fromFile(new File(WolfStreetApplication.tempPath4)));
        } else {
            sdwImage.setImageURI(getIntent().getData());
        }


    }

    private LocationService locationService;

    public void initlocation() {
        locationService = new LocationService(this);
        // Started here before onStart registers the listener and sets the option; on first launch
        // onStart calls start again while address is empty.
        locationService.start();
    }

    private BDLocationListener mListener = new BDLocationListener() {
        @Override

        public void onReceiveLocation(BDLocation location) {

            // Server, network and criteria error fixes are ignored, and address keeps its last
            // value (empty at first).
            // The address is city then district with no separator, for example "A" and "B" give
            // "AB".
            if (null != location && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                StringBuffer sb = new StringBuffer(256);

                sb.append(location.getCity());
                sb.append(location.getDistrict());
                address = sb.toString();
                // sb is never null here, so the service always stops after the first accepted fix.
                if (sb != null) {
                    locationService.stop();
                }
            }
        }

    };

    @Override
    public void onStop() {
        locationService.unregisterListener(mListener); //注销掉监听

        locationService.stop(); //停止定位服务

        super.onStop();

    }

    @Override
    public void onStart() {
        super.onStart();

        // -----------location config ------------

        locationService.registerListener(mListener);

        //注册监听

        locationService.setLocationOption(locationService.getDefaultLocationClientOption());

        // The option is set on every onStart, but locating resumes only when no address is known
        // yet.
        if (TextUtils.isEmpty(address)) {
            locationService.start();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // A fresh request is built on each tap from the current text, switch state and
                // image.
                final ConcernSetMapPushBean bean = new ConcernSetMapPushBean();
                bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
                bean.setContents(etContent.getText().toString());
                bean.setImageFormat("jpg");
                // The last known address is sent only while the switch is on; otherwise the
                // position is empty, even if an address was found.
                if (alarmVoice.isOpened()) {
                    bean.setPosition(address);
                } else {
                    bean.setPosition("");
                }
                // The image is sent inline as Base64 text, labelled "jpg". If the file is not
                // found, a message is shown and nothing is sent.
                try {
                    if (!TextUtils.isEmpty(type) && type.equals("1")) {
                        bean.setImage(CommUtil.Bitmap2StrByBase64(CommUtil.retrunBitmap(WolfStreetApplication.tempPath4)));
                    } else {
                        bean.setImage(CommUtil.Bitmap2StrByBase64(CommUtil.retrunURIBitmap(getIntent().getData(), this)));
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    ToastUtil.showLong(EditConcernActivity.this, "图片读取失败");
                    return;
                }

                // The request body is the bean built above, sent through concernmaplist; onNext
                // shows a success toast and closes the screen.
                new PostUtils(EditConcernActivity.this.getApplicationContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public Observable getObservable(HttpService methods) {
                        return methods.concernmaplist(bean);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        ToastUtil.showLong(EditConcernActivity.this, "发布成功");
                        EditConcernActivity.this.finish();
                    }

                    @Override
                    public void onNetComplete() {
                        super.onNetComplete();
                    }
                };

                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Handles no messages; returning false lets them pass on.
        return false;
    }

    @Override
    public boolean onReceived(io.rong.imlib.model.Message message, int i) {
        if (message.getConversationType() == conversationType
                && //判断消息的类型是不是当前会话的类型 如果不是就不显示

                message.getTargetId().equals(
                        "17441309")) {//判断消息的ID是不是当前聊天界面的ID 如果不是就不显示
            ToastUtil.showLong(EditConcernActivity.this, message.getContent().toString());

        }
        // Returns false whether or not a toast was shown.
        return false;
    }
}
