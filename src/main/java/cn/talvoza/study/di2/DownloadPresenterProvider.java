/*
 * Adapts PresenterModule.provideDownloadPresenter to a Factory: each get() asks the provider for a
 * DownloadPresenterImpl and hands it to the module. The module's result is exposed as the
 * DownloadPresenter type.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.base.DownloadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadPresenterProvider implements Factory<DownloadContract.DownloadPresenter> {
    private final PresenterModule module;

    private final Provider<DownloadContract.DownloadPresenterImpl> provider;


    public DownloadPresenterProvider(PresenterModule module,
                             Provider<DownloadContract.DownloadPresenterImpl> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public DownloadContract.DownloadPresenter get() {
        return providePresenter();
    }

    public DownloadContract.DownloadPresenter providePresenter() {
        // checkNotNull turns a null from the module into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
                module.provideDownloadPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor, but typed as Factory so callers do not depend on this
     * class.
     */
    public static Factory<DownloadContract.DownloadPresenter> create(
            PresenterModule module, Provider<DownloadContract.DownloadPresenterImpl> provider) {
        return new DownloadPresenterProvider(module, provider);
    }

}
