// Stand-in for the swipe-menu list library's IXListViewListener: pull-down refresh and pull-up load-more callbacks.
package edu.pelnevex.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces;

public interface IXListViewListener {
    void onRefresh();

    void onLoadMore();
}
