/*
 * Shows a screen titled 点赞 that reuses the follow-list layout and gives the base title bar only a
 * back-button drawable and the title text.
 */
package tv.wolf.wolfstreet.view.personal.good;

import android.os.Bundle;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;

public class ClickALikeActivity extends BaseNoSwipbackActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_follow);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null,null,"点赞");

    }
}
