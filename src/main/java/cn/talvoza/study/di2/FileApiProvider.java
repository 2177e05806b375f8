/*
 * Supplies FileApi straight from AppModule.provideFileApi, which takes no arguments, so this
 * factory needs no provider and has no OkHttpClient dependency.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.data.remote.FileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileApiProvider implements Factory<FileApi> {
    private final AppModule module;

    @Override
    public FileApi get() {
        return this.provideFileApi();
    }

    public FileApiProvider(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public FileApi provideFileApi() {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideFileApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FileApi> create(AppModule module) {
        return new FileApiProvider(module);
    }
}
