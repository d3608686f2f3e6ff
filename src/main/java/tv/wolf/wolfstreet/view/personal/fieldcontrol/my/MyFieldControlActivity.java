/*
 * Shows the signed-in member's field-control entries and lets them open a member's profile or go
 * add an entry. onCreate binds the views, sets the title and calls initView, which wires the list,
 * its footer and the adapter, then makes the first request through initData. onRestart calls
 * initData again, so the list reloads when the user comes back from another screen. A request
 * posts the token, and a success makes dataList and the adapter's list one shared list object. The
 * base class's dialog stays up until the request completes or fails.
 */
package tv.wolf.wolfstreet.view.personal.fieldcontrol.my;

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

import java.util.List;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.MyFieldControlPullEntity;
import tv.wolf.wolfstreet.net.bean.push.MyFieldControlPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.personal.fieldcontrol.add.AddFieldControlActivity;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

/**
 * 描述：我的场控
 */
public class MyFieldControlActivity extends BaseNoSwipbackActivity {

    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.lv_my_filed_control)
    ListView lvMyFiledControl;
    private MyFieldControlAdapter adapter;
    /**
     * After a successful load this is the same list object the adapter holds, so a removal in the
     * adapter also changes it and tap positions stay aligned. It is null until the first success.
     */
    List<MyFieldControlPullEntity.DataListBean> dataList;
    /**
     * Empty view for the list, created on the first completed request and reused after that.
     */
    View  v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_filed_control);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "我的场控");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog is shown by initData when a request starts, and that request's
        // onNetComplete or onError dismisses it.
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    public void initView() {
        // No header is added to this list, so position indexes dataList directly; the footer has
        // its own click listener below.
        lvMyFiledControl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), OtherPersonCenter.class);
                intent.putExtra("MemberCode",dataList.get(position).getMemberCode());
                startActivity(intent);
            }
        });
        // Footer row that opens AddFieldControlActivity. It is added before setAdapter, which
        // older Android versions require for footers.
        View footView = getLayoutInflater().inflate(R.layout.adapter_add_fieldcontrol_footerview, null);
        TextView view = (TextView) footView.findViewById(R.id.tv_add_field_control);
        adapter = new MyFieldControlAdapter(this);
        lvMyFiledControl.addFooterView(footView);
        lvMyFiledControl.setAdapter(adapter);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyFieldControlActivity.this, AddFieldControlActivity.class));
            }
        });
        // The first load happens here rather than in onResume; onRestart covers later returns to
        // this screen.
        initData();

    }

    public void initData() {

        dialog.show();
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                MyFieldControlPushEntity pushEntity= new MyFieldControlPushEntity();
                pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                return methods.getMyFieldControl(pushEntity);
            }


            @Override
            public void onNext(Object o) {
                super.onNext(o);
                MyFieldControlPullEntity controlPullEntity  = (MyFieldControlPullEntity) o;
                // Status 0 is success: the response's list becomes dataList and is handed to the
                // adapter. Any other status toasts the server's explain text and keeps the old
                // rows.
                if(controlPullEntity.getStatus()==0)
                {
                    dataList=controlPullEntity.getDataList();
                    adapter.setContent(dataList);

                }
                else
                {
                    ToastUtil.showShort(MyFieldControlActivity.this,controlPullEntity.getExplain());
                }
            }


            public void onNetComplete() {
                super.onNetComplete();
                // Runs after each request; the first time, it adds an inflated empty view to the
                // list's parent.
                if (v == null) {
                    v = LayoutInflater.from(MyFieldControlActivity.this).inflate(R.layout.layout_empty, null);
                    ((ImageView) v.findViewById(R.id.image)).setImageResource(R.drawable.pic1);
                    ((TextView) v.findViewById(R.id.text)).setText(getString(R.string.listtip10));
                    // The empty view's button also opens AddFieldControlActivity, the same as the
                    // footer.
                    v.findViewById(R.id.tv_field_control).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.tv_field_control).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(MyFieldControlActivity.this, AddFieldControlActivity.class));
                        }
                    });
                    ((ViewGroup) lvMyFiledControl.getParent()).addView(v);
                    // Set after addView, replacing the params the parent gave it, so the empty
                    // view fills the parent.
                    v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    lvMyFiledControl.setEmptyView(v);
                }
                // Dismissal comes after the empty view is in place; on failure onError dismisses
                // instead.
                dialog.dismiss();

            }


            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the title's left image is handled here, and it closes the screen; other ids get
        // only the base class's handling.
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
