/*
 * Plays a recorded video full screen. onCreate reads a VideoBean from the Intent extra
 * "videoBean", picks the URL to play, shows the anchor's avatar and name when present, then
 * configures and starts a PLVideoTextureView. Playback pauses in onPause, resumes in onResume and
 * stops in onDestroy. The screen closes on completion, on any player error, or from the close
 * button.
 */
package tv.wolf.wolfstreet.view.live;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLNetworkManager;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.net.UnknownHostException;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;

public class PlayBackActivity extends FragmentActivity {

    @InjectView(R.id.VideoView)
    PLVideoTextureView VideoView;
    @InjectView(R.id.LoadingView)
    LinearLayout LoadingView;
    @InjectView(R.id.portrait)
    ImageView portrait;
    @InjectView(R.id.text_anchor_name)
    TextView textAnchorName;
    @InjectView(R.id.close_btn)
    ImageView closeBtn;
    @InjectView(R.id.btn_layout_info)
    RelativeLayout btnLayoutInfo;
    /**
     * Holds the same view as the bound VideoView field, found again by id in initViews; the player
     * calls below use this reference.
     */
    private PLVideoTextureView mVideoView;
    private String mVideoPath = null;
    private int mDisplayAspectRatio = 2;
    private VideoBean videoBean;

    /**
     * Every error code falls to the default branch, so any player error ends in the completion
     * listener and closes the screen.
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            switch (errorCode) {
                default:
                    // Not handled here, so onCompletion will be called
                    return false;
            }
        }
    };

    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {

            finish();
            ToastUtil.showShort(getApplicationContext(), "播放结束~");
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_back);
        ButterKnife.inject(this);
        // Keeps the display awake while this window is visible, so the screen timeout does not
        // interrupt playback.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoBean = (VideoBean) getIntent().getSerializableExtra("videoBean");
        // Prefers the playback URL. For example, a bean with an empty playBackUrl and videoUrl
        // "a.mp4" plays "a.mp4"; if both are set, playBackUrl wins.
        mVideoPath = TextUtils.isEmpty(videoBean.getPlayBackUrl()) ? videoBean.getVideoUrl() : videoBean.getPlayBackUrl();
        L.d(videoBean.toString() + "哈哈播放地址" + mVideoPath);
        if (!TextUtils.isEmpty(videoBean.getHeadImage())) {
            ImageLoaderUtil.displayRoundImage(videoBean.getHeadImage(), portrait, 15);
        } else {
            portrait.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(videoBean.getNickname())) {
            textAnchorName.setText(videoBean.getNickname());
        } else {
            textAnchorName.setVisibility(View.GONE);
        }
        // initViews must run before initCamera, which dereferences mVideoView.
        initViews();
        initCamera();
    }

    private void initViews() {
        mVideoView = (PLVideoTextureView) findViewById(R.id.VideoView);
    }


    /**
     * 初始化播放器
     */
    private void initCamera() {
        // A failure to start the DNS cache is only logged, and player setup continues without it.
        try {
            PLNetworkManager.getInstance().startDnsCacheService(PlayBackActivity.this);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        /**
         * 缓冲标记
         */
        View loadingView = findViewById(R.id.LoadingView);
        mVideoView.setBufferingIndicator(loadingView);

        /**
         * 设置播放参数
         */

        AVOptions options = new AVOptions();

        /**
         * 连接超时时间，单位 ms
         */
        int timeout = 10000;
        // The same 10000 ms limit applies to connecting and to the frame-fetch timeout.
        options.setInteger("timeout", timeout);
        options.setInteger("get-av-frame-timeout", timeout);


        // Zero selects on-demand rather than live-stream handling, which suits recorded playback.
        options.setInteger("live-streaming", 0);
        options.setInteger("delay-optimization", 0);

        // Zero selects software decoding.
        options.setInteger("mediacodec", 0);

        // With start-on-prepared at 0, the explicit start call at the end of this method begins
        // playback.
        options.setInteger("start-on-prepared", 0);

        // Options are applied before setVideoPath so they are in place when the source is opened.
        mVideoView.setAVOptions(options);

        /**
         * 设置监听
         */
        mVideoView.setOnCompletionListener(mOnCompletionListener);

        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio);
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume also runs right after onCreate, so start is called twice on first launch.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player when the activity is destroyed, including after finish from completion
        // or the close button.
        mVideoView.stopPlayback();
    }


    @OnClick(R.id.close_btn)
    public void onClick(View view) {
        // Only the close button is wired here, and it finishes the activity; any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.close_btn:
                finish();
                break;
        }
    }
}
