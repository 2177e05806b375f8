/*
 * Dagger factory that builds a new AppExecutors with default pools on each get; create always
 * returns the same shared factory.
 */
package cn.talvoza.study.data;

import dagger.internal.Factory;

public final class AppExecutors_Factory implements Factory<AppExecutors> {
    private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

    @Override
    public AppExecutors get() {
        return newInstance();
    }

    public AppExecutors newInstance() {
        return new AppExecutors();
    }

    public static Factory<AppExecutors> create() {
        return INSTANCE;
    }
}
