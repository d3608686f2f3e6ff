/*
 * Turns a numeric level string into a badge on a TextView, entirely inside the constructor: the
 * text becomes the level, and a left icon and background are picked by level band. The bands are
 * up to 10, 11–20, 21–30, 31–40 and above 40. For example, "25" falls in the 21–30 band and gets
 * the car icon and car background. The created object holds no state and exists only for this side
 * effect.
 */
package tv.wolf.wolfstreet.view.live;

import android.content.Context;
import android.widget.TextView;

import tv.wolf.wolfstreet.R;

public class Level
{
    public Level(TextView ivLevel, Context ctx, String myLevel) {
        // Throws NumberFormatException for null or non-numeric input before the view is touched.
        // Zero and negative values land in the first band.
        int level= Integer.valueOf(myLevel);
        if (level<=10)
        {
            ivLevel.setText(myLevel);
            ivLevel.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.drawable.bicycle), null, null, null); //设置左面的图片
            ivLevel.setBackground(ctx.getResources().getDrawable(R.drawable.shape_bicycle_background));
        }
        else if (level>10&&level<=20)
        {
            ivLevel.setText(myLevel);
            ivLevel.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.drawable.moto), null, null, null); //设置左面的图片
            ivLevel.setBackground(ctx.getResources().getDrawable(R.drawable.shape_moto_background));
        }
        else if (level>20&&level<=30)
        {
            ivLevel.setText(myLevel);
            ivLevel.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.drawable.car), null, null, null); //设置左面的图片
            ivLevel.setBackground(ctx.getResources().getDrawable(R.drawable.shape_car_background));
        }
        else if (level>30&&level<=40)
        {
            ivLevel.setText(myLevel);
            ivLevel.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.drawable.plane), null, null, null); //设置左面的图片
            ivLevel.setBackground(ctx.getResources().getDrawable(R.drawable.shape_plan_background));
        }
        else if (level>40)
        {
            ivLevel.setText(myLevel);
            ivLevel.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.drawable.rocket), null, null, null); //设置左面的图片
            ivLevel.setBackground(ctx.getResources().getDrawable(R.drawable.shape_rocket_background));
            // Only the top band sets a text colour, so a reused view that once showed a level
            // above 40 keeps the orange colour in lower bands.
            ivLevel.setTextColor(ctx.getResources().getColor(R.color.orange_live));
        }
    }
}
