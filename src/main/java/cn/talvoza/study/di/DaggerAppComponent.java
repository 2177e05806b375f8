package cn.talvoza.study.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import cn.talvoza.study.TalvoZaApp;
import cn.talvoza.study.TalvoZaApp_MembersInjector;
import cn.talvoza.study.data.AppDataManager_Factory;
import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.AppExecutors_Factory;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.data.DataManagerImpl;
import cn.talvoza.study.data.db.AppDatabase;
import cn.talvoza.study.data.db.LocalStore;
import cn.talvoza.study.data.db.RoomLocalStore;
import cn.talvoza.study.data.db.RoomLocalStoreFactory;
import cn.talvoza.study.data.net.ApiServices;
import cn.talvoza.study.data.net.RemoteApiService;
import cn.talvoza.study.data.net.RemoteApiService_Factory;
import cn.talvoza.study.data.di.Cache;
import cn.talvoza.study.data.di.ContextCacheFactory;
import cn.talvoza.study.data.remote.CcApi;
import cn.talvoza.study.data.remote.FileApi;
import cn.talvoza.study.data.remote.RecommendApi;
import cn.talvoza.study.data.remote.StudyApi;
import cn.talvoza.study.data.prefs.SessionPreferences;
import cn.talvoza.study.data.prefs.SessionPreferencesFactory;
import cn.talvoza.study.data.prefs.SessionStore;
import cn.talvoza.study.di2.ApiHelperFactory;
import cn.talvoza.study.di2.ApiServiceFactory;
import cn.talvoza.study.di2.ApiServiceProvider;
import cn.talvoza.study.di2.AppDataManagerFactory;
import cn.talvoza.study.di2.AppDatabaseFactory;
import cn.talvoza.study.di2.AppModule;
import cn.talvoza.study.di2.CacheProvider;
import cn.talvoza.study.di2.CombinedRepositoryProvider;
import cn.talvoza.study.di2.ConfigProvider;
import cn.talvoza.study.di2.ContextFactory;
import cn.talvoza.study.di2.CourseActivityModule;
import cn.talvoza.study.di2.CourseFragmentModule;
import cn.talvoza.study.di2.DatabaseProvider;
import cn.talvoza.study.di2.HomeFragmentModule;
import cn.talvoza.study.di2.HomeFragmentModule2;
import cn.talvoza.study.di2.LocalDataSourceProvider;
import cn.talvoza.study.di2.LoginActivityModule;
import cn.talvoza.study.di2.PresenterProviderG;
import cn.talvoza.study.di2.MainActivityModule;
import cn.talvoza.study.di2.MainActivityModule2;
import cn.talvoza.study.di2.PlayerActivityModule;
import cn.talvoza.study.di2.PlayerFragmentModule;
import cn.talvoza.study.di2.PresenterProviderE;
import cn.talvoza.study.di2.PrefsProvider;
import cn.talvoza.study.di2.PresenterModule;
import cn.talvoza.study.di2.PresenterProvider;
import cn.talvoza.study.di2.ProfileFragmentModule;
import cn.talvoza.study.di2.PresenterProviderD;
import cn.talvoza.study.di2.PresenterProviderF;
import cn.talvoza.study.di2.PresenterProviderB;
import cn.talvoza.study.di2.RemoteDataSourceProvider;
import cn.talvoza.study.di2.ReviewActivityModule;
import cn.talvoza.study.di2.PresenterProviderI;
import cn.talvoza.study.di2.SettingsActivityModule;
import cn.talvoza.study.di2.SplashActivityModule;
import cn.talvoza.study.di2.TokenProvider;
import cn.talvoza.study.di2.WebActivityModule;
import cn.talvoza.study.di2.PresenterProviderH;
import cn.talvoza.study.di2.PresenterProviderJ;
import cn.talvoza.study.ui.ContentFragmentMembersInjector;
import cn.talvoza.study.ui.MainActivity;
import cn.talvoza.study.ui.MainActivityMembersInjector;
import cn.talvoza.study.ui.MainFragment;
import cn.talvoza.study.ui.base.DownloadContract;
import cn.talvoza.study.ui.base.DownloadPresenterImpl_Factory;
import cn.talvoza.study.ui.course.ExplainContract;
import cn.talvoza.study.ui.course.ExplainFragment;
import cn.talvoza.study.ui.course.RecommendFragmentMembersInjector;
import cn.talvoza.study.ui.course.RecommendPresenterFactory;
import cn.talvoza.study.ui.explainplay.CoursePlayerContract;
import cn.talvoza.study.ui.explainplay.ExplainPlayFragment;
import cn.talvoza.study.ui.explainplay.PlayerFragment_MembersInjector;
import cn.talvoza.study.ui.explainplay.PlayerPresenterImpl_Factory;
import cn.talvoza.study.ui.course.live.LiveCourseFragment;
import cn.talvoza.study.ui.course.live.LiveCourseFragmentMembersInjector;
import cn.talvoza.study.ui.coursenote.CourseRecordContract;
import cn.talvoza.study.ui.coursenote.CourseRecordFragment;
import cn.talvoza.study.ui.coursenote.RecordMembersInjector;
import cn.talvoza.study.ui.coursenote.RecordPresenterFactory;
import cn.talvoza.study.ui.keynote.KeyNoteFragment;
import cn.talvoza.study.ui.keynote.SectionAdapterMembersInjector;
import cn.talvoza.study.ui.keynote.SectionListContract;
import cn.talvoza.study.ui.keynote.SectionListMembersInjector;
import cn.talvoza.study.ui.keynote.SectionListPresenterFactory;
import cn.talvoza.study.ui.evaluation.EvaluationFragment;
import cn.talvoza.study.ui.evaluation.FragmentMembersInjector;
import cn.talvoza.study.ui.evaluation.PresenterMembersInjector;
import cn.talvoza.study.ui.evaluation.QuestionListContract;
import cn.talvoza.study.ui.evaluation.QuestionListPresenterFactory;
import cn.talvoza.study.ui.login.LoginContract;
import cn.talvoza.study.ui.login.LoginFragment;
import cn.talvoza.study.ui.login.LoginPresenter_Factory;
import cn.talvoza.study.ui.login.LoginPresenter_MembersInjector;
import cn.talvoza.study.ui.mine.MineFragment;
import cn.talvoza.study.ui.mine.MineFragment_MembersInjector;
import cn.talvoza.study.ui.word.WordCardPagerFragment;
import cn.talvoza.study.ui.word.WordCardPagerFragment_MembersInjector;
import cn.talvoza.study.ui.word.WordCategoryContract;
import cn.talvoza.study.ui.word.WordCategoryPresenter_Factory;
import cn.talvoza.study.ui.word.WordCategoryPresenter_MembersInjector;
import cn.talvoza.study.ui.word.WordFrequencyFragment;
import cn.talvoza.study.ui.word.WordListContract;
import cn.talvoza.study.ui.word.WordListPresenter_Factory;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root dependency graph for the application. Every binding wrapped in DoubleCheck below is held
 * once per DaggerAppComponent instance, so building a second component gives a second database,
 * cache and data manager rather than sharing the first ones.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    private Provider<AppExecutors> appProvider;

    private Provider<LoginContract.LoginPresenter> loginPresenterFactory;

    private Provider<MainActivityModule.MainActivitySubcomponent.Builder>
            mainActivitySubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactory;

    private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
            activityInjectorMap;

    private Provider<DispatchingAndroidInjector<Activity>> activityInjector;

    private MembersInjector<TalvoZaApp> appMembersInjector;

    private Provider<Application> applicationProvider;

    private Provider<Context> contextProvider;

    private Provider<AppDatabase> roomDatabaseProvider;

    private Provider<RoomLocalStore> roomLocalStoreProvider;

    private Provider<LocalStore> localStoreProvider;

    private Provider<String> prefsNameProvider;

    private Provider<SessionPreferences> sessionPreferencesProvider;

    private Provider<SessionStore> sessionStoreProvider;

    private Provider<Cache> contextCacheProvider;

    private Provider<okhttp3.Interceptor> cacheOkHttpProvider;

    private Provider<okhttp3.Interceptor> okHttpProvider;

    private Provider<okhttp3.OkHttpClient> retrofitProvider;

    private Provider<StudyApi> studyApiProvider;

    private Provider<RecommendApi> recommendApiProvider;

    private Provider<CcApi> ccApiProvider;

    private Provider<FileApi> fileApiProvider;

    private Provider<RemoteApiService> remoteApiServiceProvider;

    private Provider<ApiServices> apiServicesProvider;

    private Provider<DataManagerImpl> dataManagerImplProvider;

    private Provider<DataManager> appDatabaseProvider;

    private Provider<LoginContract.Presenter> loginPresenter;

    private Provider<ExplainContract.ExplainPresenterImpl> recommendPresenterFactory;

    private Provider<ExplainContract.ExplainPresenter> recommendPresenter;

    private Provider<DownloadContract.DownloadPresenterImpl> downloadPresenterFactory;

    private Provider<DownloadContract.DownloadPresenter> downloadPresenter;

    private Provider<CoursePlayerContract.PlayerPresenterImpl> playerPresenterFactory;

    private Provider<CoursePlayerContract.PlayerPresenter> playerPresenter;

    private Provider<QuestionListContract.QuestionListPresenter> questionListPresenterFactory;

    private Provider<QuestionListContract.Presenter> questionListPresenter;

    private Provider<SectionListContract.SectionListPresenter> sectionListPresenterFactory;

    private Provider<SectionListContract.Presenter>
            sectionListPresenter;

    private Provider<WordCategoryContract.WordCategoryPresenter> wordCategoryPresenterFactory;

    private Provider<WordCategoryContract.Presenter> wordCategoryPresenter;

    private Provider<WordListContract.WordListPresenter> wordListPresenterFactory;

    private Provider<WordListContract.Presenter> wordListPresenter;

    private Provider<CourseRecordContract.DrawPresenter> recordPresenterFactory;

    private Provider<CourseRecordContract.CourseRecordPresenter> recordPresenter;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignments run in dependency order. Each create call reads the provider fields passed to it
     * at that moment, so moving a line above the lines that assign its inputs hands it null
     * providers. For example, roomLocalStoreProvider must follow roomDatabaseProvider, and every
     * presenter factory must follow appDatabaseProvider and appProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // get() returns a new builder on every call and nothing wraps this provider in
        // DoubleCheck. Each MainActivity instance therefore gets its own subcomponent, with its
        // own fragment map and injectors.
        this.mainActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<MainActivityModule.MainActivitySubcomponent.Builder>() {
                    @Override
                    public MainActivityModule.MainActivitySubcomponent.Builder get() {
                        return new MainActivitySubcomponentBuilder();
                    }
                };
        // The raw cast is unchecked and compiles for any type. It holds at runtime only while the
        // subcomponent Builder is an AndroidInjector.Factory; otherwise the failure shows up as a
        // ClassCastException when the dispatching injector looks up MainActivity.
        this.mainActivityInjectorFactory =
                (Provider) mainActivitySubcomponentBuilderProvider;
        // Only MainActivity is a key here, and the presized capacity of 1 matches that single put.
        // An activity class missing from this map cannot be injected through activityInjector.
        this.activityInjectorMap =
                MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(
                        1)
                        .put(
                                MainActivity.class,
                                mainActivityInjectorFactory)
                        .build();
        this.activityInjector = DispatchingAndroidInjector_Factory.create(activityInjectorMap);
        // This is the only value the application object receives from the component: the activity
        // dispatcher built just above.
        this.appMembersInjector = TalvoZaApp_MembersInjector.create(activityInjector);
        // Wraps the exact Application passed to Builder.application. Builder.build has already
        // rejected a null one, so this provider never yields null.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // Not wrapped in DoubleCheck, so every get() calls back into the module. Anything that
        // needs one shared instance depends on the cached providers built from it, not on this
        // one.
        this.contextProvider = ContextFactory.create(builder.appModule, applicationProvider);
        // The database and everything stacked on it (local store, data manager) are created lazily
        // on the first get() and then reused for the life of this component. DoubleCheck makes the
        // first creation thread-safe.
        this.roomDatabaseProvider =
                DoubleCheck.provider(AppDatabaseFactory.create(builder.appModule, applicationProvider));
        this.roomLocalStoreProvider =
                DoubleCheck.provider(RoomLocalStoreFactory.create(roomDatabaseProvider));
        this.localStoreProvider =
                DoubleCheck.provider(DatabaseProvider.create(builder.appModule, roomLocalStoreProvider));
        // This provider is left uncached, so the module is asked again on every get().
        // sessionPreferencesProvider just below is cached, so it reads this value only once.
        this.prefsNameProvider = TokenProvider.create(builder.appModule);
        this.sessionPreferencesProvider =
                DoubleCheck.provider(SessionPreferencesFactory.create(contextProvider, prefsNameProvider));
        this.sessionStoreProvider =
                DoubleCheck.provider(ApiServiceProvider.create(builder.appModule, sessionPreferencesProvider));
        // contextCacheProvider feeds cacheOkHttpProvider only. okHttpProvider on the next line
        // takes the module alone and shares nothing with this chain.
        this.contextCacheProvider = DoubleCheck.provider(ContextCacheFactory.create(contextProvider));
        this.cacheOkHttpProvider =
                DoubleCheck.provider(CacheProvider.create(builder.appModule, contextCacheProvider));
        this.okHttpProvider = DoubleCheck.provider(PrefsProvider.create(builder.appModule));
        // Takes both Interceptor providers. Both must be assigned above this line, and the result is
        // cached, so the three API providers below all share one instance.
        this.retrofitProvider =
                DoubleCheck.provider(
                        CombinedRepositoryProvider.create(
                                builder.appModule, cacheOkHttpProvider, okHttpProvider));
        // studyApiProvider, recommendApiProvider and ccApiProvider are all built from the same
        // cached retrofitProvider. fileApiProvider at the next step is built from the module alone
        // and does not touch retrofitProvider.
        this.studyApiProvider =
                DoubleCheck.provider(RemoteDataSourceProvider.create(builder.appModule, retrofitProvider));
        this.recommendApiProvider =
                DoubleCheck.provider(ApiServiceFactory.create(builder.appModule, retrofitProvider));
        this.ccApiProvider =
                DoubleCheck.provider(LocalDataSourceProvider.create(builder.appModule, retrofitProvider));
        this.fileApiProvider = DoubleCheck.provider(ConfigProvider.create(builder.appModule));
        // Argument order matters: it must match the parameter order of
        // RemoteApiService_Factory.create (study, recommend, cc, file). Swapping two providers of
        // different types will not compile, but the order must still be kept when new APIs are
        // added.
        this.remoteApiServiceProvider =
                DoubleCheck.provider(
                        RemoteApiService_Factory.create(
                                studyApiProvider, recommendApiProvider, ccApiProvider, fileApiProvider));
        this.apiServicesProvider =
                DoubleCheck.provider(ApiHelperFactory.create(builder.appModule, remoteApiServiceProvider));
        // The data manager needs the context, the local store, the session store and the API
        // services. That is why all four chains above must be complete before this line.
        this.dataManagerImplProvider =
                DoubleCheck.provider(
                        AppDataManager_Factory.create(
                                contextProvider, localStoreProvider, sessionStoreProvider, apiServicesProvider));
        // This field is typed DataManager. It is the binding that almost every presenter factory
        // and fragment injector below takes, and it is cached, so they all see one instance per
        // component.
        this.appDatabaseProvider =
                DoubleCheck.provider(AppDataManagerFactory.create(builder.appModule, dataManagerImplProvider));
        // appProvider is declared first but assigned here, after the data chain. It must stay
        // above the presenter factories because each of them captures it.
        this.appProvider = DoubleCheck.provider(AppExecutors_Factory.create());
        // MembersInjectors.noOp() means the presenter gets everything through its constructor and
        // has no injected fields. Neither this factory nor the provider wrapping it is cached, so
        // nothing at this level keeps one presenter alive between injections.
        this.loginPresenterFactory =
                LoginPresenter_Factory.create(MembersInjectors.noOp(), appDatabaseProvider, appProvider);
        // Exposes the Impl factory under the Presenter interface that fragment injectors ask for.
        // Fragments depend on loginPresenter, never on loginPresenterFactory directly.
        this.loginPresenter = PresenterProviderG.create(builder.presenterModule, loginPresenterFactory);
        this.recommendPresenterFactory =
                RecommendPresenterFactory.create(MembersInjectors.noOp(), appDatabaseProvider, appProvider);
        this.recommendPresenter =
                PresenterProviderF.create(builder.presenterModule, recommendPresenterFactory);
        this.downloadPresenterFactory =
                DownloadPresenterImpl_Factory.create(MembersInjectors.noOp(), appDatabaseProvider, appProvider);
        this.downloadPresenter = PresenterProvider.create(builder.presenterModule, downloadPresenterFactory);
        // The player, word category, word list and record presenters also take contextProvider.
        // The login, recommend, download and question list presenters do not.
        this.playerPresenterFactory =
                PlayerPresenterImpl_Factory.create(
                        MembersInjectors.noOp(), contextProvider, appDatabaseProvider, appProvider);
        this.playerPresenter = PresenterProviderE.create(builder.presenterModule, playerPresenterFactory);
        this.questionListPresenterFactory =
                QuestionListPresenterFactory.create(MembersInjectors.noOp(), appDatabaseProvider, appProvider);
        this.questionListPresenter =
                PresenterProviderD.create(builder.presenterModule, questionListPresenterFactory);
        // This is the only presenter factory that takes retrofitProvider directly in addition to
        // the data manager and executors.
        this.sectionListPresenterFactory =
                SectionListPresenterFactory.create(
                        MembersInjectors.noOp(), retrofitProvider, appDatabaseProvider, appProvider);
        this.sectionListPresenter =
                PresenterProviderI.create(builder.presenterModule, sectionListPresenterFactory);
        this.wordCategoryPresenterFactory =
                WordCategoryPresenter_Factory.create(
                        MembersInjectors.noOp(), contextProvider, appDatabaseProvider, appProvider);
        this.wordCategoryPresenter =
                PresenterProviderH.create(builder.presenterModule, wordCategoryPresenterFactory);
        this.wordListPresenterFactory =
                WordListPresenter_Factory.create(
                        MembersInjectors.noOp(), contextProvider, appDatabaseProvider, appProvider);
        this.wordListPresenter = PresenterProviderJ.create(builder.presenterModule, wordListPresenterFactory);
        this.recordPresenterFactory =
                RecordPresenterFactory.create(
                        MembersInjectors.noOp(), contextProvider, appDatabaseProvider, appProvider);
        this.recordPresenter = PresenterProviderB.create(builder.presenterModule, recordPresenterFactory);
    }

    /**
     * Hands the activity dispatcher to the application. Call it before any activity asks the
     * application for injection; until then the application has no injector to dispatch to.
     */
    @Override
    public void inject(TalvoZaApp talvoZaApp) {
        appMembersInjector.injectMembers(talvoZaApp);
    }

    /**
     * Per-activity builder. seedInstance must be called with a non-null MainActivity before
     * build(). A null argument fails at once with a NullPointerException from checkNotNull.
     */
    private final class MainActivitySubcomponentBuilder
            extends MainActivityModule.MainActivitySubcomponent.Builder {
        private MainActivity mainActivity;

        @Override
        public MainActivityModule.MainActivitySubcomponent build() {
            // Reached when seedInstance was skipped. It throws IllegalStateException naming the
            // missing type instead of building a subcomponent without its activity.
            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity mainActivity) {
            this.mainActivity = Preconditions.checkNotNull(mainActivity);
        }
    }

    /**
     * Subcomponent for one MainActivity. It reads the outer component's providers directly, so
     * every fragment injected through it shares the outer component's cached data manager,
     * database and executors.
     */
    private final class MainActivitySubcomponentImpl
            implements MainActivityModule.MainActivitySubcomponent {
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MainActivitySubcomponentBuilder builder) {
            // Pairing is by the builder class returned from each get(), not by the module name.
            // For example, LoginFragment is served by CourseActivityModule's subcomponent and
            // ExplainFragment by LoginActivityModule's. When tracing a fragment's bindings,
            // follow the builder class.
            this.loginFragmentBuilderProvider =
                    new dagger.internal.Factory<CourseActivityModule.CourseActivitySubcomponent.Builder>() {
                        @Override
                        public CourseActivityModule.CourseActivitySubcomponent.Builder get() {
                            return new LoginFragmentSubcomponentBuilder();
                        }
                    };
            // This is the same unchecked raw cast as for the activity map. It holds only while
            // each subcomponent Builder is an AndroidInjector.Factory for the fragment type it is
            // keyed under.
            this.loginFragmentInjectorFactory =
                    (Provider) loginFragmentBuilderProvider;
            this.mainFragmentBuilderProvider =
                    new dagger.internal.Factory<MainActivityModule2.MainActivitySubcomponent.Builder>() {
                        @Override
                        public MainActivityModule2.MainActivitySubcomponent.Builder get() {
                            return new MainFragmentSubcomponentBuilder();
                        }
                    };
            this.mainFragmentInjectorFactory =
                    (Provider) mainFragmentBuilderProvider;
            this.explainListFragmentBuilderProvider =
                    new dagger.internal.Factory<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
                        @Override
                        public LoginActivityModule.LoginActivitySubcomponent.Builder get() {
                            return new ProfileFragmentSubcomponentBuilder();
                        }
                    };
            this.explainListFragmentInjectorFactory =
                    (Provider) explainListFragmentBuilderProvider;
            this.explainPlayFragmentBuilderProvider =
                    new dagger.internal.Factory<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
                        @Override
                        public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
                            return new ExplainPlayFragmentSubcomponentBuilder();
                        }
                    };
            this.explainPlayFragmentInjectorFactory =
                    (Provider) explainPlayFragmentBuilderProvider;
            this.liveCourseFragmentBuilderProvider =
                    new dagger.internal.Factory<SettingsActivityModule.SettingsActivitySubcomponent.Builder>() {
                        @Override
                        public SettingsActivityModule.SettingsActivitySubcomponent.Builder get() {
                            return new LiveCourseFragmentSubcomponentBuilder();
                        }
                    };
            this.liveCourseFragmentInjectorFactory =
                    (Provider) liveCourseFragmentBuilderProvider;
            this.mineFragmentBuilderProvider =
                    new dagger.internal.Factory<ReviewActivityModule.ReviewActivitySubcomponent.Builder>() {
                        @Override
                        public ReviewActivityModule.ReviewActivitySubcomponent.Builder get() {
                            return new MineFragmentSubcomponentBuilder();
                        }
                    };
            this.mineFragmentInjectorFactory =
                    (Provider) mineFragmentBuilderProvider;
            this.questionTypeSectionFragmentBuilderProvider =
                    new dagger.internal.Factory<PlayerFragmentModule.PlayerFragmentSubcomponent.Builder>() {
                        @Override
                        public PlayerFragmentModule.PlayerFragmentSubcomponent.Builder get() {
                            return new QuestionTypeSectionFragmentSubcomponentBuilder();
                        }
                    };
            this.questionTypeSectionFragmentInjectorFactory =
                    (Provider) questionTypeSectionFragmentBuilderProvider;
            this.knowledgeSectionFragmentBuilderProvider =
                    new dagger.internal.Factory<PlayerActivityModule.PlayerActivitySubcomponent.Builder>() {
                        @Override
                        public PlayerActivityModule.PlayerActivitySubcomponent.Builder get() {
                            return new KnowledgeSectionFragmentSubcomponentBuilder();
                        }
                    };
            this.knowledgeSectionFragmentInjectorFactory =
                    (Provider) knowledgeSectionFragmentBuilderProvider;
            this.keyNoteFragmentBuilderProvider =
                    new dagger.internal.Factory<CourseFragmentModule.CourseFragmentSubcomponent.Builder>() {
                        @Override
                        public CourseFragmentModule.CourseFragmentSubcomponent.Builder get() {
                            return new KeyNoteFragmentSubcomponentBuilder();
                        }
                    };
            this.keyNoteFragmentInjectorFactory =
                    (Provider) keyNoteFragmentBuilderProvider;
            this.wordFrequencyFragmentBuilderProvider =
                    new dagger.internal.Factory<WebActivityModule.WebActivitySubcomponent.Builder>() {
                        @Override
                        public WebActivityModule.WebActivitySubcomponent.Builder get() {
                            return new WordFrequencyFragmentSubcomponentBuilder();
                        }
                    };
            this.wordFrequencyFragmentInjectorFactory =
                    (Provider) wordFrequencyFragmentBuilderProvider;
            this.wordCardPagerFragmentBuilderProvider =
                    new dagger.internal.Factory<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder>() {
                        @Override
                        public ProfileFragmentModule.ProfileFragmentSubcomponent.Builder get() {
                            return new WordCardPagerFragmentSubcomponentBuilder();
                        }
                    };
            this.wordCardPagerFragmentInjectorFactory =
                    (Provider) wordCardPagerFragmentBuilderProvider;
            this.keyNoteDetailFragmentBuilderProvider =
                    new dagger.internal.Factory<HomeFragmentModule2.HomeFragmentSubcomponent.Builder>() {
                        @Override
                        public HomeFragmentModule2.HomeFragmentSubcomponent.Builder get() {
                            return new KeyNoteDetailFragmentSubcomponentBuilder();
                        }
                    };
            this.keyNoteDetailFragmentInjectorFactory =
                    (Provider) keyNoteDetailFragmentBuilderProvider;
            this.courseRecordFragmentBuilderProvider =
                    new dagger.internal.Factory<HomeFragmentModule.HomeFragmentSubcomponent.Builder>() {
                        @Override
                        public HomeFragmentModule.HomeFragmentSubcomponent.Builder get() {
                            return new FragmentBuilderModule();
                        }
                    };
            this.courseRecordFragmentInjectorFactory =
                    (Provider) courseRecordFragmentBuilderProvider;
            // The presized capacity of 13 equals the number of put calls below; raise it when
            // binding another fragment type. The keys are support-library Fragment classes. A
            // fragment class not listed here cannot be injected through fragmentInjector. Nested
            // classes such as EvaluationFragment.QuestionTypeSectionFragment are keyed separately
            // from their outer class.
            this.fragmentInjectorMap =
                    MapProviderFactory
                            .<Class<? extends Fragment>,
                                    AndroidInjector.Factory<? extends Fragment>>
                                    builder(13)
                            .put(LoginFragment.class, loginFragmentInjectorFactory)
                            .put(MainFragment.class, mainFragmentInjectorFactory)
                            .put(
                                    ExplainFragment.class,
                                    explainListFragmentInjectorFactory)
                            .put(
                                    ExplainPlayFragment.class,
                                    explainPlayFragmentInjectorFactory)
                            .put(
                                    LiveCourseFragment.class,
                                    liveCourseFragmentInjectorFactory)
                            .put(MineFragment.class, mineFragmentInjectorFactory)
                            .put(
                                    EvaluationFragment.QuestionTypeSectionFragment.class,
                                    questionTypeSectionFragmentInjectorFactory)
                            .put(
                                    EvaluationFragment.KnowledgeSectionFragment.class,
                                    knowledgeSectionFragmentInjectorFactory)
                            .put(
                                    KeyNoteFragment.class,
                                    keyNoteFragmentInjectorFactory)
                            .put(
                                    WordFrequencyFragment.class,
                                    wordFrequencyFragmentInjectorFactory)
                            .put(
                                    WordCardPagerFragment.class,
                                    wordCardPagerFragmentInjectorFactory)
                            .put(
                                    KeyNoteFragment.KeyNoteDetailFragment.class,
                                    keyNoteDetailFragmentInjectorFactory)
                            .put(
                                    CourseRecordFragment.class,
                                    courseRecordFragmentInjectorFactory)
                            .build();
            // The fragment dispatcher exists only inside this activity subcomponent. The
            // application-level component binds no fragment map of its own.
            this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorMap);
            // MainActivity receives the fragment dispatcher and the cached data manager.
            // fragmentInjector must be assigned before this line.
            this.mainActivityMembersInjector =
                    MainActivityMembersInjector.create(fragmentInjector, appDatabaseProvider);
        }

        private Provider<CourseActivityModule.CourseActivitySubcomponent.Builder>
                loginFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>> loginFragmentInjectorFactory;

        private Provider<MainActivityModule2.MainActivitySubcomponent.Builder>
                mainFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>> mainFragmentInjectorFactory;

        private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>
                explainListFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                explainListFragmentInjectorFactory;

        private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>
                explainPlayFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                explainPlayFragmentInjectorFactory;

        private Provider<SettingsActivityModule.SettingsActivitySubcomponent.Builder>
                liveCourseFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                liveCourseFragmentInjectorFactory;

        private Provider<ReviewActivityModule.ReviewActivitySubcomponent.Builder>
                mineFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>> mineFragmentInjectorFactory;

        private Provider<PlayerFragmentModule.PlayerFragmentSubcomponent.Builder>
                questionTypeSectionFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                questionTypeSectionFragmentInjectorFactory;

        private Provider<PlayerActivityModule.PlayerActivitySubcomponent.Builder>
                knowledgeSectionFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                knowledgeSectionFragmentInjectorFactory;

        private Provider<CourseFragmentModule.CourseFragmentSubcomponent.Builder>
                keyNoteFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>> keyNoteFragmentInjectorFactory;

        private Provider<WebActivityModule.WebActivitySubcomponent.Builder>
                wordFrequencyFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                wordFrequencyFragmentInjectorFactory;

        private Provider<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder>
                wordCardPagerFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                wordCardPagerFragmentInjectorFactory;

        private Provider<HomeFragmentModule2.HomeFragmentSubcomponent.Builder>
                keyNoteDetailFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                keyNoteDetailFragmentInjectorFactory;

        private Provider<HomeFragmentModule.HomeFragmentSubcomponent.Builder>
                courseRecordFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                courseRecordFragmentInjectorFactory;

        private Provider<
                Map<
                        Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>>
                fragmentInjectorMap;

        private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

        private MembersInjector<MainActivity> mainActivityMembersInjector;

        @Override
        public void inject(MainActivity arg0) {
            mainActivityMembersInjector.injectMembers(arg0);
        }

        private final class LoginFragmentSubcomponentBuilder
                extends CourseActivityModule.CourseActivitySubcomponent.Builder {
            private LoginFragment loginFragment;

            @Override
            public CourseActivityModule.CourseActivitySubcomponent build() {
                if (loginFragment == null) {
                    throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
                }
                return new LoginFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LoginFragment arg0) {
                this.loginFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class LoginFragmentSubcomponentImpl
                implements CourseActivityModule.CourseActivitySubcomponent {
            private MembersInjector<LoginFragment>
                    membersInjector;

            private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final LoginFragmentSubcomponentBuilder builder) {
                // loginPresenter belongs to the outer component. This subcomponent adds no
                // bindings and only selects which outer providers LoginFragment receives.
                this.membersInjector =
                        LoginPresenter_MembersInjector.create(loginPresenter);
            }

            @Override
            public void inject(LoginFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        private final class MainFragmentSubcomponentBuilder
                extends MainActivityModule2.MainActivitySubcomponent.Builder {
            private MainFragment mainFragment;

            @Override
            public MainActivityModule2.MainActivitySubcomponent build() {
                if (mainFragment == null) {
                    throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
                }
                return new MainFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MainFragment arg0) {
                this.mainFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class MainFragmentSubcomponentImpl
                implements MainActivityModule2.MainActivitySubcomponent {
            private MembersInjector<MainFragment>
                    membersInjector;

            private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final MainFragmentSubcomponentBuilder builder) {
                // MainFragment takes the executors and the data manager but no presenter.
                this.membersInjector =
                        ContentFragmentMembersInjector.create(appProvider, appDatabaseProvider);
            }

            @Override
            public void inject(MainFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        private final class ProfileFragmentSubcomponentBuilder
                extends LoginActivityModule.LoginActivitySubcomponent.Builder {
            private ExplainFragment explainListFragment;

            @Override
            public LoginActivityModule.LoginActivitySubcomponent build() {
                if (explainListFragment == null) {
                    throw new IllegalStateException(
                            ExplainFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ExplainFragment arg0) {
                this.explainListFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class ProfileFragmentSubcomponentImpl
                implements LoginActivityModule.LoginActivitySubcomponent {
            private MembersInjector<ExplainFragment>
                    membersInjector;

            private ProfileFragmentSubcomponentImpl(
                    ProfileFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final ProfileFragmentSubcomponentBuilder builder) {
                // ExplainFragment gets the recommend presenter together with executors and the
                // data manager. The argument order follows
                // RecommendFragmentMembersInjector.create.
                this.membersInjector =
                        RecommendFragmentMembersInjector.create(recommendPresenter, appProvider, appDatabaseProvider);
            }

            @Override
            public void inject(ExplainFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        private final class ExplainPlayFragmentSubcomponentBuilder
                extends SplashActivityModule.SplashActivitySubcomponent.Builder {
            private ExplainPlayFragment explainPlayFragment;

            @Override
            public SplashActivityModule.SplashActivitySubcomponent build() {
                if (explainPlayFragment == null) {
                    throw new IllegalStateException(
                            ExplainPlayFragment.class.getCanonicalName() + " must be set");
                }
                // Despite its name, CourseFragmentSubcomponentBuilder is the subcomponent
                // implementation that build() returns, not another builder.
                return new CourseFragmentSubcomponentBuilder(this);
            }

            @Override
            public void seedInstance(ExplainPlayFragment arg0) {
                this.explainPlayFragment = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Implementation for ExplainPlayFragment. Its only state is the members injector set up in
         * its constructor.
         */
        private final class CourseFragmentSubcomponentBuilder
                implements SplashActivityModule.SplashActivitySubcomponent {
            private MembersInjector<ExplainPlayFragment>
                    membersInjector;

            private CourseFragmentSubcomponentBuilder(
                    ExplainPlayFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final ExplainPlayFragmentSubcomponentBuilder builder) {
                // ExplainPlayFragment is the only fragment that receives two presenters, download
                // and player. Each is uncached at this level, so a separate get() runs for each
                // one.
                this.membersInjector =
                        PlayerFragment_MembersInjector.create(downloadPresenter, playerPresenter, appProvider);
            }

            @Override
            public void inject(ExplainPlayFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        private final class LiveCourseFragmentSubcomponentBuilder
                extends SettingsActivityModule.SettingsActivitySubcomponent.Builder {
            private LiveCourseFragment liveCourseFragment;

            @Override
            public SettingsActivityModule.SettingsActivitySubcomponent build() {
                if (liveCourseFragment == null) {
                    throw new IllegalStateException(
                            LiveCourseFragment.class.getCanonicalName() + " must be set");
                }
                return new LiveCourseFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LiveCourseFragment arg0) {
                this.liveCourseFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class LiveCourseFragmentSubcomponentImpl
                implements SettingsActivityModule.SettingsActivitySubcomponent {
            private MembersInjector<LiveCourseFragment>
                    membersInjector;

            private LiveCourseFragmentSubcomponentImpl(
                    LiveCourseFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final LiveCourseFragmentSubcomponentBuilder builder) {
                // LiveCourseFragment depends on the executors alone.
                this.membersInjector = LiveCourseFragmentMembersInjector.create(appProvider);
            }

            @Override
            public void inject(LiveCourseFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        private final class MineFragmentSubcomponentBuilder
                extends ReviewActivityModule.ReviewActivitySubcomponent.Builder {
            private MineFragment mineFragment;

            @Override
            public ReviewActivityModule.ReviewActivitySubcomponent build() {
                if (mineFragment == null) {
                    throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
                }
                return new MineFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MineFragment arg0) {
                this.mineFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class MineFragmentSubcomponentImpl
                implements ReviewActivityModule.ReviewActivitySubcomponent {
            private MembersInjector<MineFragment>
                    membersInjector;

            private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final MineFragmentSubcomponentBuilder builder) {
                this.membersInjector =
                        MineFragment_MembersInjector.create(appProvider, appDatabaseProvider);
            }

            @Override
            public void inject(MineFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        private final class QuestionTypeSectionFragmentSubcomponentBuilder
                extends PlayerFragmentModule.PlayerFragmentSubcomponent.Builder {
            private EvaluationFragment.QuestionTypeSectionFragment questionTypeSectionFragment;

            @Override
            public PlayerFragmentModule.PlayerFragmentSubcomponent build() {
                if (questionTypeSectionFragment == null) {
                    throw new IllegalStateException(
                            EvaluationFragment.QuestionTypeSectionFragment.class.getCanonicalName()
                                    + " must be set");
                }
                // The name says builder, but ShareFragmentSubcomponentBuilder is the subcomponent
                // implementation for QuestionTypeSectionFragment.
                return new ShareFragmentSubcomponentBuilder(this);
            }

            @Override
            public void seedInstance(
                    EvaluationFragment.QuestionTypeSectionFragment arg0) {
                this.questionTypeSectionFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class ShareFragmentSubcomponentBuilder
                implements PlayerFragmentModule.PlayerFragmentSubcomponent {
            private MembersInjector<
                    EvaluationFragment.QuestionTypeSectionFragment>
                    membersInjector;

            private ShareFragmentSubcomponentBuilder(
                    QuestionTypeSectionFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final QuestionTypeSectionFragmentSubcomponentBuilder builder) {
                // QuestionTypeSectionFragment and KnowledgeSectionFragment both draw from the same
                // questionListPresenter provider. Because that provider is not cached here, each
                // injection asks it again rather than reusing the other fragment's presenter.
                this.membersInjector = FragmentMembersInjector.create(questionListPresenter);
            }

            @Override
            public void inject(EvaluationFragment.QuestionTypeSectionFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        private final class KnowledgeSectionFragmentSubcomponentBuilder
                extends PlayerActivityModule.PlayerActivitySubcomponent.Builder {
            private EvaluationFragment.KnowledgeSectionFragment knowledgeSectionFragment;

            @Override
            public PlayerActivityModule.PlayerActivitySubcomponent build() {
                if (knowledgeSectionFragment == null) {
                    throw new IllegalStateException(
                            EvaluationFragment.KnowledgeSectionFragment.class.getCanonicalName()
                                    + " must be set");
                }
                // ListenFragmentSubcomponentBuilder is the subcomponent implementation returned to
                // callers, not a builder.
                return new ListenFragmentSubcomponentBuilder(this);
            }

            @Override
            public void seedInstance(EvaluationFragment.KnowledgeSectionFragment arg0) {
                this.knowledgeSectionFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class ListenFragmentSubcomponentBuilder
                implements PlayerActivityModule.PlayerActivitySubcomponent {
            private MembersInjector<
                    EvaluationFragment.KnowledgeSectionFragment>
                    membersInjector;

            private ListenFragmentSubcomponentBuilder(
                    KnowledgeSectionFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final KnowledgeSectionFragmentSubcomponentBuilder builder) {
                this.membersInjector =
                        PresenterMembersInjector.create(questionListPresenter);
            }

            @Override
            public void inject(EvaluationFragment.KnowledgeSectionFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        private final class KeyNoteFragmentSubcomponentBuilder
                extends CourseFragmentModule.CourseFragmentSubcomponent.Builder {
            private KeyNoteFragment keyNoteFragment;

            @Override
            public CourseFragmentModule.CourseFragmentSubcomponent build() {
                if (keyNoteFragment == null) {
                    throw new IllegalStateException(KeyNoteFragment.class.getCanonicalName() + " must be set");
                }
                // StudyFragmentSubcomponentBuilder is the implementation for KeyNoteFragment.
                // Despite its name, it is not a builder.
                return new StudyFragmentSubcomponentBuilder(this);
            }

            @Override
            public void seedInstance(KeyNoteFragment arg0) {
                this.keyNoteFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class StudyFragmentSubcomponentBuilder
                implements CourseFragmentModule.CourseFragmentSubcomponent {
            private MembersInjector<KeyNoteFragment>
                    membersInjector;

            private StudyFragmentSubcomponentBuilder(KeyNoteFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final KeyNoteFragmentSubcomponentBuilder builder) {
                // KeyNoteFragment is the only consumer of sectionListPresenter, the presenter
                // whose factory also takes retrofitProvider.
                this.membersInjector =
                        SectionListMembersInjector.create(sectionListPresenter);
            }

            @Override
            public void inject(KeyNoteFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        private final class KeyNoteDetailFragmentSubcomponentBuilder
                extends HomeFragmentModule2.HomeFragmentSubcomponent.Builder {
            private KeyNoteFragment.KeyNoteDetailFragment keyNoteDetailFragment;

            @Override
            public HomeFragmentModule2.HomeFragmentSubcomponent build() {
                if (keyNoteDetailFragment == null) {
                    throw new IllegalStateException(
                            KeyNoteFragment.KeyNoteDetailFragment.class.getCanonicalName()
                                    + " must be set");
                }
                // ReviewFragmentSubcomponentBuilder is the implementation for
                // KeyNoteDetailFragment, not a builder.
                return new ReviewFragmentSubcomponentBuilder(this);
            }

            @Override
            public void seedInstance(KeyNoteFragment.KeyNoteDetailFragment arg0) {
                this.keyNoteDetailFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class ReviewFragmentSubcomponentBuilder
                implements HomeFragmentModule2.HomeFragmentSubcomponent {
            private MembersInjector<
                    KeyNoteFragment.KeyNoteDetailFragment>
                    membersInjector;

            private ReviewFragmentSubcomponentBuilder(
                    KeyNoteDetailFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final KeyNoteDetailFragmentSubcomponentBuilder builder) {
                // KeyNoteDetailFragment gets the data manager and executors but no presenter. The
                // argument order here (data manager first) differs from MainFragment's injector.
                this.membersInjector =
                        SectionAdapterMembersInjector.create(appDatabaseProvider, appProvider);
            }

            @Override
            public void inject(KeyNoteFragment.KeyNoteDetailFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * This is the builder for CourseRecordFragment despite the class name. It follows the same
         * seed-then-build rule as the other builders.
         */
        private final class FragmentBuilderModule
                extends HomeFragmentModule.HomeFragmentSubcomponent.Builder {
            private CourseRecordFragment courseRecordFragment;

            @Override
            public HomeFragmentModule.HomeFragmentSubcomponent build() {
                if (courseRecordFragment == null) {
                    throw new IllegalStateException(CourseRecordFragment.class.getCanonicalName() + " must be set");
                }
                // AboutBuilder is the implementation built for CourseRecordFragment, not a
                // builder.
                return new AboutBuilder(this);
            }

            @Override
            public void seedInstance(CourseRecordFragment arg0) {
                this.courseRecordFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class AboutBuilder
                implements HomeFragmentModule.HomeFragmentSubcomponent {
            private MembersInjector<CourseRecordFragment>
                    membersInjector;

            private AboutBuilder(FragmentBuilderModule builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final FragmentBuilderModule builder) {
                // CourseRecordFragment receives recordPresenter only.
                this.membersInjector = RecordMembersInjector.create(recordPresenter);
            }

            @Override
            public void inject(CourseRecordFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        private final class WordCardPagerFragmentSubcomponentBuilder
                extends ProfileFragmentModule.ProfileFragmentSubcomponent.Builder {
            private WordCardPagerFragment wordCardPagerFragment;

            @Override
            public ProfileFragmentModule.ProfileFragmentSubcomponent build() {
                if (wordCardPagerFragment == null) {
                    throw new IllegalStateException(WordCardPagerFragment.class.getCanonicalName() + " must be set");
                }
                // SpeakingFragmentSubcomponentBuilder is the implementation for
                // WordCardPagerFragment, not a builder.
                return new SpeakingFragmentSubcomponentBuilder(this);
            }

            @Override
            public void seedInstance(WordCardPagerFragment arg0) {
                this.wordCardPagerFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class SpeakingFragmentSubcomponentBuilder
                implements ProfileFragmentModule.ProfileFragmentSubcomponent {
            private MembersInjector<WordCardPagerFragment>
                    membersInjector;

            private SpeakingFragmentSubcomponentBuilder(
                    WordCardPagerFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final WordCardPagerFragmentSubcomponentBuilder builder) {
                // WordCardPagerFragment uses the word list presenter, while WordFrequencyFragment
                // below uses the word category presenter. Both presenters take the context as well
                // as the data manager.
                this.membersInjector =
                        WordCardPagerFragment_MembersInjector.create(wordListPresenter, appProvider);
            }

            @Override
            public void inject(WordCardPagerFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        private final class WordFrequencyFragmentSubcomponentBuilder
                extends WebActivityModule.WebActivitySubcomponent.Builder {
            private WordFrequencyFragment wordFrequencyFragment;

            @Override
            public WebActivityModule.WebActivitySubcomponent build() {
                if (wordFrequencyFragment == null) {
                    throw new IllegalStateException(WordFrequencyFragment.class.getCanonicalName() + " must be set");
                }
                // WordFragmentSubcomponentBuilder is the implementation for WordFrequencyFragment,
                // not a builder.
                return new WordFragmentSubcomponentBuilder(this);
            }

            @Override
            public void seedInstance(WordFrequencyFragment arg0) {
                this.wordFrequencyFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class WordFragmentSubcomponentBuilder
                implements WebActivityModule.WebActivitySubcomponent {
            private MembersInjector<WordFrequencyFragment>
                    membersInjector;

            private WordFragmentSubcomponentBuilder(WordFrequencyFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final WordFrequencyFragmentSubcomponentBuilder builder) {
                this.membersInjector =
                        WordCategoryPresenter_MembersInjector.create(wordCategoryPresenter);
            }

            @Override
            public void inject(WordFrequencyFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }
    }

    /**
     * Only application is required. No setters exist for appModule or presenterModule, so build()
     * always creates both with their no-argument constructors. A new Builder, and each build() on
     * it, produces an independent graph.
     */
    private static final class Builder implements AppComponent.Builder {
        private AppModule appModule;

        private PresenterModule presenterModule;

        private Application application;

        @Override
        public Builder application(Application arg0) {
            // A null application is rejected here with a NullPointerException, at the call site
            // rather than later in build().
            this.application = Preconditions.checkNotNull(arg0);
            return this;
        }

        @Override
        public AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (presenterModule == null) {
                this.presenterModule = new PresenterModule();
            }
            // A Builder on which application() was never called fails here with
            // IllegalStateException naming the Application type.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // The constructor reads all three fields, so the defaults above must be filled in
            // before this line.
            return new DaggerAppComponent(this);
        }
    }
}
