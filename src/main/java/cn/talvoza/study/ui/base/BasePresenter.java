/*
 * Holds the attached view between attachView and detachView; getMvpView returns null once
 * detached, so callers check it before use.
 */
package cn.talvoza.study.ui.base;

/**
 * 视图控制器父类
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private V mvpView;

    /**
     * get mvpView
     */
    public final V getMvpView() {
        return this.mvpView;
    }

    /**
     * 绑定视图
     * @param mvpView mvpView
     */
    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * 解绑视图
     */
    @Override
    public void detachView() {
        this.mvpView = null;
    }

}
