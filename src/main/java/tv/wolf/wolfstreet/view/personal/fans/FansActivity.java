/*
 * Shows a member's fans in a pull-to-refresh list. onCreate binds the views, installs the
 * listeners and adapter, and reads an optional member code from the launching intent. Each
 * onResume and each pull-down sends a new request, using the intent's member code or, when it is
 * absent, the signed-in user's own. A successful reply replaces both the activity's list and the
 * adapter's content. Tapping a row opens that member's profile, and the back image closes the
 * screen.
 */
package tv.wolf.wolfstreet.view.personal.fans;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetFansPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetFansPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

/**
 * 类描述：粉丝
 */

public class FansActivity extends BaseNoSwipbackActivity {

    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.pull_lv_fans)
    PullToRefreshListView pullLvFans;
    private FansAdapter adapter;
    /**
     * This list stays null until a request succeeds, and row clicks index into it.
     */
    private List<GetFansPullEntity.DataListBean> list;
    /**
     * Both values are sent unchanged with every request, so each load asks for page 0 with a size
     * of 20.
     */
    private int page = 0, number = 20;
    private String token;
    private String MemberCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_follow);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "粉丝");
        initListener();
        // The token is read once here and shared by the adapter and every request.
        token = WolfStreetApplication.personInfoEntity.getToken();
        adapter = new FansAdapter(this, token);
        pullLvFans.setAdapter(adapter);
        // This is read before onResume triggers the first load, so the first request already sees
        // it.
        MemberCode = getIntent().getStringExtra("MemberCode");

    }

    /**
     * Only the anonymous PostUtils is constructed here; getObservable builds the request and the
     * overridden callbacks handle its outcome.
     */
    public void iniData() {
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                // The empty view is detached first so the placeholder does not show while the
                // request is pending.
                pullLvFans.setEmptyView(null);
                GetFansPushEntity fansPushEntity = new GetFansPushEntity();
                fansPushEntity.setPage(page);
                fansPushEntity.setNumber(number);
                fansPushEntity.setToken(token);
                // Opened without a "MemberCode" extra, or with an empty one, the request carries
                // the signed-in user's code; opened with "M1", it carries "M1".
                if (MemberCode == null || MemberCode.length() == 0) {
                    fansPushEntity.setMemberCode(WolfStreetApplication.personInfoEntity.getMemberCode());
                } else {
                    fansPushEntity.setMemberCode(MemberCode);
                }
                return methods.getFansList(fansPushEntity);

            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                GetFansPullEntity pullEntity = (GetFansPullEntity) o;
                // Status 0 is success. Any other status shows the server's explain text as a toast
                // and leaves the current rows unchanged.
                if (pullEntity.getStatus() == 0) {

                    // The activity and adapter hold the same list, so a clicked row's index maps
                    // to the item it displays.
                    list = pullEntity.getDataList();

                    adapter.setContent(list);

                } else {
                    ToastUtil.showShort(getApplicationContext(), pullEntity.getExplain());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // After the spinner stops, a new placeholder with its image and tip text is added
                // to the list's parent. It is then set as the empty view, so it appears only when
                // the adapter has no rows.
                pullLvFans.onRefreshComplete();
                View emptyView = LayoutInflater.from(FansActivity.this).inflate(R.layout.layout_empty, null);
                ImageView imgnet = (ImageView) emptyView.findViewById(R.id.image);
                imgnet.setImageResource(R.drawable.pic10);
                TextView tv_net = (TextView) emptyView.findViewById(R.id.text);
                tv_net.setText(getString(R.string.listtip9));
                ((ViewGroup) pullLvFans.getParent()).addView(emptyView);
                emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                pullLvFans.setEmptyView(emptyView);
            }
        };
    }

    private void initListener() {
        imageTitleLeft.setOnClickListener(this);
        pullLvFans.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullLvFans.setEmptyView(null);
                iniData();
            }

            // Pull-up is left empty, so no page after page 0 is ever requested.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        pullLvFans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1: the pull-to-refresh header occupies the first row
                String memberCode = list.get(position - 1).getMemberCode();
                Intent intent = new Intent(getApplicationContext(), OtherPersonCenter.class);
                intent.putExtra("MemberCode", memberCode);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the foreground, including the first time.
        super.onResume();
        iniData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
        }
    }
}
