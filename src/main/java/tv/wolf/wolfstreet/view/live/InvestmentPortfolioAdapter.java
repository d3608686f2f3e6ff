/*
 * Read-only list adapter for securities. Each row shows the code and name from the given list, and
 * the row layout's delete control is hidden.
 */
package tv.wolf.wolfstreet.view.live;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.GetHeSecuritiesPullEntity;

/**
 * 主播的持仓组合（直播间，只读）；可删除的版本在 view.personal.investment
 */
public class InvestmentPortfolioAdapter extends BaseAdapter {

    private Activity context;
    private ArrayList<GetHeSecuritiesPullEntity.DataListBean> list;

    public InvestmentPortfolioAdapter(Activity context, ArrayList<GetHeSecuritiesPullEntity.DataListBean> list) {
        this.context = context;
        this.list = list;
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
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Delete is hidden only when a row is first inflated, and recycled rows keep that state.
        // The two text views are looked up again on each bind because no holder is cached.
        if (convertView == null) {
            // With a null parent, the layout parameters of the XML root are dropped.
            convertView = context.getLayoutInflater().inflate(R.layout.adapter_investment_pro_item, null);
            convertView.findViewById(R.id.delete).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_stock_code)).setText(list.get(position).getSecuritiesNo());
        ((TextView) convertView.findViewById(R.id.tv_stock_name)).setText(list.get(position).getSecuritiesName());
        return convertView;
    }
}
