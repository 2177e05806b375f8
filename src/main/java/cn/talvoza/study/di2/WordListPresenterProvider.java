/*
 * Supplies the WordListContract.Presenter binding. Each get() takes a WordListPresenter from the
 * provider, passes it through PresenterModule.provideWordListPresenter, and returns the result.
 * The constructor stores both arguments, and create is a static shortcut for it.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.word.WordListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordListPresenterProvider implements Factory<WordListContract.Presenter> {

    private final PresenterModule module;

    private final Provider<WordListContract.WordListPresenter> provider;


    public WordListPresenterProvider(
            PresenterModule module,
            Provider<WordListContract.WordListPresenter> provider) {

        // Checked only when assertions are enabled; otherwise a null value surfaces at the first
        // get().
        assert module != null;
        this.module = module;

        assert provider != null;
        this.provider = provider;
    }

    @Override
    public WordListContract.Presenter get() {
        return providePresenter();
    }

    public WordListContract.Presenter providePresenter() {
        // A null result from the module throws here rather than reaching whoever injects the
        // presenter.
        return Preconditions.checkNotNull(
                module.provideWordListPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WordListContract.Presenter> create(
            PresenterModule module, Provider<WordListContract.WordListPresenter> provider) {
        return new WordListPresenterProvider(module, provider);
    }

}
