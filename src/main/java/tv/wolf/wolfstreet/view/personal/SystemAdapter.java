/*
 * Feeds a settings menu from a fixed array of seven labels, where each position maps straight to
 * one entry. getView inflates a row once and stores its views in a MyViewHolder set as the row's
 * tag. When a row is reused, getView takes the holder back from the tag and then rebinds the text
 * and the visibility of both dividers.
 */
package tv.wolf.wolfstreet.view.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import tv.wolf.wolfstreet.R;

/**
 * @Description 个人设置布局填充
 */

public class SystemAdapter extends BaseAdapter {
    //菜单项String数组
    String[] menuItems = {"个人资料", "账号安全", "推送设置", "帮助反馈", "清理缓存", "关于我们",
            "退出账号"};
    /**
     * Used only to inflate rows.
     */
    private Context ctx;

    public SystemAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return menuItems.length;
    }

    @Override
    public Object getItem(int position) {
        return menuItems[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which stays stable because the array never changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;//视图
        MyViewHolder holder;//容器


        //若无缓存
        if (convertView == null) {
            //新建容器并设置引用
            holder = new MyViewHolder();
            //视图解析
            v = View.inflate(ctx, R.layout.adapter_personal, null);
            //视图的引用设置到容器中
            holder.tvContent = (TextView) v.findViewById(R.id.tv_personal);
            holder.Line = v.findViewById(R.id.view_line);
            holder.LineOne = v.findViewById(R.id.view_line_one);

            //容器的设置设置到视图头中
            v.setTag(holder);

        } else {
            // A recycled row already carries its holder, so no new findViewById lookups are
            // needed.
            v = convertView;
            //若有缓存直接从当前item取到容器
            holder = (MyViewHolder) v.getTag();
        }

        // Positions 5 and 6 are the last two entries. For them view_line is shown and
        // view_line_one hidden; other rows the reverse.
        if (position == 5 || position == 6) {
            holder.Line.setVisibility(View.VISIBLE);
            holder.LineOne.setVisibility(View.GONE);

        } else {
            // Both dividers are set on every bind, because a recycled row may still carry the
            // visibility it had in the other case.
            holder.Line.setVisibility(View.GONE);
            holder.LineOne.setVisibility(View.VISIBLE);
        }


        // For example, position 4 shows 清理缓存 with view_line_one visible.
        holder.tvContent.setText(menuItems[position]);

        //返回条目
        return v;
    }


    //容器内部类
    class MyViewHolder {
        private TextView tvContent;
        private View Line;
        private View LineOne;

    }

}
