package tv.wolf.wolfstreet.widget;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 以 ArrayList 为数据的列表适配器基类，子类只需实现 getView。
 * setList 保存调用方的列表本身（不复制），调用方改动列表后 notifyDataSetChanged 即可。
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {
    protected Activity mContext;
    protected ArrayList<T> mList;

    public ArrayListAdapter(Activity context) {
        this.mContext = context;
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(ArrayList<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
