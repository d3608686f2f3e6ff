/*
 * Runs a conversation screen opened through a Uri whose query carries "title" and "targetId".
 * onCreate fills the title bar from the title, then asks the server for the relationship with the
 * target member while a loading frame hides the content. Depending on the reply's code, it either
 * sets two flags on the application-wide mySendMessageListener or closes the screen with a toast.
 * stopAnim reveals the content when the request ends. The right title image opens the target
 * member's profile.
 */
package tv.wolf.wolfstreet.view.main.letter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.GetMemberConcernPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetMemberConcernPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

public class ConversationActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Intent data read once in onCreate; its query parameters supply the title, the target member
     * and the profile link.
     */
    Uri uri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        uri = getIntent().getData();

        // Content stays hidden behind the loading frame until the relationship check ends,
        // whatever its answer.
        initAnim();
        // Both text arguments are null, so the left side shows the back image and the right side
        // shows the people image; the centre shows the Uri's "title".
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, getResources().getDrawable(R.drawable.ws_nav_people_icon),
                uri.getQueryParameter("title").toString());

        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                GetMemberConcernPushEntity getMemberConcernPushEntity = new GetMemberConcernPushEntity();
                getMemberConcernPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                // The Uri's targetId names the member whose relationship with the user is checked.
                getMemberConcernPushEntity.setByMemberCode(uri.getQueryParameter("targetId"));
                return methods.GetMemberConcern(getMemberConcernPushEntity);
            }

            @Override
            public void onNext(Object object) {
                super.onNext(object);
                GetMemberConcernPullEntity entity = (GetMemberConcernPullEntity) object;
                // Only status "0" is acted on; otherwise the listener flags stay unchanged and the
                // screen stays open.
                if (entity.getStatus().equals("0")) {
                    L.d(entity.getRelationshipType() + "哈哈关系");
                    // Each listed code sets a pair of flags on the shared listener or ends the
                    // screen; any code not listed changes nothing.
                    switch (entity.getRelationshipType()) {
                        case "1":
                            WolfStreetApplication.mySendMessageListener.setFoucs(true, false);
                            break;
                        case "2":
                        case "4":
                        case "6":
                        case "7":
                        case "8":
                            // 存在拉黑关系
                            ConversationActivity.this.finish();
                            // The toast uses the application context, so it can still show after
                            // finish().
                            ToastUtil.showShort(getApplicationContext(), "存在拉黑关系");
                            break;
                        case "3":
                            WolfStreetApplication.mySendMessageListener.setFoucs(false, true);
                            break;
                        case "5":
                            WolfStreetApplication.mySendMessageListener.setFoucs(true, true);
                            break;
                        case "9":
                            WolfStreetApplication.mySendMessageListener.setFoucs(false, false);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                stopAnim();
            }
        };
    }

    /**
     * Hides the content and plays the frame animation as the loading image's background; stopAnim
     * later reads that same background back.
     */
    protected void initAnim() {
        findViewById(R.id.content_layout).setVisibility(View.GONE);
        findViewById(R.id.loading_frame).setVisibility(View.VISIBLE);
        AnimationDrawable ad = (AnimationDrawable) getResources().getDrawable(R.drawable.wolf_anim_drawable);
        findViewById(R.id.loading_frame_img).setBackgroundDrawable(ad);
        ad.start();
    }

    /**
     * initAnim must have run first, because the cast expects the AnimationDrawable it set as the
     * background.
     */
    public void stopAnim() {
        findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.loading_frame).setVisibility(View.GONE);
        AnimationDrawable ad = (AnimationDrawable) findViewById(R.id.loading_frame_img).getBackground();
        ad.stop();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each side shows its text when the string is non-null and otherwise the given drawable; the
     * view left visible gets this activity as its click listener. The centre image is looked up
     * but left unchanged.
     */
    public void setImage(String titleLeft, Drawable imageLeft, String titleRight, Drawable imageRight, String centerTitle) {
        ImageView titleimageleft = (ImageView) findViewById(R.id.image_title_left);
        TextView titletvleft = (TextView) findViewById(R.id.tv_title_left);
        ImageView titleimageright = (ImageView) findViewById(R.id.image_title_right);
        TextView titletvright = (TextView) findViewById(R.id.tv_title_right);

        if (titleLeft != null) {
            titletvleft.setVisibility(View.VISIBLE);
            titleimageleft.setVisibility(View.GONE);
            titletvleft.setText(titleLeft);
            titletvleft.setOnClickListener(this);
        } else {
            titletvleft.setVisibility(View.GONE);
            titleimageleft.setVisibility(View.VISIBLE);
            titleimageleft.setOnClickListener(this);

            titleimageleft.setImageDrawable(imageLeft);

        }

        if (titleRight != null) {
            titletvright.setText(titleRight);
            titletvright.setVisibility(View.VISIBLE);
            titleimageright.setVisibility(View.GONE);
            titletvright.setOnClickListener(this);
        } else {
            titleimageright.setVisibility(View.VISIBLE);
            titletvright.setVisibility(View.GONE);
            titleimageright.setImageDrawable(imageRight);

            titleimageright.setOnClickListener(this);
        }
        TextView centertitle = (TextView) findViewById(R.id.tv_center_title);
        ImageView centertitleimage = (ImageView) findViewById(R.id.image_title);
        centertitle.setText(centerTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the two title image ids are handled; any other view does nothing.
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
            case R.id.image_title_right:
                // Opens the target member's profile, passing the Uri's targetId as "MemberCode".
                startActivity(new Intent(getApplicationContext(), OtherPersonCenter.class).putExtra("MemberCode", uri.getQueryParameter("targetId")));
                break;
            default:
                break;
        }

    }
}
