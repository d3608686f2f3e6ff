/*
 * Lets the user type a keyword, searches members through HttpService.searchFieldControl on each
 * change, and lists the hits through SearchFieldControlAdapter. The text watcher tw is the only
 * search trigger, and the adapter calls it again after each add or remove so the list reflects the
 * new state. The list field and the adapter's content are set together from the same response.
 * Because of this, a tapped row's position indexes list directly to find the member code handed to
 * OtherPersonCenter.
 */
package tv.wolf.wolfstreet.view.personal.fieldcontrol.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.SearchFieldControlPullEntity;
import tv.wolf.wolfstreet.net.bean.push.SearchFieldControlPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

/**
 * 添加场控
 */
public class AddFieldControlActivity extends BaseNoSwipbackActivity {


    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.lv_add_filed_control)
    ListView lvAddFiledControl;


    SearchFieldControlAdapter adapter;

    /**
     * Same list the adapter shows. It stays null until the first successful search, and until then
     * the adapter's list is empty, so no row can be clicked.
     */
    private List<SearchFieldControlPullEntity.DataListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field_control);
        ButterKnife.inject(this);

        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "添加场控");

        // Every edit, including deletions down to an empty field, triggers a new search. There is
        // no debounce; responses for text no longer in the field are ignored.
        etSearch.addTextChangedListener(tw);

        // The activity itself is passed so the adapter can reach tw and run the search again.
        adapter = new SearchFieldControlAdapter(getApplicationContext(), AddFieldControlActivity.this);
        lvAddFiledControl.setAdapter(adapter);
        initListener();
    }


    private void initListener() {
        lvAddFiledControl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), OtherPersonCenter.class);
                // The MemberCode extra carries the clicked member's code to the profile screen.
                intent.putExtra("MemberCode", list.get(position).getMemberCode());
                startActivity(intent);
            }
        });
    }



    /**
     * Package-visible so SearchFieldControlAdapter can call afterTextChanged directly.
     */
    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the search box instead of s, which lets callers pass null. Trimming means a
            // response for "abc" is still accepted when the box holds "abc ".
            final String string = etSearch.getText().toString().trim();
            //查询
            new PostUtils(getApplicationContext()) {
                @Override
                public Observable getObservable(HttpService methods) {
                    SearchFieldControlPushEntity controlPushEntity = new SearchFieldControlPushEntity();
                    // The token comes from the application-wide person info, so that object must
                    // be set before any search.
                    controlPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                    controlPushEntity.setKeywords(string);
                    return methods.searchFieldControl(controlPushEntity);
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    // Example: the user types "ab" and then "abc". If the reply for "ab" arrives
                    // after "abc" is typed, "ab" differs from "abc" and that reply is dropped, so
                    // only the latest keyword's result reaches the adapter.
                    if (!string.equals(etSearch.getText().toString().trim())) {
                        return;
                    }
                    SearchFieldControlPullEntity controlPullEntity = (SearchFieldControlPullEntity) o;
                    // Status 0 counts as success. Any other status shows the server's explain text
                    // and leaves the current list in place.
                    if (controlPullEntity != null && controlPullEntity.getStatus() == 0) {
                        list = controlPullEntity.getDataList();
                        adapter.setContent(list);

                    } else {
                        ToastUtil.showShort(getApplicationContext(), controlPullEntity.getExplain());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The list keeps its previous contents on error.
                    super.onError(e);
                }
            };

        }
    };


}
