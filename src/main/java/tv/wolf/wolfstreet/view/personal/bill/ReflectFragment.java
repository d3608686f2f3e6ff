/*
 * Shows the conversion log records in a pull-to-refresh list. onActivityCreated binds the adapter
 * to the data list, requests the log, and attaches an empty view. Pulling in either direction
 * reruns getData. getData replaces the whole list on status "0" and ends the refresh indicator in
 * onNetComplete.
 */
package tv.wolf.wolfstreet.view.personal.bill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseSwipFragment;
import tv.wolf.wolfstreet.net.bean.pull.GetConversionLogPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetConversionLogPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.view.personal.income.beans.BeanRecordAdapter;

/**
 * 账单第 4 页"提现"：狼牙转出的记录。后台唯一的转出记录是狼牙兑换沃夫豆（Finance/GetConversionLog），
 * 行样式同兑换记录。布局与 RechargeFragment 共用。
 */
public class ReflectFragment extends BaseSwipFragment {

	private BeanRecordAdapter adapter;
	/**
	 * Shared with the adapter by reference and replaced in place, so the adapter always sees the
	 * current records.
	 */
	private ArrayList<GetConversionLogPullEntity.DataListBean> data = new ArrayList<>();
	private PullToRefreshListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_personal_recharge, null);
		listView = (PullToRefreshListView) view.findViewById(R.id.list_view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is created here, after onCreateView has assigned listView.
		adapter = new BeanRecordAdapter(getContext(), data);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 接口不分页，上拉同样整表重取
				getData();
			}
		});
		// The empty view shows the "暂无记录" placeholder whenever data is empty, including while the
		// first request is pending.
		View empty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
		((ImageView) empty.findViewById(R.id.image)).setImageResource(R.drawable.pic8);
		((TextView) empty.findViewById(R.id.text)).setText("暂无记录");
		getData();
		listView.setEmptyView(empty);
	}

	private void getData() {
		final GetConversionLogPushEntity sendbean = new GetConversionLogPushEntity();
		sendbean.setToken(WolfStreetApplication.personInfoEntity.getToken());
		new PostUtils(getContext()) {
			@Override
			public Observable getObservable(HttpService methods) {
				return methods.GetConversionLog(sendbean);
			}

			@Override
			public void onNext(Object response) {
				super.onNext(response);
				GetConversionLogPullEntity result = (GetConversionLogPullEntity) response;
				// Only status "0" replaces the rows, so a failed pull leaves the previous records
				// visible.
				if (result.getStatus().equals("0")) {
					data.clear();
					data.addAll(result.getDataList());
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onNetComplete() {
				super.onNetComplete();
				// The view may already be destroyed when the request completes. onDestroyView
				// nulls listView, so this check skips it.
				if (listView != null) {
					listView.onRefreshComplete();
				}
			}
		};
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared so that a late onNetComplete does not touch a destroyed list.
		listView = null;
	}
}
