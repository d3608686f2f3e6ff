/*
 * Bottom-anchored choice menu built entirely in code: a rounded white card of items with dividers,
 * plus a separate Cancel card. builder() creates the dialog and the item container. It must run
 * before setCancelable, setCanceledOnTouchOutside, addSheetItem or show, which otherwise hit null
 * fields. Each added item dismisses the dialog and then reports its 1-based position to its
 * listener.
 */
package tv.wolf.wolfstreet.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的选项菜单：一列选项加一个"取消"，界面用代码搭建。
 * 用法：new ActionSheetDialog(ctx).builder().addSheetItem(...).show()。
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout itemsLayout;

    /**
     * Offers only one color, Black, which addSheetItem also falls back to when given null.
     */
    public enum SheetItemColor {
        Black(Color.BLACK);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * which 为选项序号，从 1 开始。
         */
        void onClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // One 8dp value serves as outer padding, corner radius and the gap above Cancel.
        int pad = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackground(roundRect());
        root.addView(itemsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = itemView("取消", Color.BLACK);
        cancel.setBackground(roundRect());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is assigned later in builder(), but a click can only occur once
                // the dialog is showing, so it is set by then.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        lp.topMargin = pad;
        root.addView(cancel, lp);

        dialog = new Dialog(context);
        // requestWindowFeature must be called before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window background and zero decor padding let the rounded white cards show
        // and span the full screen width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // BOTTOM gravity together with MATCH_PARENT width pins the sheet to the screen's bottom
        // edge.
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        window.setAttributes(params);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // A 1px divider goes before every item except the first, so dividers only separate items.
        if (itemsLayout.getChildCount() > 0) {
            View line = new View(context);
            line.setBackgroundColor(Color.LTGRAY);
            itemsLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Counts children after any divider is added. The first item sees 0 children, so 0/2+1 =
        // 1. The second sees item plus divider, 2/2+1 = 2. The third sees 4, giving 3.
        final int which = itemsLayout.getChildCount() / 2 + 1;
        TextView item = itemView(text, (color == null ? SheetItemColor.Black : color).color);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so a listener that opens another dialog does not
                // stack it on top of this one.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView itemView(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private GradientDrawable roundRect() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.WHITE);
        d.setCornerRadius(dp(8));
        return d;
    }

    /**
     * Every size in this class, including item height, padding and radius, goes through this
     * helper.
     */
    private int dp(int dp) {
        return CommUtil.dp2px(context, dp);
    }
}
