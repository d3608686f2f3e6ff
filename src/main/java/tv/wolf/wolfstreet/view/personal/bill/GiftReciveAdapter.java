/*
 * Turns received-gift records into list rows showing a portrait, a level text, the sender's name
 * and a colored coin line. The adapter reads the same list object its caller passes in. The caller
 * changes that list's contents and then calls notifyDataSetChanged. setList swaps the reference
 * without notifying. getView inflates a row only when none is recycled, and keeps its views in a
 * ViewHolder stored in the row's tag.
 */
package tv.wolf.wolfstreet.view.personal.bill;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.MyGiftRecordPullEntity;
import tv.wolf.wolfstreet.view.live.Level;

public class GiftReciveAdapter extends BaseAdapter {

	private List<MyGiftRecordPullEntity.RecordListBean> list = new ArrayList<>();
	private LayoutInflater mInflater;
	private Context ctx;

	public GiftReciveAdapter(Context context, List<MyGiftRecordPullEntity.RecordListBean> list) {
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
		ctx = context;
	}

	public void setList(List<MyGiftRecordPullEntity.RecordListBean> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record; code that needs the record reads it from
		// the list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyGiftRecordPullEntity.RecordListBean record = list.get(position);
		final ViewHolder holder;
		if (convertView == null) {
			// Inflating with a null parent drops the layout's root layout params; the holder
			// lookups below run once per inflated row.
			convertView = mInflater.inflate(R.layout.item_gift_receive, null);
			holder = new ViewHolder();
			holder.portrait = (SimpleDraweeView) convertView.findViewById(R.id.portrait);
			holder.star = (TextView) convertView.findViewById(R.id.star_text);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A new Level is built on every bind, given the star view, the context and the record's
		// rank value.
		new Level(holder.star, ctx, record.getRankValue());
		holder.portrait.setImageURI((record.getHeadImage()));
		holder.name.setText(record.getNickname());
		// Builds three font spans: 送给你 and the unit in #b0b0b0 around the coin count in #f25625.
		// For 20 coins the row reads 送给你20个 followed by the wolf_coin string.
		holder.content.setText(Html.fromHtml(String.format(
				"<font color=\"#b0b0b0\">%s</font>" + "<font color=\"#f25625\">%s</font>" + "<font color=\"#b0b0b0\">%s</font>", "送给你", record.getAllWolfCoins(),
				"个" + ctx.getString(R.string.wolf_coin))));
		return convertView;
	}

	public class ViewHolder {
		SimpleDraweeView portrait;
		TextView star;
		TextView name;
		TextView content;

	}
}
