package tv.wolf.wolfstreet.view.personal.income.beans;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.GetConversionLogPullEntity;

/**
 * 兑换记录行：时间、"兑换了 N 狼牙"、得到的沃夫豆。列表由调用方原地刷新。
 */
public class BeanRecordAdapter extends BaseAdapter {

    private List<GetConversionLogPullEntity.DataListBean> list;
    private LayoutInflater mInflater;
    private Context ctx;

    public BeanRecordAdapter(Context context, List<GetConversionLogPullEntity.DataListBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.ctx = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetConversionLogPullEntity.DataListBean record = list.get(position);
        ViewHolder holder;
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
        holder.content.setText(Html.fromHtml(String.format(
                "<font color=\"#23262d\">%s</font>" + "<font color=\"#f25625\">%s</font>" + "<font color=\"#23262d\">%s</font>", "兑换了", record.getWolfCoins(),
                ctx.getString(R.string.wolf_coin))));
        holder.state.setText("+" + record.getWolfDou() + ctx.getString(R.string.wolf_dou));
        return convertView;
    }

    public class ViewHolder {
        TextView time;
        TextView content;
        TextView state;
    }
}
