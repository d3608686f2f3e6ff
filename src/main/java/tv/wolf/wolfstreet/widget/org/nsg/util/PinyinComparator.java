package tv.wolf.wolfstreet.widget.org.nsg.util;

import java.util.Comparator;

import tv.wolf.wolfstreet.widget.org.nsg.ycontact.model.SortModel;

/**
 * "@" 排最前，"#" 排最后，其余按索引字母排序。
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        int r1 = rank(o1.getSortLetters());
        int r2 = rank(o2.getSortLetters());
        if (r1 != r2) {
            return r1 < r2 ? -1 : 1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }

    private static int rank(String letters) {
        if ("@".equals(letters)) {
            return 0;
        }
        return "#".equals(letters) ? 2 : 1;
    }
}
