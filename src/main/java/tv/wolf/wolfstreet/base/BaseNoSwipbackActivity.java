/*
 * A base activity that registers itself in the application's activity list on creation, builds a
 * shared progress dialog and tints the status bar; onDestroy removes it from that list. Subclasses
 * switch between a content layout and a looping loading frame with initAnim and then stopAnim,
 * since stopAnim reads the drawable that initAnim sets. setImage fills the shared title bar with
 * text or an image on each side and sends their clicks to onClick, where only the left image acts,
 * as Back.
 */
package tv.wolf.wolfstreet.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;

public class BaseNoSwipbackActivity extends FragmentActivity implements View.OnClickListener {

    private boolean isShowFluctuate;// 是否已经显示了浮动toast
    protected Button btn_top_right;
    public ProgressDialog dialog;
    private WindowManager.LayoutParams fluctuateParam;
    private WindowManager windowManager;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any setContentView, so subclasses have to call super.onCreate
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Paired with the removal from the same list in onDestroy.
        WolfStreetApplication.getInstance().addActivity(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍候...");
        dialog.setCanceledOnTouchOutside(false);

		// The tint manager is only created on API 19 and above.
		if (Build.VERSION.SDK_INT >= 19) {
			// 创建状态栏的管理实例
			SystemBarTintManager mTintManager = new SystemBarTintManager(this);
			// 激活状态栏
			mTintManager.setStatusBarTintEnabled(true);
			// 设置一个颜色给系统栏
			mTintManager.setTintColor(0xf00099cc);
		}
		// This flag is added on every API level, outside the version check above.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}
    ImageView imageLeft,imageRight;
    TextView tvLeft,tvRight;

    private void initTopNew() {
        imageLeft = (ImageView) findViewById(R.id.image_title_left);
        if (imageLeft != null) {
            imageLeft.setOnClickListener(this);
        }

        tvLeft = (TextView) findViewById(R.id.tv_title_left);
        if (tvLeft != null) {
            tvLeft.setOnClickListener(this);
        }

        tvRight = (TextView) findViewById(R.id.tv_title_right);
        if (tvRight != null) {
            tvRight.setOnClickListener(this);
        }

        imageRight = (ImageView) findViewById(R.id.image_title_right);
        if (imageRight != null) {
            imageRight.setOnClickListener(this);
        }

        TextView view = (TextView) findViewById(R.id.tv_center_title);
    }


    /**
     * Hides the content and shows the loading frame, then sets the frame animation as the image
     * background and starts it. The layout must contain content_layout, loading_frame and
     * loading_frame_img, or findViewById returns null and these calls throw.
     */
    protected void initAnim(){
        findViewById(R.id.content_layout).setVisibility(View.GONE);
        findViewById(R.id.loading_frame).setVisibility(View.VISIBLE);
        AnimationDrawable ad = (AnimationDrawable) getResources().getDrawable(R.drawable.wolf_anim_drawable);
        findViewById(R.id.loading_frame_img).setBackgroundDrawable(ad);
        ad.start();
    }

    public void stopAnim(){
        findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.loading_frame).setVisibility(View.GONE);
        // Reads the background that initAnim set. If initAnim was not called first and the
        // background is some other drawable, this cast throws.
        AnimationDrawable ad = (AnimationDrawable) findViewById(R.id.loading_frame_img).getBackground();
        ad.stop();
    }


	/**
	 * A non-null text on either side shows that side's TextView and hides its image. A null text
	 * shows the image with the given drawable instead. For example, setImage(null, back, "Save",
	 * null, title) gives a left image and right text. The centre title text is always set.
	 */
	public void setImage(String textLeft, Drawable drawableLeft,
			String textRight, Drawable drawableRight, String textTitle) {
		ImageView imageLeft = (ImageView) findViewById(R.id.image_title_left);
		TextView tvLeft = (TextView) findViewById(R.id.tv_title_left);
		ImageView imageRight = (ImageView) findViewById(R.id.image_title_right);
		TextView tvRight = (TextView) findViewById(R.id.tv_title_right);

		if (textLeft != null) {
			tvLeft.setVisibility(View.VISIBLE);
			imageLeft.setVisibility(View.GONE);
			tvLeft.setText(textLeft);
			tvLeft.setOnClickListener(this);
		} else {
			tvLeft.setVisibility(View.GONE);
			imageLeft.setVisibility(View.VISIBLE);
			imageLeft.setOnClickListener(this);
			imageLeft.setImageDrawable(drawableLeft);
		}

		if (textRight != null) {
			tvRight.setText(textRight);
			tvRight.setVisibility(View.VISIBLE);
			imageRight.setVisibility(View.GONE);
			tvRight.setOnClickListener(this);
		} else {
			imageRight.setVisibility(View.VISIBLE);
			tvRight.setVisibility(View.GONE);
			imageRight.setImageDrawable(drawableRight);
			imageRight.setOnClickListener(this);

		}

		TextView tvTitle = (TextView) findViewById(R.id.tv_center_title);
		ImageView view = (ImageView) findViewById(R.id.image_title);
		tvTitle.setText(textTitle);
	}

    /**
     * Both launch forms end in startActivity with the intent built here or passed in.
     */
    public void launch(Class<? extends Activity> clazz) {
        launch(new Intent(this, clazz));
    }

    public void launch(Intent intent) {
        startActivity(intent);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Removes this activity from the list it was added to in onCreate.
        WolfStreetApplication.getInstance().getActivitys().remove(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

    @Override
    public void onClick(View v) {
        // Only the left image has a case. The other title views get this listener but do nothing
        // unless a subclass overrides onClick.
        switch (v.getId()){
            case R.id.image_title_left:
                onBackPressed();
                break;
        }

    }



}
