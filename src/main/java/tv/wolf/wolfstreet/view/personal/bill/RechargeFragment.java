/*
 * Shows the user's recharge records in a pull-to-refresh list backed by RechargeAdapter. The first
 * load asks page 0 for 15 entries. Pull-down reloads the rows already shown, and pull-up asks page
 * 0 for one more page of 15. Each successful reply replaces the data list the adapter shares. The
 * network callback checks that the bound list still exists, since onDestroyView nulls it.
 */
package tv.wolf.wolfstreet.view.personal.bill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import tv.wolf.wolfstreet.base.BaseSwipFragment;
import tv.wolf.wolfstreet.net.bean.pull.MypayLogPullEntity;
import tv.wolf.wolfstreet.net.bean.push.MypayLogPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;

public class RechargeFragment extends BaseSwipFragment {

	private RechargeAdapter adapter;
	/**
	 * The adapter reads this same list, so refilling it here shows new rows after
	 * notifyDataSetChanged.
	 */
	private ArrayList<MypayLogPullEntity.DataListBean> data = new ArrayList<>();
	/**
	 * Counts pages of 15 that have been requested. It starts at 1 and is never reset by pull-down.
	 */
	private int currentPage = 1;
	@InjectView(R.id.list_view)
	PullToRefreshListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_personal_recharge, null);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		getData();
	}

	private void getData() {
		refreshList("0", "15");
	}

	private void initView() {
		adapter = new RechargeAdapter(getContext(), data);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Passes a size equal to the rows shown, or the first page's 15 when nothing is loaded yet.
				refreshList("0", "" + (data.isEmpty() ? 15 : data.size()));
				listView.setEmptyView(null);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The first pull-up makes this 2 and requests 30 rows from page 0; the next
				// requests 45.
				currentPage++;
				refreshList("0", "" + currentPage * 15);
			}

		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	public void refreshList(String pagenum, String pagesize) {
		final MypayLogPushEntity sendbean = new MypayLogPushEntity();
		sendbean.setToken(WolfStreetApplication.personInfoEntity.getToken());
		sendbean.setPagenum(pagenum);
		sendbean.setPagesize(pagesize);
		new PostUtils(getContext()) {
			@Override
			public Observable getObservable(HttpService methods) {
				return methods.getPayList(sendbean);
			}

			@Override
			public void onNext(Object response) {
				super.onNext(response);
				MypayLogPullEntity result = (MypayLogPullEntity) response;
				// Only status "0" replaces the rows; other statuses keep the current list, and a
				// null status throws.
				if (result.getStatus().equals("0")) {
					// Each reply is taken as the full list from page 0, so the old entries are
					// cleared before adding.
					data.clear();
					data.addAll(result.getDataList());
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onNetComplete() {
				super.onNetComplete();
				// listView is null after ButterKnife.reset in onDestroyView, so a late reply
				// returns here.
				if (listView == null) {
					return;
				}
				// Ends the pull indicator for whichever direction started the request.
				listView.onRefreshComplete();
				View empty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
				((ImageView) empty.findViewById(R.id.image)).setImageResource(R.drawable.pic8);
				((TextView) empty.findViewById(R.id.text)).setText(getString(R.string.listtip8));
				((ViewGroup) listView.getParent()).addView(empty);
				// A fresh empty view is inflated and added to the list's parent after each
				// request, then set as the list's empty view, which shows only while there are no
				// rows.
				empty.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
				listView.setEmptyView(empty);

			}
		};
	}
}
