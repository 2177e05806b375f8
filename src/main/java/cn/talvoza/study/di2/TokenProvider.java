package cn.talvoza.study.di2;

import dagger.a.c_2;
import dagger.a.g;

public final class TokenProvider implements c_2<String> {
    private final AppModule module;

    @Override
    public String b() {
        String result = this.provideToken();
        return result;
    }

    public TokenProvider(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public String provideToken() {
        return g.a(this.module.provideDbName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<String> create(AppModule module) {
        return new TokenProvider(module);
    }
}
