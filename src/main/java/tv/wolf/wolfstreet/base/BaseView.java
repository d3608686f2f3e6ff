/*
 * Lets a view receive the presenter of type T that drives it.
 */
package tv.wolf.wolfstreet.base;

/**
 * 一个页面最基本的功能，就是必须要告诉View说我要使用某个Presenter了
 */

public interface BaseView<T> {
    void setPresenter(T t);
}
