/*
 * Shows a bottom-anchored gift sheet: it fetches the gift list and the user's coin balance, shows
 * the gifts in a single-select grid, and posts a gift for the current room. onStart sizes the
 * window, finds the views, builds the adapter over the shared list and then calls initdata. The
 * response fills that list and sets money. A grid tap updates the selection flags in the list and
 * records giftNO and giftmoney. The send button calls givegift, which checks the balance and
 * lowers it locally when the request succeeds.
 */
package tv.wolf.wolfstreet.view.live;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.rong.imkit.fragment.ConversationFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.ChatRoomGiftPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GiveGiftPushBean;
import tv.wolf.wolfstreet.net.bean.push.RoomCreatePushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.Dimension;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;

/**
 * 礼物dialog
 */

public class ChatRoomGiftDialog extends DialogFragment implements View.OnClickListener {
    private View view;
    private LinearLayout dots_container;
    private GridView gv_gridview;
    private ArrayList<GridView> array;
    private ViewPager viewPager;
    private LinearLayout chatLayout;
    private FragmentTransaction transaction;
    private ConversationFragment conversationFragment;
    private LinearLayout listLayout;
    private PLVideoTextureActivity fragLetterList;
    private static final float APP_PAGE_SIZE = 10.0f;
    /**
     * Number of pager pages that have dots; when it is zero, setFaceCurPage counts one dot per
     * gift in list instead.
     */
    private int PageCount;
    private MyAdapter mAdapter;
    /**
     * The same list instance is held by MyAdapter, so any change made here shows after
     * notifyDataSetChanged; the selection flags live on its items.
     */
    private List<ChatRoomGiftPullEntity.GiftsListBean> list = new ArrayList<>();
    private TextView tv_send, tv_money;
    /**
     * Number of the most recently selected gift, passed to givegift; it is empty until a gift has
     * been picked.
     */
    private String giftNO = "";
    /**
     * Balance parsed from the gift-list response; each successful send lowers it locally rather
     * than fetching it again.
     */
    private Double money = 0.0;
    /**
     * Price of the selected gift, parsed as an integer from getGiftsDou and compared with money
     * before sending.
     */
    private int giftmoney = 0;
    private GiftViewPagerAdapter pageradapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent; its size and placement come from the window
        // attributes set in onStart.
        view = inflater.inflate(R.layout.dialog_plvideo_gift, null);
        ButterKnife.inject(view);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_NoActionBar);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(true);
        // The dialog and its window exist by onStart, so the sheet is sized here: full width,
        // 195dp tall, pinned to the bottom edge.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = Dimension.dp2px(195);
        layoutParams.gravity = Gravity.BOTTOM;
        // The decor view's padding is cleared so the content reaches the screen edges instead of
        // being inset.
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setWindowAnimations(R.style.AnimationFade);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_letter)));

        // Views are looked up through the dialog because the inflated layout has been placed
        // inside it by this point.
        dots_container = (LinearLayout) getDialog().findViewById(R.id.dots_container);
        tv_send = (TextView) getDialog().findViewById(R.id.tv_send);
        tv_money = (TextView) getDialog().findViewById(R.id.tv_money);

        gv_gridview = (GridView) getDialog().findViewById(R.id.gv_gridview);
        // A transparent selector leaves the item background, the selection frame drawn by
        // MyAdapter, as the only sign of a selected gift.
        gv_gridview.setSelector(new ColorDrawable(0));

        mAdapter = new MyAdapter(getActivity(), list);
        gv_gridview.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
        gv_gridview.setAdapter(mAdapter);
        // Must run after mAdapter is assigned, because initdata calls
        // mAdapter.notifyDataSetChanged straight away.
        initdata();
        gv_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tapping the selected gift deselects it and greys out send. Tapping any other
                // gift selects it. For example, with item 2 selected, tapping item 5 checks item
                // 5, takes giftNO and giftmoney from it, and the loop below clears item 2.
                if (list.get(position).getIschecked()) {
                    list.get(position).setIschecked(false);
                    tv_send.setBackgroundResource(R.color.gray);
                    tv_send.setClickable(false);
                } else {
                    tv_send.setClickable(true);
                    tv_send.setBackgroundResource(R.color.bgColor_alert_button_press);
                    list.get(position).setIschecked(true);
                    giftNO = list.get(position).getGiftsNo();
                    // getGiftsDou must hold integer text; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    giftmoney = Integer.parseInt(list.get(position).getGiftsDou());
                    L.e("所有的沃夫券1" + giftmoney);
                }
                // 单选：取消其他礼物的选中状态
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) list.get(i).setIschecked(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                givegift(giftNO);
            }
        });
        // setOnClickListener makes a view clickable, so send is disabled after it, and stays
        // disabled until a gift is chosen.
        tv_send.setClickable(false);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so it is in place when the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveDialog);
        super.onCreate(savedInstanceState);
    }


    /**
     * Highlights the dot at page modulo the page count and resets the others. For example, with 3
     * pages and page 4, dot 1 is highlighted. dots_container must hold at least as many children
     * as the count it loops over.
     */
    public void setFaceCurPage(int page) {
        if (PageCount > 0) {
            for (int i = 0; i < PageCount; i++) {
                if (i == page % PageCount)
                    dots_container.getChildAt(i).setBackgroundResource(R.drawable.dot_p);
                else dots_container.getChildAt(i).setBackgroundResource(R.drawable.dot_n);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (i == page % list.size())
                    dots_container.getChildAt(i).setBackgroundResource(R.drawable.dot_p);
                else dots_container.getChildAt(i).setBackgroundResource(R.drawable.dot_n);
            }
        }

    }

    /**
     * 动态添加小点
     *
     * @param len
     */
    private void addDots(int len) {
        // The old dots are removed first, so calling this again rebuilds the row rather than
        // adding to it.
        dots_container.removeAllViews();
        for (int i = 0; i < len; i++) {
            ImageView iv = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    dptopx(8), dptopx(8));
            params.setMargins(dptopx(3), 0, dptopx(3), 0);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setPadding(dptopx(5), dptopx(5), dptopx(5), dptopx(5));
            // The first dot starts highlighted, matching the first page of the pager.
            if (i == 0)
                iv.setBackgroundResource(R.drawable.dot_p);
            else
                iv.setBackgroundResource(R.drawable.dot_n);
            dots_container.addView(iv);
        }
    }

    private int dptopx(int dp) {
        // Converts dp to pixels against the host activity through CommUtil.
        return CommUtil.getInstance().dip2px(getActivity(), dp);
    }


    //给主播送礼物
    public void givegift(final String giftNO) {
        // The request is only built when the balance covers the price. For example, with money at
        // 50.0 and giftmoney at 100, a toast is shown and nothing is sent.
        if (money < giftmoney) {
            ToastUtil.showShort(getActivity(), "余额不足，请充值");
        } else {
            final GiveGiftPushBean bean = new GiveGiftPushBean();
            bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
            bean.setRoomCode(PLVideoTextureActivity.ROOMID);
            bean.setGiftsNo(giftNO);
            L.e(PLVideoTextureActivity.ROOMID + "礼物呢" + giftNO);
            new PostUtils(getContext()) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public Observable getObservable(HttpService methods) {
                    // Supplies the givegift call carrying the token, room code and gift number;
                    // onNext below handles a successful result.
                    return methods.givegift(bean);
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    // The balance is lowered locally. For example, 120.0 minus a 20-coin gift
                    // shows "100.0", because String.valueOf on a Double prints a decimal.
                    money = money - giftmoney;
                    tv_money.setText("" + String.valueOf(money));
                }

                @Override
                public void onNetComplete() {
                    super.onNetComplete();
                }
            };
        }
    }

    public void initdata() {
        // The grid is cleared before the request, so nothing from an earlier load stays visible
        // while this one runs.
        list.clear();
        mAdapter.notifyDataSetChanged();
        RoomCreatePushEntity bean = new RoomCreatePushEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        new PostUtils(getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.giftlist(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // The result is cast to the gift-list type; its gifts are appended to the shared
                // list that the grid reads.
                ChatRoomGiftPullEntity bean = (ChatRoomGiftPullEntity) o;
                list.addAll(bean.getGiftsList());
                mAdapter.notifyDataSetChanged();
                // The label shows the server's text as it is, while money holds the parsed value;
                // Double.valueOf throws if that text is not numeric.
                tv_money.setText(bean.getWolfCoins());
                money = Double.valueOf(bean.getWolfCoins());
                L.e("所有的沃夫券33" + bean.getWolfCoins());
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }
        };
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
    }

    @SuppressWarnings("deprecation")
    public class MyAdapter extends BaseAdapter {
        private List<ChatRoomGiftPullEntity.GiftsListBean> list = new ArrayList<>();
        private LayoutInflater inflater = null;

        public MyAdapter(Context context, List<ChatRoomGiftPullEntity.GiftsListBean> list) {
            // Keeps the dialog's list reference, so any change the dialog makes to it shows after
            // notifyDataSetChanged.
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ChatRoomGiftPullEntity.GiftsListBean mlist = list.get(i);
            ViewHolder holder;
            // Cells are recycled; a ViewHolder stored in the tag saves repeating the findViewById
            // lookups on reuse.
            if (view == null) {
                view = inflater.inflate(R.layout.item_gridview_gift, null);
                holder = new ViewHolder();
                holder.tv_wolfnum = (TextView) view.findViewById(R.id.tv_wolfnum);
                holder.tv_type = (TextView) view
                        .findViewById(R.id.tv_type);
                holder.image = (ImageView) view.findViewById(R.id.sdv_image);
                holder.ll_back = (LinearLayout) view.findViewById(R.id.ll_back);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (mlist != null) {
                // A selected gift gets the highlight frame; every other cell falls back to the
                // plain dark background.
                if (mlist.getIschecked()) {
                    holder.ll_back.setBackgroundResource(R.drawable.xuanzhongkuang);
                } else {
                    holder.ll_back.setBackgroundResource(R.color.black_letter);
                }
                holder.tv_wolfnum.setText(mlist.getGiftsDou());
                holder.tv_type.setText(mlist.getGiftsName());
                // 加载礼物图片
                if (!TextUtils.isEmpty(mlist.getThumb())) {
                    ImageLoaderUtil.displayNoSharpImage(mlist.getThumb(), holder.image);
                } else {
                    // A recycled cell would otherwise keep the previous gift's picture when this
                    // gift has no thumbnail.
                    holder.image.setImageDrawable(null);
                }
            }
            return view;
        }

        private class ViewHolder {
            LinearLayout ll_back;
            TextView tv_wolfnum, tv_type = null;
            ImageView image = null;
        }
    }

    /**
     * Forwards the selected pager page to setFaceCurPage so the highlighted dot follows the page.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public static final int SCROLL_STATE_DRAGGING = 1;
        public static final int SCROLL_STATE_IDLE = 0;
        public static final int SCROLL_STATE_SETTLING = 2;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case SCROLL_STATE_DRAGGING:
                    break;
                case SCROLL_STATE_IDLE:
                    break;
            }
        }

        @Override
        public void onPageSelected(int position) {
            setFaceCurPage(position);
        }
    }
}
