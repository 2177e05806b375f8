package cn.talvoza.study.di3;

public interface AppInjectors {

}
