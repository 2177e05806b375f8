/*
 * Supplies the WordCategoryContract.Presenter binding. Each get() asks the held provider for a
 * WordCategoryPresenter, passes it to PresenterModule.provideWordCategoryPresenter, and returns
 * what the module gives back. The constructor only stores the module and the provider, and create
 * is a static shortcut for it.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.word.WordCategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordCategoryPresenterProvider implements Factory<WordCategoryContract.Presenter> {

    private final PresenterModule module;

    private final Provider<WordCategoryContract.WordCategoryPresenter> provider;


    public WordCategoryPresenterProvider(
            PresenterModule module,
            Provider<WordCategoryContract.WordCategoryPresenter> provider) {

        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // and fails at the first get().
        assert module != null;

        this.module = module;

        assert provider != null;

        this.provider = provider;
    }

    @Override
    public WordCategoryContract.Presenter get() {
        return providePresenter();
    }

    public WordCategoryContract.Presenter providePresenter() {
        // Throws NullPointerException instead of handing a null presenter to a binding that is not
        // declared nullable.
        return Preconditions.checkNotNull(
                module.provideWordCategoryPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WordCategoryContract.Presenter> create(
            PresenterModule module, Provider<WordCategoryContract.WordCategoryPresenter> provider) {
        return new WordCategoryPresenterProvider(module, provider);
    }

}
