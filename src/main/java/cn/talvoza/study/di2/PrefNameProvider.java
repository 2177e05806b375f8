/*
 * Supplies a String binding taken from AppModule.providePrefName on every get(), with no
 * dependencies of its own.
 */
package cn.talvoza.study.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefNameProvider implements Factory<String> {
    private final AppModule module;

    @Override
    public String get() {
        return this.providePrefName();
    }

    public PrefNameProvider(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public String providePrefName() {
        // A null return throws a NullPointerException carrying this message instead of being
        // handed on.
        return Preconditions.checkNotNull(this.module.providePrefName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AppModule module) {
        return new PrefNameProvider(module);
    }
}
