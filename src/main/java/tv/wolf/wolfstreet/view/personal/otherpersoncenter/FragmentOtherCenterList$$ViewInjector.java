/*
 * Connects FragmentOtherCenterList to its three list views. inject finds each required view by id
 * in the source through the finder, casts it to ListView or RecyclerView, and stores it in the
 * matching field of the target. reset sets those same three fields back to null.
 */
package tv.wolf.wolfstreet.view.personal.otherpersoncenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class FragmentOtherCenterList$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.otherpersoncenter.FragmentOtherCenterList target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_top, "field \'listTop\'");
        target.listTop = (ListView) view;
        view = finder.findRequiredView(source, R.id.list_mid, "field \'listMid\'");
        target.listMid = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.list_buttom, "field \'listButtom\'");
        target.listButtom = (ListView) view;
    }

    public static void reset(tv.wolf.wolfstreet.view.personal.otherpersoncenter.FragmentOtherCenterList target) {
        target.listTop = null;
        target.listMid = null;
        target.listButtom = null;
    }
}
