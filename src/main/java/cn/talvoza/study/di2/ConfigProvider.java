package cn.talvoza.study.di2;

import cn.talvoza.study.data.remote.FileApi;

import dagger.a.c_2;
import dagger.a.g;

public final class ConfigProvider implements c_2<FileApi> {
    private final AppModule module;

    @Override
    public FileApi b() {
        FileApi result = this.provideConfig();
        return result;
    }

    public ConfigProvider(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public FileApi provideConfig() {
        return g.a(this.module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<FileApi> create(AppModule module) {
        return new ConfigProvider(module);
    }
}
