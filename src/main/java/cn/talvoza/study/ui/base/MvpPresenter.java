package cn.talvoza.study.ui.base;

/**
 * A view is attached before use and detached when it goes away.
 */
public interface MvpPresenter<V extends MvpView> {

    /**
     * 绑定视图
     * @param mvpView mvpView
     */
    void attachView(V mvpView);
    /**
     * 解绑视图
     */
    void detachView();
    
}
