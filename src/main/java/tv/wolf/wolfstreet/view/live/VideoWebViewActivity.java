/*
 * Shows a home-page video inside a WebView. It reads the serialized VideoBean passed as
 * "videoBean", uses the video name as the page title, loads the video URL with scripts enabled,
 * and destroys the WebView when the activity is destroyed.
 */
package tv.wolf.wolfstreet.view.live;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;

/**
 * 首页视频：在 WebView 里打开 extra "videoBean" 的 VideoUrl，标题为视频名。版式同 view.html 的网页页面。
 */
public class VideoWebViewActivity extends BaseNoSwipbackActivity {

    private WebView wvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wolf_fuwu);
        // The extra must be present: the bean is dereferenced right away for both the title and
        // the URL.
        VideoBean videoBean = (VideoBean) getIntent().getSerializableExtra("videoBean");
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, videoBean.getVideoName());
        wvContent = (WebView) findViewById(R.id.wv_content);
        // 视频页面需要脚本才能播放；链接留在本页内打开
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.setWebViewClient(new WebViewClient());
        wvContent.loadUrl(videoBean.getVideoUrl());
    }

    @Override
    protected void onDestroy() {
        // 销毁 WebView，离开页面后视频不再出声
        wvContent.destroy();
        super.onDestroy();
    }
}
