package tv.wolf.wolfstreet.widget.alterdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.wolf.wolfstreet.util.CommUtil;

/**
 * 仿 iOS 的提示框（Alert，居中）/ 底部菜单（ActionSheet），界面用代码搭建，放在一个 Dialog 里显示。
 * 按钮序号：destructive 依次为 0..d-1，others 接着为 d..d+o-1，取消为 CANCELPOSITION(-1)。
 * 点任一按钮先回调 OnItemClickListener.onItemClick(本对象, 序号)，再关闭。
 */
public class AlertView {
    public static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet,
        Alert
    }

    private static final int COLOR_NORMAL = Color.rgb(0x00, 0x7a, 0xff);
    private static final int COLOR_DESTRUCTIVE = Color.rgb(0xff, 0x3b, 0x30);
    private static final int COLOR_LINE = Color.rgb(0xdd, 0xdd, 0xdd);

    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private OnDismissListener onDismissListener;
    private final Dialog dialog;
    /** 对话框根布局中唯一的子 View，setMarginBottom 与进场动画作用于它 */
    private final LinearLayout content;
    private final LinearLayout extContainer;
    private final int gravity;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        boolean alert = style == Style.Alert;
        this.gravity = alert ? Gravity.CENTER : Gravity.BOTTOM;
        String[] d = destructive == null ? new String[0] : destructive;
        String[] o = others == null ? new String[0] : others;
        boolean hasCancel = !TextUtils.isEmpty(cancel);

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(roundRect());
        content.addView(card, matchWrap());

        // 标题、内容、扩展区
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setPadding(dp(16), dp(14), dp(16), dp(12));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, Color.BLACK, alert ? 17 : 14);
            if (alert) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            header.addView(titleView);
        }
        if (!TextUtils.isEmpty(msg)) {
            TextView msgView = text(msg, Color.DKGRAY, 13);
            msgView.setPadding(0, dp(6), 0, 0);
            header.addView(msgView);
        }
        extContainer = new LinearLayout(context);
        extContainer.setOrientation(LinearLayout.VERTICAL);
        header.addView(extContainer);
        card.addView(header, matchWrap());

        if (alert && d.length + o.length + (hasCancel ? 1 : 0) == 2) {
            // 两个按钮并排，取消在左
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            if (hasCancel) {
                row.addView(button(cancel, COLOR_NORMAL, true, CANCELPOSITION), new LinearLayout.LayoutParams(0, dp(44), 1));
            }
            for (int i = 0; i < d.length + o.length; i++) {
                if (row.getChildCount() > 0) {
                    row.addView(line(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                boolean isDestructive = i < d.length;
                row.addView(button(isDestructive ? d[i] : o[i - d.length], isDestructive ? COLOR_DESTRUCTIVE : COLOR_NORMAL, false, i),
                        new LinearLayout.LayoutParams(0, dp(44), 1));
            }
            card.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            card.addView(row, matchWrap());
        } else {
            int height = dp(alert ? 44 : 50);
            for (int i = 0; i < d.length + o.length; i++) {
                boolean isDestructive = i < d.length;
                card.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                card.addView(button(isDestructive ? d[i] : o[i - d.length], isDestructive ? COLOR_DESTRUCTIVE : COLOR_NORMAL, false, i),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            if (hasCancel && alert) {
                card.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                card.addView(button(cancel, COLOR_NORMAL, true, CANCELPOSITION),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } else if (hasCancel) {
                // 底部菜单的取消按钮单独成块
                TextView cancelButton = button(cancel, COLOR_NORMAL, true, CANCELPOSITION);
                cancelButton.setBackground(roundRect());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                lp.topMargin = dp(8);
                content.addView(cancelButton, lp);
            }
        }

        FrameLayout root = new FrameLayout(context);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!alert) {
            root.setPadding(dp(8), dp(8), dp(8), dp(8));
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(AlertView.this);
                }
            }
        });
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = alert
                ? Math.min(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, dp(300))
                : WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = gravity;
        window.setAttributes(params);
    }

    /**
     * 在标题和内容下方加入自定义 View（如输入框）。
     */
    public AlertView addExtView(ViewGroup extView) {
        extContainer.addView(extView);
        return this;
    }

    public AlertView setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * 内容下方留出 marginBottom 像素，输入法弹出时用来把对话框抬高。
     */
    public void setMarginBottom(int marginBottom) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.bottomMargin = marginBottom;
        content.setLayoutParams(lp);
    }

    public void show() {
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
        int anim = AlertAnimateUtil.getAnimationResource(gravity, true);
        if (anim != -1) {
            content.startAnimation(AnimationUtils.loadAnimation(context, anim));
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private TextView button(String label, int color, boolean bold, final int position) {
        TextView button = text(label, color, 16);
        if (bold) {
            button.setTypeface(Typeface.DEFAULT_BOLD);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
                dismiss();
            }
        });
        return button;
    }

    private TextView text(String s, int color, int sp) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private View line() {
        View v = new View(context);
        v.setBackgroundColor(COLOR_LINE);
        return v;
    }

    private LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private GradientDrawable roundRect() {
        GradientDrawable g = new GradientDrawable();
        g.setColor(Color.WHITE);
        g.setCornerRadius(dp(10));
        return g;
    }

    private int dp(int dp) {
        return CommUtil.dp2px(context, dp);
    }
}
