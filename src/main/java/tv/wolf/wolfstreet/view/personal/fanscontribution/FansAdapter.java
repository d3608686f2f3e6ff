/*
 * Fills the rows of a fan ranking list from FansContributePullEntity.DataListBean entries, one row
 * per entry. getView reuses each row through a ViewHolder kept in the row's tag. It gives the
 * first three positions a medal badge and a larger avatar, numbers the rest, and sets the follow
 * button, name, star text and a formatted amount. A tap on the follow button reaches onClick,
 * which reads the row position from the button's tag and passes it to the OnAddClick callback. The
 * type given at construction picks the unit shown after each amount.
 */
package tv.wolf.wolfstreet.view.personal.fanscontribution;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.FansContributePullEntity;
import tv.wolf.wolfstreet.util.Dimension;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.view.live.Level;

public class FansAdapter extends BaseAdapter implements View.OnClickListener {
    private List<FansContributePullEntity.DataListBean> list=new ArrayList<>();
    private LayoutInflater mInflater;
    private OnAddClick onAddClick;
    private Context ctx;
    /**
     * Chooses the amount unit in getView: 0 uses the wolf_dou string, and 1 and 2 use literal
     * suffixes. Any other value leaves the content text as it was.
     */
    private int type;
    public FansAdapter(Context context,List<FansContributePullEntity.DataListBean> list,OnAddClick onAddClick,int type){
        mInflater=LayoutInflater.from(context);
        this.list=list;
        this.onAddClick=onAddClick;
        ctx=context;
        this.type=type;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in getView, so the callback receives the data index
        // of the tapped row.
        onAddClick.addFans((Integer) v.getTag());
    }

    public class ViewHolder{
        TextView rank;
        SimpleDraweeView portrait;
        TextView star;
        TextView name;
        TextView content;
        ImageView addBtn;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must do
     * that.
     */
    public void setList(List<FansContributePullEntity.DataListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry, so callers that want the bean must index the
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FansContributePullEntity.DataListBean bean=list.get(position);
        ViewHolder holder=null;
        // A recycled row carries its ViewHolder in its tag, so findViewById runs only once per
        // inflated row.
        if (convertView==null){
            convertView=mInflater.inflate(R.layout.item_fans,null);
            holder=new ViewHolder();
            holder.rank= (TextView) convertView.findViewById(R.id.rank_text);
            holder.portrait= (SimpleDraweeView) convertView.findViewById(R.id.portrait);
            holder.star= (TextView) convertView.findViewById(R.id.star_text);
            holder.name= (TextView) convertView.findViewById(R.id.name);
            holder.content= (TextView) convertView.findViewById(R.id.content);
            holder.addBtn= (ImageView) convertView.findViewById(R.id.btn_add);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // Rows are recycled, so this switch and the check below together set the badge text, badge
        // size, avatar size and image for every position. Without that, a row moved out of the top
        // three would keep its medal size.
        switch (position){
            case 0:
                holder.rank.setBackground(ctx.getResources().getDrawable(R.drawable.gold_icon));
                break;
            case 1:
                holder.rank.setBackground(ctx.getResources().getDrawable(R.drawable.silver_icon));
                break;
            case 2:
                holder.rank.setBackground(ctx.getResources().getDrawable(R.drawable.copper_icon));
                break;
            default:
                // Example: position 4 shows "5" on a 15dp badge beside a 40dp avatar, loaded with
                // radius 20, half its width.
                holder.rank.setText((position+1)+"");
                RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) holder.rank.getLayoutParams();
                lp.width= Dimension.dp2px(15);
                lp.height=Dimension.dp2px(15);
                RelativeLayout.LayoutParams lp2= (RelativeLayout.LayoutParams) holder.portrait.getLayoutParams();
                lp2.width=Dimension.dp2px(40);
                lp2.height=Dimension.dp2px(40);
                holder.rank.setBackground(ctx.getResources().getDrawable(R.drawable.nub_icon));
                ImageLoaderUtil.displayRoundImage(bean.getHeadImage(),holder.portrait,20);

                break;
        }
        // For the top three, this clears any number left by a recycled row, grows the badge to
        // 20dp and the avatar to 60dp, and loads the avatar with radius 30.
        if (position==0||position==1||position==2){
            holder.rank.setText("");
            RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) holder.rank.getLayoutParams();
            lp.width=Dimension.dp2px(20);
            lp.height=Dimension.dp2px(20);
            RelativeLayout.LayoutParams lp2= (RelativeLayout.LayoutParams) holder.portrait.getLayoutParams();
            lp2.width=Dimension.dp2px(60);
            lp2.height=Dimension.dp2px(60);
            ImageLoaderUtil.displayRoundImage(bean.getHeadImage(),holder.portrait,30);

        }
            holder.addBtn.setOnClickListener(this);
             holder.addBtn.setTag(position);
            // Relationship types "1", "5" and "7" make the button unclickable and show the added
            // drawable. Any other value shows the add drawable and lets taps through.
            boolean isTohe=bean.getRelationshipType().equals("1")||bean.getRelationshipType().equals("5")||bean.getRelationshipType().equals("7");
            holder.addBtn.setClickable(!isTohe);
            holder.addBtn.setBackground(isTohe?ctx.getResources().getDrawable(R.drawable.added_btn):ctx.getResources().getDrawable(R.drawable.add_btn));
        holder.name.setText(bean.getNickname());
        new Level(holder.star,ctx,bean.getRankValue());
        switch (type){
            case 0:
                // Each case renders the amount and its unit as two HTML font runs in different
                // colors, so the number stands out from the unit.
                holder.content.setText(Html.fromHtml(String.format("<font color=\"#f25625\">%s</font><font color=\"#23262d\">%s</font>",bean.getAlldata(),ctx.getString(R.string.wolf_dou))));
                break;
            case 1:
                holder.content.setText(Html.fromHtml(String.format("<font color=\"#f25625\">%s</font><font color=\"#23262d\">%s</font>",bean.getAlldata(),"次")));
                break;
            case 2:
                holder.content.setText(Html.fromHtml(String.format("<font color=\"#f25625\">%s</font><font color=\"#23262d\">%s</font>",bean.getAlldata(),"天")));
                break;
        }
        return convertView;
    }
    /**
     * GiftSendFragement implements this, and addFans receives the row position of the tapped
     * follow button.
     */
    interface OnAddClick{
        void addFans(int posion);
    }
}
