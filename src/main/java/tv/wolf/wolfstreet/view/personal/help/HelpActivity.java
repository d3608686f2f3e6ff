/*
 * Shows a help page in a WebView loaded from a fixed address, under a title bar whose back icon
 * closes the screen and whose right-side 反馈 text opens FeedbackActivity. onCreate sets the layout,
 * binds the views, configures the title bar and then loads the page, while onClick routes the two
 * title-bar taps.
 */
package tv.wolf.wolfstreet.view.personal.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.view.personal.help.feedback.FeedbackActivity;

/**
 * 帮助与反馈
 */
public class HelpActivity extends BaseNoSwipbackActivity {
    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.tv_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.wv_content)
    WebView wvContent;

    private String url = "http://h5.streamapp.example/userxy/fk/fk.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_help);
        // Injection must follow setContentView so the ids resolve, and must precede initData,
        // which dereferences wvContent.
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), "反馈", null, "帮助与反馈");
        initData();
    }

    private void initData() {
        wvContent.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then acts only on the two title-bar
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(HelpActivity.this,FeedbackActivity.class));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
