/*
 * Supplies the StudyApi binding: each get() takes an OkHttpClient from its provider, hands it to
 * AppModule.provideStudyApi, and throws if the module returns null.
 */
package cn.talvoza.study.di2;

import okhttp3.OkHttpClient;

import cn.talvoza.study.data.remote.StudyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudyApiProvider implements Factory<StudyApi> {
    private final AppModule module;

    private final javax.inject.Provider<OkHttpClient> provider;

    @Override
    public StudyApi get() {
        return this.provideStudyApi();
    }

    public StudyApiProvider(AppModule module, javax.inject.Provider<OkHttpClient> provider) {
        // Checked only with assertions enabled; otherwise a null module or provider first fails
        // inside get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public StudyApi provideStudyApi() {
        return Preconditions.checkNotNull(this.module.provideStudyApi(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StudyApi> create(AppModule module, javax.inject.Provider<OkHttpClient> provider) {
        return new StudyApiProvider(module, provider);
    }
}
