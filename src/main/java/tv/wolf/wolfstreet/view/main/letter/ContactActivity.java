/*
 * Shows the signed-in user's contacts as an alphabetised list that can be searched, jumped through
 * by letter and tapped to open a private chat. onCreate wires up the side bar, the search box and
 * item taps, then getData asks the server for the list using the user's token. A successful reply
 * is turned by filledData into SortModel rows tagged with an initial letter. These rows are sorted
 * with the shared PinyinComparator and handed to a new SortAdapter. Until that reply lands,
 * adapter and sortModelList stay null, and the letter and search handlers return without doing
 * anything.
 */
package tv.wolf.wolfstreet.view.main.letter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.ContactPullEntity;
import tv.wolf.wolfstreet.net.bean.push.ContactPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.widget.org.nsg.util.PinYinKit;
import tv.wolf.wolfstreet.widget.org.nsg.util.PinyinComparator;
import tv.wolf.wolfstreet.widget.org.nsg.view.adapter.SortAdapter;
import tv.wolf.wolfstreet.widget.org.nsg.views.SearchView;
import tv.wolf.wolfstreet.widget.org.nsg.views.SideBar;
import tv.wolf.wolfstreet.widget.org.nsg.ycontact.model.SortModel;

public class ContactActivity extends BaseNoSwipbackActivity {

    private SideBar sideBar;
    private TextView dialogTxt;
    private SearchView mSearchEditText;
    private ListView sortListView;
    /**
     * Full sorted rows from the last successful reply; every search is drawn from this list, and
     * an empty search shows it again.
     */
    private List<SortModel> sortModelList;
    private SortAdapter adapter;
    /**
     * Orders rows after loading and after every search, so a filtered list keeps the same letter
     * order as the full list.
     */
    public PinyinComparator comparator = new PinyinComparator();

    /**
     * Raw contact beans from the last successful reply, cleared and refilled each time before
     * being converted to rows.
     */
    private ArrayList<ContactPullEntity.DataListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);

        sideBar = (SideBar) findViewById(R.id.sild_bar);
        dialogTxt = (TextView) findViewById(R.id.txt_dialog);
        sideBar.setmTextDialog(dialogTxt);

        sortListView = (ListView) findViewById(R.id.list_view_user_list);
        sortListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's bean supplies the member code used as the chat target and the
                // nickname used as the chat title.
                RongIM.getInstance().startPrivateChat(ContactActivity.this, ((SortModel) adapter.getItem(position)).getBean().getByMemberCode(), ((SortModel) adapter.getItem(position)).getBean().getNickname());
            }
        });

        mSearchEditText = (SearchView) findViewById(R.id.txt_filter_edit);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter == null) {
                    return;
                }
                // Only the first character of the touched label is looked up; -1 means no row has
                // that section, and the list then stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });
        mSearchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try {
                    // Runs on every keystroke, so each change rebuilds the result from the full
                    // list rather than narrowing the previous result.
                    filerData(s.toString());
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, getString(R.string.contact_title));
        getData();
    }

    private void getData() {

        // Shows the loading animation; onNetComplete below stops it once the request ends.
        initAnim();

        final ContactPushEntity contactEntity = new ContactPushEntity();

        // Page and number are fixed strings, and no later page is ever requested.
        contactEntity.setPage("0");
        contactEntity.setNumber("999999");
        contactEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());

        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                // Any empty view left from an earlier request is removed before the new request is
                // sent.
                sortListView.setEmptyView(null);
                return methods.getContactList(contactEntity);
            }

            @Override
            public void onNext(Object object) {
                super.onNext(object);
                ContactPullEntity entity = (ContactPullEntity) object;
                // Only status "0" counts as success; any other status leaves the list, the adapter
                // and the filters as they were.
                if (entity.getStatus().equals("0")) {
                    data.clear();
                    data.addAll(entity.getDataList());

                    try {
                        sortModelList = filledData(data);
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        e.printStackTrace();
                    }
                    // Sorting happens before the adapter is built, so rows reach it already in
                    // comparator order.
                    Collections.sort(sortModelList, comparator);
                    adapter = new SortAdapter(getApplicationContext(), sortModelList);
                    sortListView.setAdapter(adapter);
                    adapter.updateListView(sortModelList);
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                stopAnim();
                // Builds a placeholder image and tip that the ListView shows in its own place
                // whenever it has no rows; the placeholder is added to the list's parent, because
                // an empty view must be in the view hierarchy to appear.
                View v = View.inflate(ContactActivity.this, R.layout.layout_empty, null);
                ((ImageView) v.findViewById(R.id.image)).setImageResource(R.drawable.pic3);
                ((TextView) v.findViewById(R.id.text)).setText(getString(R.string.listtip6));
                ((ViewGroup) sortListView.getParent()).addView(v);
                sortListView.setEmptyView(v);
            }
        };

    }

    /**
     * Converts each bean into a SortModel, keeping the input order, and tags it with the first
     * letter of its nickname's pinyin. For example, a pinyin of "li" gives "L" and one starting
     * with "7" gives "#". Throws if the pinyin conversion rejects its output format.
     */
    private List<SortModel> filledData(ArrayList<ContactPullEntity.DataListBean> date) throws BadHanyuPinyinOutputFormatCombination {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setBean(date.get(i));
            String pinyin = PinYinKit.getPingYin(date.get(i).getNickname());
            // This takes the first character of the converted name. An empty result has none and
            // is filed under "#" below.
            String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "";
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);

        }
        return mSortList;
    }

    /**
     * Rebuilds the visible list from sortModelList for one search string. A row matches when its
     * nickname contains the string, or when its pinyin starts with the string as typed or
     * upper-cased. For example, "zh" matches a pinyin of "ZHANG" through the upper-cased test.
     */
    private void filerData(String filterStr) throws BadHanyuPinyinOutputFormatCombination {
        if (adapter == null || sortModelList == null) {
            return;
        }
        List<SortModel> fSortModels = new ArrayList<SortModel>();
        if (TextUtils.isEmpty(filterStr)) {
            // The full list itself is reused, not a copy, so the sort below reorders sortModelList
            // in place.
            fSortModels = sortModelList;
        } else {
            fSortModels.clear();
            for (SortModel sortModel : sortModelList) {
                String name = sortModel.getBean().getNickname();
                if (name.indexOf(filterStr.toString()) != -1
                        || PinYinKit.getPingYin(name).startsWith(filterStr.toString())
                        || PinYinKit.getPingYin(name).startsWith(filterStr.toUpperCase().toString())) {
                    fSortModels.add(sortModel);
                }
            }
        }

        Collections.sort(fSortModels, comparator);
        adapter.updateListView(fSortModels);
    }

    /**
     * Sorts the given list in place and shows it; adapter must already exist when this is called.
     */
    public void changeDatas(List<SortModel> mSortList) {
        Collections.sort(mSortList, comparator);
        adapter.updateListView(mSortList);
    }

    /**
     * Only the left title image is handled here, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
        }
    }

}
