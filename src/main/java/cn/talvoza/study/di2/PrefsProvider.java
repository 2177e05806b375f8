package cn.talvoza.study.di2;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsProvider implements Factory<Interceptor> {
    private final AppModule module;

    @Override
    public Interceptor get() {
        Interceptor result = this.providePrefs();
        return result;
    }

    public PrefsProvider(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public Interceptor providePrefs() {
        return Preconditions.checkNotNull(this.module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interceptor> create(AppModule module) {
        return new PrefsProvider(module);
    }
}
