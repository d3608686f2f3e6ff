/*
 * Shows the contact-us screen. It reuses the activity_income_profit_two layout, sets the title,
 * injects three text views and fills only the first.
 */
package tv.wolf.wolfstreet.view.personal.about;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;

/**
 * @Description: 联系我们
 */
public class ContactUsActivity extends BaseNoSwipbackActivity {


    @InjectView(R.id.tv_one)
    TextView tvOne;
    @InjectView(R.id.tv_two)
    TextView tvTwo;
    @InjectView(R.id.tv_three)
    TextView tvThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_profit_two);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "联系我们");
        // Injection comes after setContentView so the ids resolve. tvTwo and tvThree keep whatever
        // text the layout gives them.
        ButterKnife.inject(this);
        //我的充值
        tvOne.setText("充值的相关操作");
    }
}
