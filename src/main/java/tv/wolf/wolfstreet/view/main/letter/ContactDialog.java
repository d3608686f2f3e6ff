/*
 * Bottom-anchored dialog that loads the user's contacts and shows them alphabetised, with a letter
 * side bar and a search box. It reports the tapped contact to a caller-set Onchoose and then
 * closes. The layout is set in the constructor, while window sizing, view wiring and the server
 * request all happen in onStart, so each start asks for the list again. A successful reply is
 * converted by filledData, sorted with PinyinComparator and put into a new SortAdapter; the letter
 * and search handlers do nothing until then.
 */
package tv.wolf.wolfstreet.view.main.letter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.ContactPullEntity;
import tv.wolf.wolfstreet.net.bean.push.ContactPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.Dimension;
import tv.wolf.wolfstreet.widget.org.nsg.util.PinYinKit;
import tv.wolf.wolfstreet.widget.org.nsg.util.PinyinComparator;
import tv.wolf.wolfstreet.widget.org.nsg.view.adapter.SortAdapter;
import tv.wolf.wolfstreet.widget.org.nsg.views.SearchView;
import tv.wolf.wolfstreet.widget.org.nsg.views.SideBar;
import tv.wolf.wolfstreet.widget.org.nsg.ycontact.model.SortModel;

public class ContactDialog extends Dialog {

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
    public PinyinComparator comparator = new PinyinComparator();

    /**
     * Raw contact beans from the last successful reply, cleared and refilled each time before
     * being converted to rows.
     */
    private ArrayList<ContactPullEntity.DataListBean> data = new ArrayList<>();


    /**
     * theme is the style resource passed to Dialog; the content is set here so the views exist
     * when onStart looks them up.
     */
    public ContactDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_contact_list);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, 400 dp converted to pixels, pinned to the bottom with no decor padding, so
        // the list covers the lower part of the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = Dimension.dp2px(400);
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.AnimationFade);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transplate)));

        sideBar = (SideBar) findViewById(R.id.sild_bar);
        dialogTxt = (TextView) findViewById(R.id.txt_dialog);
        sideBar.setmTextDialog(dialogTxt);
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

        sortListView = (ListView) findViewById(R.id.list_view_user_list);
        sortListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen contact's member code and nickname go back under "targetId" and
                // "targetName". onchoose must be set before any row is tapped, and the dialog
                // closes right after reporting.
                Bundle b = new Bundle();
                b.putString("targetId", ((SortModel) adapter.getItem(position)).getBean().getByMemberCode());
                b.putString("targetName", ((SortModel) adapter.getItem(position)).getBean().getNickname());
                onchoose.choose(b);
                dismiss();

            }
        });

        mSearchEditText = (SearchView) findViewById(R.id.txt_filter_edit);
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

        // The back button only closes the dialog; nothing is reported to onchoose.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Runs on every start, so showing the dialog again sends a new request and replaces the
        // adapter.
        getData();

    }

    private void getData() {

        final ContactPushEntity contactEntity = new ContactPushEntity();

        // Page and number are fixed strings, and no later page is ever requested.
        contactEntity.setPage("0");
        contactEntity.setNumber("999999");
        contactEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());

        new PostUtils(getContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.getContactList(contactEntity);
            }

            @Override
            public void onNext(Object object) {
                super.onNext(object);
                ContactPullEntity entity = (ContactPullEntity) object;
                // Only status "0" counts as success; any other status leaves the list and the
                // adapter as they were.
                if (entity.getStatus().equals("0")) {
                    data.clear();
                    data.addAll(entity.getDataList());

                    try {
                        sortModelList = filledData(data);
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        e.printStackTrace();
                    }
                    Collections.sort(sortModelList, comparator);
                    adapter = new SortAdapter(getContext(), sortModelList);
                    // The new adapter is built on the already sorted list, so rows appear in
                    // comparator order.
                    sortListView.setAdapter(adapter);
                }
            }

        };

    }

    /**
     * Converts each bean into a SortModel, keeping the input order, and tags it with the first
     * letter of its nickname's pinyin. For example, a pinyin of "li" gives "L"; an empty pinyin,
     * or one starting with "7", gives "#".
     */
    private List<SortModel> filledData(ArrayList<ContactPullEntity.DataListBean> date) throws BadHanyuPinyinOutputFormatCombination {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setBean(date.get(i));
            String pinyin = PinYinKit.getPingYin(date.get(i).getNickname());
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
     * Rebuilds the visible list for one search string. A row matches when its nickname contains
     * the string, or when its pinyin starts with the string as typed or upper-cased. For example,
     * "zh" matches a pinyin of "ZHANG" through the upper-cased test.
     */
    private void filerData(String filterStr) throws BadHanyuPinyinOutputFormatCombination {
        if (sortModelList == null || adapter == null) {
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

        // 根据a-z进行排序
        Collections.sort(fSortModels, comparator);
        adapter.updateListView(fSortModels);
    }

    /**
     * Shows a caller-supplied list after sorting it in place; adapter must already exist when this
     * is called.
     */
    public void changeDatas(List<SortModel> mSortList) {
        // 根据a-z进行排序源数据
        Collections.sort(mSortList, comparator);
        adapter.updateListView(mSortList);
    }

    /**
     * Receives the chosen contact; it must be set through setOnchoose before a row can be
     * reported.
     */
    private Onchoose onchoose;

    public void setOnchoose(Onchoose onchoose) {
        this.onchoose = onchoose;
    }

    /**
     * Callback that gets a Bundle holding "targetId" and "targetName" for the tapped contact.
     */
    public interface Onchoose {
        void choose(Bundle b);
    }

}
