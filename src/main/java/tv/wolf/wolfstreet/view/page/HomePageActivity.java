/*
 * Start screen offering login, registration and a service page, each opened by tapping one of
 * three text views. onCreate sets the layout, registers the activity with the application, injects
 * the views, underlines the service link and then makes this activity the shared click listener.
 * onClick then dispatches on the tapped view's id.
 */
package tv.wolf.wolfstreet.view.page;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.view.html.WolfServiceActivity;
import tv.wolf.wolfstreet.view.login.LoginActivity;
import tv.wolf.wolfstreet.view.verification.GetVerificationActivity;

public class HomePageActivity extends BaseNoSwipbackActivity implements View.OnClickListener {

    @InjectView(R.id.tv_home_login)
    TextView mHomeLogin;
    @InjectView(R.id.tv_home_service)
    TextView mHomeService;
    @InjectView(R.id.tv_home_register)
    TextView mHomeRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        WolfStreetApplication.getInstance().addActivity(this);
        // Injection must come before the lines below, because mHomeService and the other fields
        // stay null until ButterKnife.inject fills them.
        ButterKnife.inject(this);
        //设置下划线
        mHomeService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Listeners are attached only after injection, since initListener dereferences all three
        // fields.
        initListener();
    }

    private void initListener() {
        mHomeLogin.setOnClickListener(this);
        mHomeService.setOnClickListener(this);
        mHomeRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Each case matches one of the three views registered in initListener; any other id falls
        // to default and does nothing.
        switch (v.getId()) {
            case R.id.tv_home_service:
                // The service page opens through the inherited launch helper, while the login and
                // register cases build an explicit Intent themselves.
                launch(WolfServiceActivity.class);
                break;
            case R.id.tv_home_login:
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_home_register:
                intent = new Intent(this, GetVerificationActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
