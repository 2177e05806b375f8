/*
 * Supplies the logging Interceptor from AppModule.provideHttpLoggingInterceptor, which takes no
 * arguments; each get() calls the module again and nothing is kept.
 */
package cn.talvoza.study.di2;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingInterceptorProvider implements Factory<Interceptor> {
    private final AppModule module;

    @Override
    public Interceptor get() {
        return this.provideHttpLoggingInterceptor();
    }

    public LoggingInterceptorProvider(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public Interceptor provideHttpLoggingInterceptor() {
        // checkNotNull makes a null return from the module throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(this.module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interceptor> create(AppModule module) {
        return new LoggingInterceptorProvider(module);
    }
}
