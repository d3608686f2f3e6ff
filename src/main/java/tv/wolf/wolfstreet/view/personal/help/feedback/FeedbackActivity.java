/*
 * Collects a contact and a feedback text and posts them to the server. Tapping 发送 shows the
 * progress dialog, rejects empty input with a toast, builds a FeedbackPushEntity carrying the
 * session token, and hands it to an anonymous PostUtils whose getObservable supplies the upload
 * call. onNext finishes the screen on status "0" and toasts an error otherwise, while
 * onNetComplete dismisses the dialog.
 */
package tv.wolf.wolfstreet.view.personal.help.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.FeedbackPullEntity;
import tv.wolf.wolfstreet.net.bean.push.FeedbackPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;

public class FeedbackActivity extends BaseNoSwipbackActivity {
    @InjectView(R.id.et_contact_way)
    EditText etContactWay;
    @InjectView(R.id.et_feedback)
    EditText etFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_help_feedback);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), "发送", null, "意见反馈");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // The dialog is shown before validation, so the early-return branch must dismiss
                // it itself; for example, a filled contact with an empty feedback box returns here
                // without sending anything.
                dialog.show();
                String etContact = etContactWay.getText().toString();
                String etContent = etFeedback.getText().toString();
                if (TextUtils.isEmpty(etContact) || TextUtils.isEmpty(etContent)) {
                    dialog.dismiss();
                    ToastUtil.showShort(this, getString(R.string.feedback_hint_et));
                    return;
                }
                FeedbackPushEntity feedbackPushEntity = new FeedbackPushEntity();
                // Reads the token from the application-wide personInfoEntity, so a logged-in
                // profile must be loaded before this tap.
                feedbackPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                feedbackPushEntity.setTitle(etContact);
                feedbackPushEntity.setContents(etContent);

                // The instance is neither stored nor called after construction, so whatever
                // request it sends starts from its constructor.
                new PostUtils(getApplicationContext()) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        // feedbackPushEntity is captured here, so it must stay effectively final.
                        return methods.upFeedback(feedbackPushEntity);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        FeedbackPullEntity feedbackPullEntity = (FeedbackPullEntity) o;
                        if(feedbackPullEntity.getStatus().equals("0")){
                            FeedbackActivity.this.finish();
                            ToastUtil.showShort(getApplicationContext(),getString(R.string.feedback_success));
                        }else{
                            ToastUtil.showShort(FeedbackActivity.this,getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onNetComplete() {
                        super.onNetComplete();
                        // Closes the dialog opened when 发送 was tapped; onNext never touches it.
                        dialog.dismiss();
                    }
                };
                break;
        }
    }
}
