/*
 * Shows the exchange agreement page in a WebView under a title bar whose left image closes the
 * screen. onCreate uses the shared agreement layout, injects the views, sets the back drawable and
 * title through setImage, and then loads the fixed page.
 */
package tv.wolf.wolfstreet.view.html;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;

public class ExchangeAgreementActivity extends BaseNoSwipbackActivity {

    /**
     * The page address is fixed here and not read from the Intent.
     */
    private String url = "http://h5.videoapp.example/userxy/sy/sy.html";
    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.wv_content)
    WebView wvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wolf_fuwu);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector),null,null,"兑换协议");
        // Runs after injection so that wvContent is set when the page loads.
        initData();

    }

    private void initData() {

        wvContent.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the left title image is handled; any other id does nothing here after the base
        // class has seen the click.
        switch (v.getId()){
            case R.id.image_title_left:
                this.finish();
                break;
        }
    }
}
