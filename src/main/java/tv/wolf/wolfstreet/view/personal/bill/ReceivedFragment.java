/*
 * Shows the user's received gift records in a pull-to-refresh list. onCreateView inflates and
 * binds the list. onActivityCreated then builds the adapter over the data list and asks for the
 * first 15 records. Each request goes through refreshList starting at page 0, and a successful
 * reply replaces the whole list. Paging therefore grows the requested size, not the page number.
 * onDestroyView clears the bound list, and the network callback checks for that before using it.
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
import tv.wolf.wolfstreet.net.bean.pull.MyGiftRecordPullEntity;
import tv.wolf.wolfstreet.net.bean.push.MyGiftRecordPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;

public class ReceivedFragment extends BaseSwipFragment {

	private GiftReciveAdapter adapter;
	/**
	 * The adapter holds this same list, so clearing and refilling it here changes the rows after
	 * notifyDataSetChanged.
	 */
	private ArrayList<MyGiftRecordPullEntity.RecordListBean> data = new ArrayList<MyGiftRecordPullEntity.RecordListBean>();
	/**
	 * Counts pages of 15 that have been requested. It starts at 1 for the first load and is never
	 * reset, not even by pull-down.
	 */
	private int currentPage = 1;
	@InjectView(R.id.list_view)
	PullToRefreshListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_personal_received, null);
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
		adapter = new GiftReciveAdapter(getContext(), data);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Reloads page 0 sized to the rows already shown, so the list keeps its length.
				// With nothing loaded, the first page size of 15 is sent.
				refreshList("0", "" + (data.isEmpty() ? 15 : data.size()));
				listView.setEmptyView(null);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The first pull-up makes this 2 and asks page 0 for 30 rows; the next asks for
				// 45.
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
		final MyGiftRecordPushEntity sendbean = new MyGiftRecordPushEntity();
		sendbean.setToken(WolfStreetApplication.personInfoEntity.getToken());
		sendbean.setPagenum(pagenum);
		sendbean.setPagesize(pagesize);
		sendbean.setType("0");
		new PostUtils(getContext()) {
			@Override
			public Observable getObservable(HttpService methods) {
				// Removes the empty view while the request starts, so it does not cover a list
				// that is still loading.
				listView.setEmptyView(null);
				return methods.getGiftList(sendbean);
			}

			@Override
			public void onNext(Object response) {
				super.onNext(response);
				MyGiftRecordPullEntity result = (MyGiftRecordPullEntity) response;
				// Only status "0" replaces the data; any other status leaves the shown rows
				// unchanged, and a null status throws.
				if (result.getStatus().equals("0")) {
					// Clearing before adding makes each reply the complete list, which matches
					// requests that always start at page 0.
					data.clear();
					data.addAll(result.getRecordList());
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onNetComplete() {
				super.onNetComplete();
				// ButterKnife.reset in onDestroyView nulls listView, so a reply that arrives after
				// the view is gone stops here.
				if (listView == null) {
					return;
				}
				// Ends the pull indicator whichever direction started the request.
				listView.onRefreshComplete();
				View empty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
				((ImageView) empty.findViewById(R.id.image)).setImageResource(R.drawable.pic8);
				((TextView) empty.findViewById(R.id.text)).setText(getString(R.string.listtip8));
				((ViewGroup) listView.getParent()).addView(empty);
				// A fresh empty view is inflated and added to the list's parent on every completed
				// request. Made to fill that parent, it is set as the list's empty view, which
				// shows only while the adapter has no rows.
				empty.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
				listView.setEmptyView(empty);

			}
		};
	}
}
