package tv.wolf.wolfstreet.view.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import tv.wolf.wolfstreet.R;

/**
 * Supplies a fixed list of eight labels to a list view, one row per label, reusing row views
 * through a holder stored in the view tag. getView also picks one of two divider views per row:
 * rows 2, 4 and 7 show view_line, all others view_line_one.
 */
public class PersonalAdapter extends BaseAdapter {
    private Context ctx;
    String[] cArray = {"粉丝贡献","我的发布","我的等级","我的收益","我的账户","黑名单","场控","投资组合"};
    public PersonalAdapter(Context ctx){
        this.ctx = ctx;
    }
    @Override
    public int getCount() {
        return cArray.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the label, so callers receive an Integer.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder holder = null;
        // A recycled row already carries its holder in the tag, so the findViewById lookups run
        // only when a new row is inflated.
        if (view == null){
            holder = new MyViewHolder();
            view = View.inflate(ctx, R.layout.adapter_personal,null);
            holder.tvContent = (TextView) view.findViewById(R.id.tv_personal);
            holder.Line = view.findViewById(R.id.view_line);
            holder.LineOne = view.findViewById(R.id.view_line_one);
            view.setTag(holder);
        }else {
            holder = (MyViewHolder) view.getTag();
        }
        // Both dividers are set on every call because a recycled row keeps the visibility chosen
        // for its previous position; for example, row 3 reused as row 4 must swap from
        // view_line_one to view_line.
        if (i==2||i==4||i==7){
            holder.Line.setVisibility(View.VISIBLE);
            holder.LineOne.setVisibility(View.GONE);
        }else {
            holder.Line.setVisibility(View.GONE);
            holder.LineOne.setVisibility(View.VISIBLE);
        }
        holder.tvContent.setText(cArray[i]);
        return view;
    }

    class MyViewHolder {
        private TextView tvContent;
        private View Line;
        private View LineOne;
    }
}
