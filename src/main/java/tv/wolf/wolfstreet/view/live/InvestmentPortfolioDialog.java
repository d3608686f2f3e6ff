/*
 * Shows one member's holdings in a dialog 300dp tall, anchored to the bottom of the screen. The
 * member code comes from the "ByMemberCode" argument. ButterKnife binds the list in onCreateView.
 * onStart then attaches an adapter over the shared data list, sends the holdings request through
 * PostUtils and sizes the window. A reply with status "0" replaces the list contents and refreshes
 * the adapter. onDestroyView releases the binding.
 */
package tv.wolf.wolfstreet.view.live;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.GetHeSecuritiesPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetHeSecuritiesPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.Dimension;
import tv.wolf.wolfstreet.util.L;

/**
 * 持仓组合（直播界面）
 */
public class InvestmentPortfolioDialog extends DialogFragment {

    private InvestmentPortfolioAdapter adapter;
    /**
     * Package-private so the generated injector can assign it. Set in onCreateView and nulled in
     * onDestroyView.
     */
    @InjectView(R.id.list_view)
    ListView listView;
    /**
     * Shared with the adapter. Each successful reply replaces its contents.
     */
    private ArrayList<GetHeSecuritiesPullEntity.DataListBean> data=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investment_portfolio, null);
        // Has to bind listView before onStart calls initView, which uses it.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(STYLE_NO_TITLE, R.style.LiveDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // Runs on every start, so each start attaches a fresh adapter over the same list and
        // fetches again. This happens before super.onStart.
        initView();
        getData();
        super.onStart();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The fixed height of 300dp is converted to pixels, unlike the wrap-content height used by
        // the other live dialogs.
        layoutParams.height = Dimension.dp2px(300);
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setWindowAnimations(R.style.AnimationFadeRight);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transplate)));

    }

    private void getData() {
        new PostUtils(getActivity()){
            @Override
            public Observable getObservable(HttpService methods) {
                GetHeSecuritiesPushEntity g=new GetHeSecuritiesPushEntity();
                g.setToken(WolfStreetApplication.personInfoEntity.getToken());
                // The caller has to supply arguments that contain "ByMemberCode"; its value picks
                // whose holdings are returned.
                g.setByMemberCode(getArguments().getString("ByMemberCode"));
                L.d("哈哈"+g.getByMemberCode());
                return methods.GetHeSecurities(g);
            }
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                GetHeSecuritiesPullEntity r= (GetHeSecuritiesPullEntity) o;
                L.d("哈哈"+r.getStatus()+r.getExplain());
                // Status is compared as the string "0". Any other status leaves the current list
                // as it is and shows no message.
                if (r.getStatus().equals("0")) {
                    data.clear();
                    data.addAll(r.getDataList());
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    private void initView() {
        adapter=new InvestmentPortfolioAdapter(getActivity(),data);
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls listView once the view is gone, so no reference to a destroyed view is kept.
        ButterKnife.reset(this);
    }
}
