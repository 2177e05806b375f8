package cn.talvoza.study.di2;

import okhttp3.OkHttpClient;

import cn.talvoza.study.data.remote.StudyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteDataSourceProvider implements Factory<StudyApi> {
    private final AppModule module;

    private final javax.inject.Provider<OkHttpClient> provider;

    @Override
    public StudyApi get() {
        StudyApi result = this.provideRemoteDataSource();
        return result;
    }

    public RemoteDataSourceProvider(AppModule module, javax.inject.Provider<OkHttpClient> prefsProvider) {
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.provider = prefsProvider;
    }

    public StudyApi provideRemoteDataSource() {
        return Preconditions.checkNotNull(this.module.provideStudyApi(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StudyApi> create(AppModule module, javax.inject.Provider<OkHttpClient> prefsProvider) {
        return new RemoteDataSourceProvider(module, prefsProvider);
    }
}
