package cn.talvoza.study.di2;

import c.u;

import dagger.a.c_2;
import dagger.a.g;

public final class PrefsProvider implements c_2<u> {
    private final AppModule module;

    @Override
    public u b() {
        u result = this.providePrefs();
        return result;
    }

    public PrefsProvider(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public u providePrefs() {
        return g.a(this.module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<u> create(AppModule module) {
        return new PrefsProvider(module);
    }
}
