/*
 * Shows a simple account screen. It loads activity_income_profit_two, sets the title through the
 * base class, binds three text views and writes a fixed label into the first.
 */
package tv.wolf.wolfstreet.view.personal.account;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;

public class MyAccountActivityTest extends BaseNoSwipbackActivity {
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
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "我的账户");
        ButterKnife.inject(this);
        // tvOne is only set by ButterKnife.inject on the line above, so this text must come after
        // it. tvTwo and tvThree keep their layout text.
        tvOne.setText("充值的相关操作");

    }
}
