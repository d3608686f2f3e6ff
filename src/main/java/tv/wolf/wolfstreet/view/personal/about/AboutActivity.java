/*
 * Presents the about screen with rows for disclaimer, version update, community convention and
 * contact. onCreate sets the layout, injects the rows, sets the title bar with a back icon and a
 * title, then registers the activity as click listener on each row. onClick first passes the click
 * to the base activity. It then opens a page, shows the inherited update dialog, or builds an
 * alert holding the contact address. The activity also serves as that alert's item listener and
 * dismiss listener.
 */
package tv.wolf.wolfstreet.view.personal.about;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.view.html.CommunityConventionActivity;
import tv.wolf.wolfstreet.view.html.DisclaimerActivity;
import tv.wolf.wolfstreet.widget.alterdialog.AlertView;
import tv.wolf.wolfstreet.widget.alterdialog.OnDismissListener;
import tv.wolf.wolfstreet.widget.alterdialog.OnItemClickListener;

/**
 * @description 关于页面
 */
public class AboutActivity extends BaseNoSwipbackActivity implements OnItemClickListener, OnDismissListener {

    @InjectView(R.id.rel_personal_about_agreement)
    RelativeLayout relPersonalAboutAgreement;
    @InjectView(R.id.rel_personal_about_update)
    RelativeLayout relPersonalAboutUpdate;
    @InjectView(R.id.rel_personal_about_convention)
    RelativeLayout relPersonalAboutConvention;
    @InjectView(R.id.rel_personal_about_contact)
    RelativeLayout relPersonalAboutContact;
    /**
     * Holds the contact alert. Each click on the contact row replaces it with a new one.
     */
    private AlertView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_about);
        // Must follow setContentView, because the views are looked up in the activity's content.
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "关于");
        // Runs after injection, so the four row fields are already set.
        initListener();
    }

    private void initListener() {
        relPersonalAboutAgreement.setOnClickListener(this);
        relPersonalAboutUpdate.setOnClickListener(this);
        relPersonalAboutConvention.setOnClickListener(this);
        relPersonalAboutContact.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base activity sees every click first, and the row switch runs after it.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rel_personal_about_agreement:
                //免责声明
                launch(DisclaimerActivity.class);
                break;
            case R.id.rel_personal_about_update:
                //版本更新
                dialog.show();
                break;
            case R.id.rel_personal_about_convention:
                //社区公约
                launch(CommunityConventionActivity.class);
                break;
            case R.id.rel_personal_about_contact:
                //联系我们
                view = new AlertView("请给我们发邮件", "support@contact.example", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
                view.show();
                break;
            default:
                break;
        }
    }

    /**
     * No code runs here when the contact alert closes.
     */
    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Button presses in the contact alert run no code here.
     */
    @Override
    public void onItemClick(Object o, int position) {
    }

}
