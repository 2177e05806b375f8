package cn.talvoza.study.di2;

import c.x;

import cn.talvoza.study.data.remote.StudyApi;

import dagger.a.c_2;
import dagger.a.g;

public final class RemoteDataSourceProvider implements c_2<StudyApi> {
    private final AppModule module;

    private final javax.a.a_2<x> provider;

    @Override
    public StudyApi b() {
        StudyApi result = this.provideRemoteDataSource();
        return result;
    }

    public RemoteDataSourceProvider(AppModule module, javax.a.a_2<x> prefsProvider) {
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.provider = prefsProvider;
    }

    public StudyApi provideRemoteDataSource() {
        return g.a(this.module.provideApiDoBankService(this.provider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<StudyApi> create(AppModule module, javax.a.a_2<x> prefsProvider) {
        return new RemoteDataSourceProvider(module, prefsProvider);
    }
}
