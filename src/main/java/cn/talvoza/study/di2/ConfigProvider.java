package cn.talvoza.study.di2;

import cn.talvoza.study.data.remote.FileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProvider implements Factory<FileApi> {
    private final AppModule module;

    @Override
    public FileApi get() {
        FileApi result = this.provideConfig();
        return result;
    }

    public ConfigProvider(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public FileApi provideConfig() {
        return Preconditions.checkNotNull(this.module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FileApi> create(AppModule module) {
        return new ConfigProvider(module);
    }
}
