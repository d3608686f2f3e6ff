/*
 * Lets the user pick several topics from a list fetched from the server and hands the picks back
 * to the caller. onCreate sets up a multi-choice ListView over an empty ArrayAdapter, then getData
 * requests the topics and fills both the topics list and the adapter in the same order. That
 * shared order means a row position is also an index into topics. Tapping the right title button
 * reads the checked positions, collects the matching names and ids, and finishes with RESULT_OK.
 */
package tv.wolf.wolfstreet.view.live;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetTopicPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetTopicPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;

/**
 * 开播前选择话题（可多选）：完成时以 RESULT_OK 返回 ArrayList<String> "names" 和 "ids"
 */
public class TopicChooseActivity extends BaseNoSwipbackActivity {

    private ListView listView;
    private ArrayAdapter<String> adapter;
    /**
     * Kept parallel to the adapter's strings: index i here is row i in the ListView, which onClick
     * relies on when it maps checked positions back to topics.
     */
    private List<GetTopicPullEntity.DataListBean> topics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_choose);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), getString(R.string.complete), null, "选择话题");
        listView = (ListView) findViewById(R.id.list_view);
        // Multiple-choice mode makes the ListView track a checked flag per row, which
        // getCheckedItemPositions returns in onClick.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
        // The list starts empty, and rows appear only after the request in getData succeeds.
        getData();
    }

    private void getData() {
        new PostUtils(this) {
            @Override
            public Observable getObservable(HttpService methods) {
                GetTopicPushEntity pushEntity = new GetTopicPushEntity();
                pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                return methods.GetTopicList(pushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                GetTopicPullEntity entity = (GetTopicPullEntity) o;
                // Data is replaced only when the status is "0" and the list is non-null. Otherwise
                // the server's explain text is toasted and any earlier rows stay as they were.
                if ("0".equals(entity.getStatus()) && entity.getDataList() != null) {
                    topics.clear();
                    topics.addAll(entity.getDataList());
                    // The adapter is cleared and refilled from topics in the same loop order, so
                    // row i shows topics.get(i).getTopicName().
                    adapter.clear();
                    for (GetTopicPullEntity.DataListBean topic : topics) {
                        adapter.add(topic.getTopicName());
                    }
                } else {
                    ToastUtil.showShort(TopicChooseActivity.this, entity.getExplain());
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();
            // Positions that were never checked are absent from the array, and get(i) returns
            // false for them. If Complete is tapped before any data arrives, topics is empty and
            // both returned lists are empty.
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            for (int i = 0; i < topics.size(); i++) {
                if (checked.get(i)) {
                    names.add(topics.get(i).getTopicName());
                    ids.add(topics.get(i).getTopicID());
                }
            }
            // Both lists follow list order and have the same length, so names.get(k) and
            // ids.get(k) describe the same topic. For example, checking rows 0 and 2 yields two
            // names and two ids in that order.
            Intent intent = new Intent();
            intent.putStringArrayListExtra("names", names);
            intent.putStringArrayListExtra("ids", ids);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
