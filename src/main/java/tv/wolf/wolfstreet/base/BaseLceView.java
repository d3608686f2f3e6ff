package tv.wolf.wolfstreet.base;

/**
 * Adds loading, error and content callbacks to BaseView, with M as the content type.
 */
public interface BaseLceView<M ,T> extends BaseView<T> {
    void showLoading(boolean fromMain);
    void showError(String message);
    void setContent(M m);

}
