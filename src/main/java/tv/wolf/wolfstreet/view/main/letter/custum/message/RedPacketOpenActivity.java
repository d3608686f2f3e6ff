/*
 * Shows an opened red packet. onCreate sets the layout, binds the view fields and sets the title
 * bar, then fills the views from the Intent extras headImage, sendName, number and content that
 * RedPacketMessageProvider.onItemClick supplies.
 */
package tv.wolf.wolfstreet.view.main.letter.custum.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;

public class RedPacketOpenActivity extends BaseNoSwipbackActivity {

    @InjectView(R.id.sdv_image)
    ImageView sdvImage;
    @InjectView(R.id.image_isVip)
    ImageView imageIsVip;
    @InjectView(R.id.tv_from_person)
    TextView tvFromPerson;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.tv_number)
    TextView tvNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_open);
        // Binding has to follow setContentView, because the fields are looked up in the activity's
        // content.
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.grey_cancel_btn), null, null, "沃夫红包");
        iniViews();
    }

    private void iniViews() {
        Intent it = getIntent();
        L.d("我擦" + it.getStringExtra("headImage"));

        ImageLoaderUtil.displayRoundImage(it.getStringExtra("headImage"), sdvImage, 30);
        // The VIP badge is hidden whatever the extras hold, and the sender label appends 的红包 to
        // the sender name.
        imageIsVip.setVisibility(View.GONE);
        tvFromPerson.setText(it.getStringExtra("sendName") + "的红包");
        tvContent.setText(it.getStringExtra("content"));
        tvNumber.setText(it.getStringExtra("number"));

    }
}
