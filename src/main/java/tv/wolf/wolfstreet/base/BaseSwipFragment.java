/*
 * A base fragment offering the same helpers as the activity base: a progress dialog built in
 * onCreate, a swap between content and loading frame, a title-bar setter and launch shortcuts. The
 * view helpers go through getView, so they work only after onCreateView has returned a layout that
 * contains the shared ids. onClick is empty, so title-bar clicks do nothing until a subclass
 * overrides it.
 */
package tv.wolf.wolfstreet.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.wolf.wolfstreet.R;

/**
 * 基类Fragment，需要处理一些公共方法，比如说,一些公共处理
 */

public class BaseSwipFragment extends Fragment implements View.OnClickListener {
    public ProgressDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In onCreate the fragment is already attached, so getContext returns its host context
        // here.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("请稍候...");
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showToast(String content){

    }

    public void showToast(int resourceId){

    }

    /**
     * 在给定的View中查找控件
     * @param view
     * @param resourceId
     * @return
     */
    public <T extends View> T getViewById(View view ,@IdRes int resourceId){
        // An unchecked cast: the caller's target type decides T, so an id that names a different
        // kind of view throws ClassCastException at the assignment.
        return (T) view.findViewById(resourceId);
    }

    protected void initAnim(){
        getView().findViewById(R.id.content_layout).setVisibility(View.GONE);
        getView().findViewById(R.id.loading_frame).setVisibility(View.VISIBLE);
        AnimationDrawable ad = (AnimationDrawable) getResources().getDrawable(R.drawable.wolf_anim_drawable);
        getView().findViewById(R.id.loading_frame_img).setBackgroundDrawable(ad);
        ad.start();
    }

    public void stopAnim(){
        getView().findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.loading_frame).setVisibility(View.GONE);
        // Finds the image through the activity's view tree rather than through getView. It reaches
        // the same view when the fragment's layout is attached to that activity.
        AnimationDrawable ad = (AnimationDrawable) getActivity().findViewById(R.id.loading_frame_img).getBackground();
        ad.stop();
    }

    public void setImage(String textLeft, Drawable drawableLeft,
                         String textRight, Drawable drawableRight, String textTitle) {
        ImageView imageLeft = (ImageView) getView().findViewById(R.id.image_title_left);
        TextView tvLeft = (TextView) getView().findViewById(R.id.tv_title_left);
        ImageView imageRight = (ImageView) getView().findViewById(R.id.image_title_right);
        TextView tvRight = (TextView) getView().findViewById(R.id.tv_title_right);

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
        TextView tvTitle = (TextView) getView().findViewById(R.id.tv_center_title);
        ImageView image_title = (ImageView) getView().findViewById(R.id.image_title);
        // A null title shows the logo image and hides the title text; a non-null title does the
        // reverse.
        if (textTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            image_title.setVisibility(View.GONE);
            tvTitle.setText(textTitle);
        }else {
            image_title.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            image_title.setImageDrawable(getResources().getDrawable(
                    R.drawable.nav_wolfstreet_logo));
        }
    }

    /**
     * getActivity must be non-null here, so call this only while the fragment is attached.
     */
    public void launch(Class<? extends Activity> clazz) {
        launch(new Intent(getActivity(), clazz));
    }

    public void launch(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onClick(View v) {

    }
}
