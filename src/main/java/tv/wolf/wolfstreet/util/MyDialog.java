/*
 * Builds a titled white dialog in code around one of three scroll-selector views, with equal-width
 * cancel and confirm buttons below it. The three public entry points differ only in which selector
 * they create; show assembles the layout. The confirm handler dismisses the dialog, then reads the
 * position and text from whichever selector it holds and passes them to the callback. Cancel only
 * dismisses, so the callback runs only on confirm.
 */
package tv.wolf.wolfstreet.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.wolf.wolfstreet.widget.ConstellationScrollSelectorView;
import tv.wolf.wolfstreet.widget.CustomQualiScrollSelectorView;
import tv.wolf.wolfstreet.widget.CustomScrollSelectorView;

/**
 * 滚轮选择对话框：星座、直播等级限制、职业资格三种。点"确定"把选中的序号和文字交给回调。
 */
public class MyDialog {

    /**
     * Called once per confirm tap with the selector's current position and text. It is not called
     * on cancel or on a back-press dismissal.
     */
    public interface CustomSelectorCallBack {
        void getCallBackContent(int selectedPostion, String selectedContent);
    }

    /** 星座选择 */
    public static void ShowCustomSelectorDialog(Context context, String title, CustomSelectorCallBack callBack) {
        show(context, title, new ConstellationScrollSelectorView(context, null), callBack);
    }

    /** 直播等级限制选择 */
    public static void ShowMyCustomSelectorDialog(Context context, String title, CustomSelectorCallBack callBack) {
        show(context, title, new CustomScrollSelectorView(context, null), callBack);
    }

    /** 职业资格选择 */
    public static void ShowqualiDialog(Context context, String title, CustomSelectorCallBack callBack) {
        show(context, title, new CustomQualiScrollSelectorView(context, null), callBack);
    }

    /**
     * The selector is typed as FrameLayout, so the confirm handler recovers its concrete type with
     * instanceof. The final branch casts to the qualification selector; that holds because show is
     * private and its three callers pass only these three types.
     */
    private static void show(Context context, String title, final FrameLayout selector, final CustomSelectorCallBack callBack) {
        final Dialog dialog = new Dialog(context);
        // Must run before setContentView, since window features have to be requested before
        // content is added. It removes the system title, so the TextView built below is the only
        // title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 12 dp, converted to pixels for the current density, pads the title and both buttons.
        int pad = CommUtil.dp2px(context, 12);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(selector, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", pad);
        TextView ok = button(context, "确定", pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before invoking the callback, so a callback that opens another dialog
                // does so after this one has closed.
                dialog.dismiss();
                if (selector instanceof ConstellationScrollSelectorView) {
                    ConstellationScrollSelectorView s = (ConstellationScrollSelectorView) selector;
                    callBack.getCallBackContent(s.getmSelectedPosition(), s.getmSelectedContent());
                } else if (selector instanceof CustomScrollSelectorView) {
                    CustomScrollSelectorView s = (CustomScrollSelectorView) selector;
                    callBack.getCallBackContent(s.getmSelectedPosition(), s.getmSelectedContent());
                } else {
                    CustomQualiScrollSelectorView s = (CustomQualiScrollSelectorView) selector;
                    callBack.getCallBackContent(s.getmSelectedPosition(), s.getmSelectedContent());
                }
            }
        });
        // Zero width with weight 1 on each button splits the row equally, whatever the text
        // length.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * The buttons are plain centred 16 sp TextViews, so they draw no button background or pressed
     * highlight.
     */
    private static TextView button(Context context, String text, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
