/*
 * Pairs one contact entry from the pull response with its index letter, so a list can sort and
 * group contacts by letter; both fields start null.
 */
package tv.wolf.wolfstreet.widget.org.nsg.ycontact.model;

import tv.wolf.wolfstreet.net.bean.pull.ContactPullEntity;

public class SortModel {
    private ContactPullEntity.DataListBean bean;
    /** 索引字母：A-Z，或 "#"（非字母开头） */
    private String sortLetters;

    public ContactPullEntity.DataListBean getBean() {
        return bean;
    }

    public void setBean(ContactPullEntity.DataListBean bean) {
        this.bean = bean;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
