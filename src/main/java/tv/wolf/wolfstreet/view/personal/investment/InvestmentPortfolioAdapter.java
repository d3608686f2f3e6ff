/*
 * Backs the portfolio ListView with a list of securities, drawing each row's name and code and, in
 * edit mode, a delete icon. The activity fills the rows through setContent and switches edit mode
 * with setIsShow followed by notifyDataSetChanged. A delete, started either from a row's icon here
 * or from the activity's long press, goes through delete, which removes the row locally only after
 * the server reports status 0.
 */
package tv.wolf.wolfstreet.view.personal.investment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.GetMySecuritiesPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.WolfUnifiedPullEntity;
import tv.wolf.wolfstreet.net.bean.push.RomoveSecuritiesPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.widget.alterdialog.AlertView;
import tv.wolf.wolfstreet.widget.alterdialog.OnDismissListener;
import tv.wolf.wolfstreet.widget.alterdialog.OnItemClickListener;

public class InvestmentPortfolioAdapter extends BaseAdapter implements OnItemClickListener, OnDismissListener{

	/**
	 * Starts empty so getCount is 0 before the first fetch; setContent stores the caller's list
	 * reference itself, and a null list makes getCount throw.
	 */
	private List<GetMySecuritiesPullEntity.DataListBean> list = new ArrayList<>();
	private Context context;
	public boolean isShow;
	private AlertView deleteView;
	/**
	 * Row index of the last tapped delete icon, read when the confirm dialog answers.
	 */
	private int myPosition;
	private String token;
	public InvestmentPortfolioAdapter(Context context, String token) {
		this.context = context;
		this.token = token;
	}

	public void setContent(List<GetMySecuritiesPullEntity.DataListBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row index serves as the id, so ids shift after any delete.
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		MyHolder holder;
		// Views are inflated once per recycled row and found again through the holder in the tag.
		// The text, icon visibility and listener are set below on every bind because a recycled
		// view still carries the previous row's state.
		if (convertView == null) {
			holder = new MyHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_investment_pro_item, null);
			holder.ivDelete = (ImageView) convertView.findViewById(R.id.delete);
			holder.stockName = (TextView) convertView.findViewById(R.id.tv_stock_name);
			holder.stockCode = (TextView) convertView.findViewById(R.id.tv_stock_code);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		holder.stockCode.setText(list.get(position).getSecuritiesNo());
		holder.stockName.setText(list.get(position).getSecuritiesName());
		if (isShow) {
			holder.ivDelete.setVisibility(View.VISIBLE);
		}else {
			holder.ivDelete.setVisibility(View.GONE);
		}
		// A new listener on each bind captures this row's position for the confirm dialog.
		holder.ivDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myPosition = position;
				deleteView = new AlertView("提示", "确定要删除该股票吗？", "取消", new String[]{"确定"}, null, context, AlertView.Style.Alert, InvestmentPortfolioAdapter.this).setCancelable(true).setOnDismissListener(InvestmentPortfolioAdapter.this);
				deleteView.show();
			}
		});
		return convertView;
	}

	@Override
	public void onDismiss(Object o) {

	}

	@Override
	public void onItemClick(Object o, int position) {
		if (o == deleteView) {
			if (position != AlertView.CANCELPOSITION) {
				delete(myPosition);
			}
		}
	}


	/**
	 * position must index the current list; the row at it is taken when delete is called, and that
	 * same row is removed on success.
	 */
	public void delete(final int position){
		// The item is fetched before the request is sent, and on success list.remove(item) removes
		// it by equality rather than by index. An out-of-range position throws here before
		// anything is sent.
		final GetMySecuritiesPullEntity.DataListBean item = list.get(position);
		new PostUtils(context) {
			@Override
			public Observable getObservable(HttpService methods) {
				RomoveSecuritiesPushEntity pushEntity = new RomoveSecuritiesPushEntity();
				pushEntity.setToken(token);
				pushEntity.setSecuritiesNo(item.getSecuritiesNo());
				return methods.romoveSecurities(pushEntity);
			}

			@Override
			public void onNext(Object response) {
				super.onNext(response);
				WolfUnifiedPullEntity pullEntity = (WolfUnifiedPullEntity) response;
				if (pullEntity.getStatus() == 0) {
					ToastUtil.showShort(context, "删除成功");
					list.remove(item);
					notifyDataSetChanged();
				}else {
					ToastUtil.showShort(context, pullEntity.getExplain());
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		};
	}

	/**
	 * Only stores the flag; the rows change after the caller's notifyDataSetChanged.
	 */
	public void setIsShow(boolean isShow) {

		this.isShow = isShow;
	}

	static class MyHolder {
		ImageView ivDelete;
		TextView stockName;
		TextView stockCode;
	}
}
