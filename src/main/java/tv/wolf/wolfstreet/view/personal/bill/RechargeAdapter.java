/*
 * Turns recharge log entries into rows showing the creation time, a colored amount line and a
 * payment state label. The adapter reads the list object its caller passes in, and setList swaps
 * it without notifying. Rows are inflated only when none is recycled, and rebound through the
 * ViewHolder in the tag.
 */
package tv.wolf.wolfstreet.view.personal.bill;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.MypayLogPullEntity;

public class RechargeAdapter extends BaseAdapter {

	private List<MypayLogPullEntity.DataListBean> list = new ArrayList<>();
	private LayoutInflater mInflater;
	private Context ctx;

	public RechargeAdapter(Context context, List<MypayLogPullEntity.DataListBean> list) {
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
		ctx = context;
	}

	public void setList(List<MypayLogPullEntity.DataListBean> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entry; code that needs the entry reads it from the list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MypayLogPullEntity.DataListBean record = list.get(position);
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_bill_list_item, null);
			holder = new ViewHolder();
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.state = (TextView) convertView.findViewById(R.id.state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.time.setText(record.getCreateTime());
		// The amount in #f25625 sits between 充值了 and the wolf_dou string, both in #23262d. A pay
		// amount of 50 reads 充值了50 followed by that string.
		holder.content.setText(Html.fromHtml(String.format(
				"<font color=\"#23262d\">%s</font>" + "<font color=\"#f25625\">%s</font>" + "<font color=\"#23262d\">%s</font>", "充值了", record.getPayAmount(),
				ctx.getString(R.string.wolf_dou))));
		// Status strings "0", "1" and "2" map to pending, success and expired labels. Any other
		// value leaves the text a recycled row already had, and a null status throws from the
		// string switch.
		switch (record.getPayStatus()) {
			case "0":
				holder.state.setText("待付款");
				break;
			case "1":
				holder.state.setText("成功");
				break;
			case "2":
				holder.state.setText("过期关闭");
				break;
		}
		return convertView;
	}

	public class ViewHolder {
		TextView time;
		TextView content;
		TextView state;
	}
}
