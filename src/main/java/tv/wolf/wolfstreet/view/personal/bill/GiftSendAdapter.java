/*
 * Turns sent-gift records into rows with a portrait, the gift name, a colored line naming the
 * recipient, and the creation time. The adapter reads the list object its caller hands in, and
 * setList replaces it without notifying. Rows are inflated only when none is recycled, and rebound
 * through the ViewHolder kept in the tag.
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

public class GiftSendAdapter extends BaseAdapter {

	private List<MyGiftRecordPullEntity.RecordListBean> list = new ArrayList<>();
	private LayoutInflater mInflater;
	private Context ctx;

	public GiftSendAdapter(Context context, List<MyGiftRecordPullEntity.RecordListBean> list) {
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
		// Returns the position, not the record; code that needs the record reads it from the list.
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
			// Views are looked up only for a newly inflated row; recycled rows get them back from
			// the tag below.
			convertView = mInflater.inflate(R.layout.item_gift_send, null);
			holder = new ViewHolder();
			holder.portrait = (SimpleDraweeView) convertView.findViewById(R.id.portrait);
			holder.gift = (TextView) convertView.findViewById(R.id.gift);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.portrait.setImageURI((record.getHeadImage()));
		holder.gift.setText(record.getGiftsName());
		// The nickname sits in #23262d between two #b0b0b0 spans. A nickname A reads 送给了A一个, with
		// the gift name shown in its own view.
		holder.name.setText(Html.fromHtml(String.format(
				"<font color=\"#b0b0b0\">%s</font>" + "<font color=\"#23262d\">%s</font>" + "<font color=\"#b0b0b0\">%s</font>", "送给了", record.getNickname(),
				"一个")));
		// The creation time is shown exactly as the record holds it, with no formatting here.
		holder.time.setText(record.getCreateTime());
		return convertView;
	}

	public class ViewHolder {
		SimpleDraweeView portrait;
		TextView gift;
		TextView name;
		TextView time;
	}
}
