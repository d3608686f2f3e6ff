/*
 * Shows the members that a given member follows, chosen by the MemberCode extra, and opens a
 * member's profile on tap. onCreate binds the views and calls initListener, which reads the token,
 * creates the adapter and wires the refresh and click listeners. onResume then calls iniData, so
 * the list reloads each time the screen comes to the front, and pulling down reloads it too. A
 * successful response refills the activity's data list in place, and the adapter holds that same
 * list.
 */
package tv.wolf.wolfstreet.view.personal.follow;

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

import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetMyFollowPullEntity;
import tv.wolf.wolfstreet.net.bean.push.BlackNamePushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

/**
 * 关注
 */
public class FollowActivity extends BaseNoSwipbackActivity {
    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.pull_lv_fans)
    PullToRefreshListView pullLvFollow;
    private FollowAdapter adapter;
    /**
     * Shared with the adapter after the first success. It is cleared and refilled but never
     * reassigned, so the adapter and the click handler read the same entries.
     */
    private ArrayList<GetMyFollowPullEntity.DataListBean> data = new ArrayList<>();
    /**
     * Set in initListener from onCreate, which runs before the first onResume load reads it.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_follow);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "关注");
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        iniData();
    }

    private void iniData() {
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                BlackNamePushEntity pushEntity = new BlackNamePushEntity();
                pushEntity.setToken(token);
                // The member whose list is fetched comes from the intent; a missing extra sends
                // null.
                pushEntity.setMemberCode(getIntent().getStringExtra("MemberCode"));
                return methods.getFollowList(pushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                GetMyFollowPullEntity pullEntity = (GetMyFollowPullEntity) o;
                // On status 0 the rows are replaced by the response's list; otherwise the explain
                // text is toasted and the old rows stay.
                if (pullEntity.getStatus() == 0) {
                    data.clear();
                    data.addAll(pullEntity.getDataList());
                    adapter.setContent(data);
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
                // Completion ends the pull indicator. Then a new empty view is inflated, added to
                // the list's parent at full size and set as the list's empty view.
                pullLvFollow.onRefreshComplete();
                View v = LayoutInflater.from(FollowActivity.this).inflate(R.layout.layout_empty, null);
                ((ImageView) v.findViewById(R.id.image)).setImageResource(R.drawable.pic10);
                ((TextView) v.findViewById(R.id.text)).setText(getString(R.string.listtip9));
                ((ViewGroup) pullLvFollow.getParent()).addView(v);
                v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                pullLvFollow.setEmptyView(v);
            }
        };
    }

    private void initListener() {
        token = WolfStreetApplication.personInfoEntity.getToken();
        adapter = new FollowAdapter(this, token);
        pullLvFollow.setAdapter(adapter);
        imageTitleLeft.setOnClickListener(this);
        pullLvFollow.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The empty view is cleared before reloading; onNetComplete sets a new one.
                pullLvFollow.setEmptyView(null);
                iniData();
            }

            // Pull-up loads nothing.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        pullLvFollow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions run one ahead of data: position 1 is data index 0, so position - 1
                // picks the tapped entry.
                String memberCode = data.get(position - 1).getByMemberCode();
                Intent intent = new Intent(getApplicationContext(), OtherPersonCenter.class);
                intent.putExtra("MemberCode", memberCode);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the title's left image is handled, and it closes the screen; initListener registers
        // this activity as its listener.
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
        }
    }
}
