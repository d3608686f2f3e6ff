package tv.wolf.wolfstreet.base;

/**
 * 每个Presenter都要实现这个接口
 */

public interface BasePrestener {
    /**
     * 恢复
     */
    void resume();
    /**
     * 暂停
     */
    void pause();
    /**
     * 销毁
     */
    void destroy();
}
