/*
 * Lists the user's past coin-to-bean exchanges. The adapter is created once over the data list.
 * getData then requests the log with the cached token. On a "0" status it replaces that list's
 * contents in place and notifies the adapter. A loading animation runs from the start of the
 * request until onNetComplete.
 */
package tv.wolf.wolfstreet.view.personal.income.beans;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetConversionLogPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetConversionLogPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;

public class RecordListActivity extends BaseNoSwipbackActivity{
    @InjectView(R.id.content_layout)
    ListView listView;
    private BeanRecordAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private ArrayList<GetConversionLogPullEntity.DataListBean> data=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beans_record_list);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, getString(R.string.duihuanjilu));
        // initView must run before getData because onNext uses the adapter it creates.
        initView();
        getData();
    }

    private void initView() {
        adapter = new BeanRecordAdapter(this,data);
        listView.setAdapter(adapter);
    }

    private void getData() {
        // Paired with stopAnim in onNetComplete below.
        initAnim();
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                GetConversionLogPushEntity get=new GetConversionLogPushEntity();
                get.setToken(WolfStreetApplication.personInfoEntity.getToken());
                return methods.GetConversionLog(get);
            }

            @Override
            public void onNext(Object response) {
                super.onNext(response);
                GetConversionLogPullEntity record= (GetConversionLogPullEntity) response;
                // A non-"0" status leaves the current rows unchanged. On success the old rows are
                // cleared first, so repeated loads do not duplicate entries.
                if (record.getStatus().equals("0")){
                    data.clear();
                    data.addAll(record.getDataList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                stopAnim();
            }
        };
    }


}
