/*
 * Shows the user's saved securities in a list and lets the user add one, delete one or all of
 * them, and set a viewing price, each through a confirmation or input dialog. onCreate reads the
 * login token and wires listeners and the adapter, and onResume shows the progress dialog and
 * fetches the list through initData, whose result replaces the adapter's rows. Every dialog
 * reports its button to the single onItemClick, which tells dialogs apart by reference and sends
 * the matching request; add and clear-all refetch the list on success, while a single delete is
 * handed to the adapter, which updates its own rows. An edit mode toggled in onClick swaps the
 * title bar controls and shows a delete icon on each row.
 */
package tv.wolf.wolfstreet.view.personal.investment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import tv.wolf.wolfstreet.net.bean.pull.GetMySecuritiesPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.WolfUnifiedPullEntity;
import tv.wolf.wolfstreet.net.bean.push.BlackNamePushEntity;
import tv.wolf.wolfstreet.net.bean.push.SetPricePushEntity;
import tv.wolf.wolfstreet.net.bean.push.SetSecuritiesPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.widget.alterdialog.AlertView;
import tv.wolf.wolfstreet.widget.alterdialog.OnDismissListener;
import tv.wolf.wolfstreet.widget.alterdialog.OnItemClickListener;

public class InvestmentPortfolioActivity extends BaseNoSwipbackActivity implements OnItemClickListener, OnDismissListener {

    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.image_set_right)
    ImageView imageSetRight;
    @InjectView(R.id.image_title_edit_right)
    ImageView imageTitleEditRight;
    @InjectView(R.id.lv_invest_item)
    ListView lvInvestItem;
    @InjectView(R.id.ll_add_investment)
    LinearLayout llAddInvestment;
    @InjectView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @InjectView(R.id.tv_complete)
    TextView tvComplete;
    private InvestmentPortfolioAdapter adapter;
    private AlertView addView;
    private InputMethodManager imm;
    /**
     * Read once in onCreate and passed to the adapter; the add and price requests read the token
     * from the application again instead of using this copy.
     */
    private String token;
    /**
     * Row index of the last long press, kept until the delete dialog's confirm hands it to
     * adapter.delete.
     */
    private int longPosition;
    /**
     * These dialogs are matched by reference in onItemClick; deleteView and allDeleteView are
     * rebuilt on each long press or clear tap, so only the newest instance matches.
     */
    private AlertView deleteView;
    private AlertView allDeleteView;
    private AlertView priceView;
    private EditText etPrice;
    private EditText etStock;
    private EditText et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_portfolio);
        // Injection must come after setContentView, because the views are looked up in the
        // inflated layout, and before iniListener, which dereferences them.
        ButterKnife.inject(this);
        token = WolfStreetApplication.personInfoEntity.getToken();
        iniListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, with a fetch whose onNetComplete is the only dismiss on this screen.
        dialog.show();
        initData();
    }

    private void iniListener() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        // The add and price dialogs are built once and reused; confirming the add dialog reads
        // etStock and confirming the price dialog reads etPrice.
        addView = new AlertView("添加股票", "输入股票名称或股票代码", "取消", null,
                new String[]{"确定"}, this, AlertView.Style.Alert, InvestmentPortfolioActivity.this);


        priceView = new AlertView("设置组合价格", "设置观看价格，单位：沃夫券", "取消", null,
                new String[]{"确定"}, this, AlertView.Style.Alert, InvestmentPortfolioActivity.this);

        // Each dialog gets its own inflated copy of the same form layout, so the two EditTexts are
        // separate views with their own text.
        ViewGroup priceForm = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.alertext_form, null);
        etPrice = (EditText) priceForm.findViewById(R.id.etName);
        ViewGroup stockForm = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.alertext_form, null);
        etStock = (EditText) stockForm.findViewById(R.id.etName);
        final SpannableString priceHint = new SpannableString("票价最高位9999");
        // setMaxEms limits only the field's width, not how much can be typed; the four-character
        // limit is enforced in onItemClick.
        etPrice.setMaxEms(9);
        etPrice.setHint(new SpannedString(priceHint));
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // isActive reports whether the input method is active; with focus gained and the
                // input method active the dialog's bottom margin becomes 120, otherwise 0.
                boolean isOpen = imm.isActive();
                addView.setMarginBottom(isOpen&&b?120:0);
                System.out.println(isOpen);
            }
        });
        addView.addExtView(stockForm);
        final SpannableString stockHint = new SpannableString("");
        etStock.setHint(new SpannedString(stockHint));
        etStock.setMaxEms(5);
        etStock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                boolean isOpen = imm.isActive();
                priceView.setMarginBottom(isOpen&&b?120:0);
                System.out.println(isOpen);
            }
        });

        priceView.addExtView(priceForm);
        imageTitleLeft.setOnClickListener(this);
        llAddInvestment.setOnClickListener(this);
        imageTitleEditRight.setOnClickListener(this);
        imageSetRight.setOnClickListener(this);
        // The adapter keeps this token from creation, so its single-row delete requests use the
        // value read in onCreate.
        adapter = new InvestmentPortfolioAdapter(this, token);
        lvInvestItem.setAdapter(adapter);
        tvComplete.setOnClickListener(this);
        tvTitleLeft.setOnClickListener(this);
        lvInvestItem.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored rather than passed along because the confirm arrives
                // later through onItemClick.
                longPosition = position;
                deleteView = new AlertView("提示", "确定要删除该股票吗？", "取消", new String[]{"确定"}, null, InvestmentPortfolioActivity.this, AlertView.Style.Alert, InvestmentPortfolioActivity.this).setCancelable(true).setOnDismissListener(InvestmentPortfolioActivity.this);
                deleteView.show();
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });
    }

    /**
     * 获取自选证券
     */
    public void initData() {
        // Requests the list with only the token. On status 0 the returned list replaces the
        // adapter's rows; any other status toasts the server's explain text and leaves the rows as
        // they were. Add and clear-all call this again after success so the rows match the server.
        new PostUtils(getApplicationContext()) {

            @Override
            public Observable getObservable(HttpService methods) {
                BlackNamePushEntity pushEntity = new BlackNamePushEntity();
                pushEntity.setToken(token);
                return methods.getMySecurities(pushEntity);
            }

            @Override
            public void onNext(Object response) {
                super.onNext(response);
                // The cast assumes getMySecurities answers with this entity; any other type throws
                // ClassCastException here.
                GetMySecuritiesPullEntity pullEntity = (GetMySecuritiesPullEntity) response;
                if (pullEntity.getStatus() == 0) {
                    List<GetMySecuritiesPullEntity.DataListBean> dataList = pullEntity.getDataList();
                    adapter.setContent(dataList);
                } else {
                    ToastUtil.showShort(getApplicationContext(), pullEntity.getExplain());
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    /**
     * 点击控件部分
     */
    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base activity's own click handling still applies before
        // the switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_complete:
                // Leaving edit mode: setIsShow only stores the flag, so the notifyDataSetChanged
                // at the end is what redraws the rows without delete icons.
                adapter.setIsShow(false);
                tvTitleLeft.setVisibility(View.GONE);
                tvComplete.setVisibility(View.GONE);
                imageTitleLeft.setVisibility(View.VISIBLE);
                imageTitleEditRight.setVisibility(View.VISIBLE);
                imageSetRight.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_title_left:
                // Built fresh on each tap so the reference test in onItemClick matches this
                // instance.
                allDeleteView = new AlertView("提示", "确定要清空全部股票吗？", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
                allDeleteView.show();
                break;
            case R.id.image_title_left:
                finish();
                break;
            case R.id.image_set_right:
                priceView.show();
                break;
            case R.id.image_title_edit_right:
                // Entering edit mode mirrors the complete case: the title icons are hidden, the
                // clear and complete texts are shown, and the rows are redrawn with delete icons.
                adapter.setIsShow(true);
                tvTitleLeft.setVisibility(View.VISIBLE);
                tvComplete.setVisibility(View.VISIBLE);
                imageTitleLeft.setVisibility(View.GONE);
                imageTitleEditRight.setVisibility(View.GONE);
                imageSetRight.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                break;
            case R.id.ll_add_investment:
                addView.show();
                break;
        }
    }

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Shared click handler for every dialog on this screen.
     */
    @Override
    public void onItemClick(Object o, final int position) {
        // Each branch compares o against a stored dialog reference; a position equal to
        // CANCELPOSITION means the cancel button and sends nothing.
        if (o == deleteView) {
            if (position != AlertView.CANCELPOSITION) {
                // The adapter takes the row at longPosition immediately but removes it from its
                // list only after the server reports status 0.
                adapter.delete(longPosition);
            }
        }
        if (o == allDeleteView) {
            if (position != AlertView.CANCELPOSITION) {
                new PostUtils(getApplicationContext()) {

                    @Override
                    public Observable getObservable(HttpService methods) {
                        BlackNamePushEntity pushEntity = new BlackNamePushEntity();
                        pushEntity.setToken(token);
                        return methods.romoveAllSecurities(pushEntity);
                    }

                    @Override
                    public void onNext(Object response) {
                        super.onNext(response);
                        WolfUnifiedPullEntity pullEntity = (WolfUnifiedPullEntity) response;
                        if (pullEntity.getStatus() == 0) {
                            ToastUtil.showShort(getApplicationContext(), "删除成功");
                            // The list is refetched rather than cleared locally, so the rows shown
                            // are whatever the server returns.
                            initData();
                        } else {
                            ToastUtil.showShort(getApplicationContext(), pullEntity.getExplain());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                };
            }
        }
        if (o == addView) {
            if (position != AlertView.CANCELPOSITION) {
                // Trimmed so input of only whitespace counts as empty; the early return skips the
                // request.
                final String content = etStock.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(getApplicationContext(), "请输入股票代码或股票名称");
                    return;
                }
                new PostUtils(getApplicationContext()) {

                    @Override
                    public Observable getObservable(HttpService methods) {
                        SetSecuritiesPushEntity pushEntity = new SetSecuritiesPushEntity();
                        pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                        pushEntity.setSecuritiesNoOrName(content);
                        return methods.setSecurities(pushEntity);
                    }

                    @Override
                    public void onNext(Object response) {
                        super.onNext(response);
                        WolfUnifiedPullEntity pullEntity = (WolfUnifiedPullEntity) response;
                        if (pullEntity.getStatus() == 0) {
                            ToastUtil.showShort(getApplicationContext(), "添加成功");
                            initData();
                        } else {
                            ToastUtil.showShort(getApplicationContext(), pullEntity.getExplain());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                };
            }
        } else if(o == priceView){
            if (position != AlertView.CANCELPOSITION) {
                // Only the length is checked. For example, "9999" has length 4 and is sent, while
                // "10000" has length 5 and only shows a toast; the text is sent as a string
                // without being parsed.
                final String price = etPrice.getText().toString().trim();
                // The text color is reset on every confirm, whether or not the price is sent.
                etPrice.setTextColor(getResources().getColor(R.color.grey_letter));
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showShort(getApplicationContext(), getResources().getString(R.string.personal_tz_price));
                }else if(price.length()>4){
                    ToastUtil.showShort(getApplicationContext(),getString(R.string.personal_max_length));}
                else {
                    new PostUtils(getApplicationContext()) {

                        @Override
                        public Observable getObservable(HttpService methods) {
                           SetPricePushEntity pushEntity=new SetPricePushEntity();
                            pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                            pushEntity.setPrice(price);

                            return methods.setPrice(pushEntity);

                        }

                        @Override
                        public void onNext(Object response) {
                            super.onNext(response);
                            WolfUnifiedPullEntity pullEntity=(WolfUnifiedPullEntity)response;
                            // A non-zero status shows nothing here, whereas the other requests
                            // toast the server's explain text.
                            if(pullEntity.getStatus()==0){
                                ToastUtil.showShort(getApplicationContext(),getString(R.string.personal_set_price_success));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    };
                }
            }
        }
    }
}
