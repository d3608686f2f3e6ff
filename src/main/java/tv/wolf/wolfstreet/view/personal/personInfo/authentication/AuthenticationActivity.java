/*
 * Runs the authentication-centre screen. onCreate loads the layout, binds the widgets through
 * Butter Knife and prepares a status request. onResume makes the activity the click listener of
 * five views, and onClick opens one of three authentication screens or closes this one. The widget
 * fields stay null until injection, so inject must run before onResume touches them.
 */
package tv.wolf.wolfstreet.view.personal.personInfo.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetAuthStautsInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetAuthStautsInfoPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.view.personal.personInfo.authentication.mechanism.MechanismActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.authentication.occupation.OccupationActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.authentication.wolfpersonal.WolfPersonalAutActivity;

/**
 * 认证中心
 */
public class AuthenticationActivity extends BaseNoSwipbackActivity {

    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.btn_share_weibo)
    LinearLayout btnShareWeibo;
    @InjectView(R.id.tv_personal_rz)
    LinearLayout tvPersonalRz;
    @InjectView(R.id.tv_personal_jg)
    LinearLayout tvPersonalJg;
    @InjectView(R.id.tv_personal_zy)
    LinearLayout tvPersonalZy;
    private boolean IsWeibo;
    private boolean IsGeren;
    private boolean IsJigou;
    private boolean IsZhiye;
    private boolean isAudit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_authentication);
        // Must follow setContentView, because the views are looked up in the layout it has just
        // installed. A missing id fails here rather than at the first click.
        ButterKnife.inject(this);
        iniData();
    }

    private void iniData() {
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                GetAuthStautsInfoPushEntity pushEntity = new GetAuthStautsInfoPushEntity();
                pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                return methods.getAuthStautsInfo(pushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // The cast assumes the response is a GetAuthStautsInfoPullEntity, and a status of
                // 0 marks success.
                GetAuthStautsInfoPullEntity pullEntity = (GetAuthStautsInfoPullEntity) o;
                if (pullEntity.getStatus() == 0) {// 成功
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are registered again on every resume. Setting the same listener again simply
        // replaces the previous one.
        btnShareWeibo.setOnClickListener(this);
        tvPersonalRz.setOnClickListener(this);
        tvPersonalJg.setOnClickListener(this);
        tvPersonalZy.setOnClickListener(this);
        imageTitleLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back image and the three authentication rows have cases here. A click on
        // btnShareWeibo reaches only super.onClick and the default branch.
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
            case R.id.tv_personal_rz:
                startActivity(new Intent(this, WolfPersonalAutActivity.class));
                break;
            case R.id.tv_personal_jg:
                startActivity(new Intent(this, MechanismActivity.class));
                break;
            case R.id.tv_personal_zy:
                startActivity(new Intent(this, OccupationActivity.class));
                break;
            default:
                break;
        }
    }

}
