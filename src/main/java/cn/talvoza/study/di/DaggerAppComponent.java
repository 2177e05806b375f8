/*
 * Builds the app's object graph with Dagger. The builder takes the Application, and the component
 * turns it into a chain of providers. That chain runs from context through Room storage, session
 * preferences, an OkHttp client and four API interfaces into one cached DataManager, then into
 * presenter providers that share that data manager and one AppExecutors. Injection has two levels:
 * the app gets an activity dispatcher that builds a subcomponent for each MainActivity, and that
 * subcomponent's own dispatcher builds one small subcomponent per fragment to hand it presenters,
 * executors or the data manager. The subcomponents are non-static inner classes, so they read the
 * outer component's provider fields and every cached binding is shared across activities and
 * fragments.
 */
package cn.talvoza.study.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import cn.talvoza.study.TalvoZaApp;
import cn.talvoza.study.TalvoZaApp_MembersInjector;
import cn.talvoza.study.data.DataManagerImpl_Factory;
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
import cn.talvoza.study.data.di.HeaderInterceptor;
import cn.talvoza.study.data.di.HeaderInterceptorFactory;
import cn.talvoza.study.data.remote.CcApi;
import cn.talvoza.study.data.remote.FileApi;
import cn.talvoza.study.data.remote.RecommendApi;
import cn.talvoza.study.data.remote.StudyApi;
import cn.talvoza.study.data.prefs.SessionPreferences;
import cn.talvoza.study.data.prefs.SessionPreferencesFactory;
import cn.talvoza.study.data.prefs.SessionStore;
import cn.talvoza.study.di2.ApiHelperFactory;
import cn.talvoza.study.di2.RecommendApiFactory;
import cn.talvoza.study.di2.SessionStoreProvider;
import cn.talvoza.study.di2.AppDataManagerFactory;
import cn.talvoza.study.di2.AppDatabaseFactory;
import cn.talvoza.study.di2.AppModule;
import cn.talvoza.study.di2.HeaderInterceptorProvider;
import cn.talvoza.study.di2.OkHttpClientProvider;
import cn.talvoza.study.di2.FileApiProvider;
import cn.talvoza.study.di2.ContextFactory;
import cn.talvoza.study.di2.LoginFragmentModule;
import cn.talvoza.study.di2.KeyNoteFragmentModule;
import cn.talvoza.study.di2.LocalStoreProvider;
import cn.talvoza.study.di2.CourseRecordFragmentModule;
import cn.talvoza.study.di2.KeyNoteDetailFragmentModule;
import cn.talvoza.study.di2.CcApiProvider;
import cn.talvoza.study.di2.ExplainFragmentModule;
import cn.talvoza.study.di2.LoginPresenterProvider;
import cn.talvoza.study.di2.MainActivityModule;
import cn.talvoza.study.di2.MainFragmentModule;
import cn.talvoza.study.di2.KnowledgeSectionFragmentModule;
import cn.talvoza.study.di2.QuestionTypeSectionFragmentModule;
import cn.talvoza.study.di2.PlayerPresenterProvider;
import cn.talvoza.study.di2.LoggingInterceptorProvider;
import cn.talvoza.study.di2.PresenterModule;
import cn.talvoza.study.di2.DownloadPresenterProvider;
import cn.talvoza.study.di2.WordCardPagerFragmentModule;
import cn.talvoza.study.di2.QuestionListPresenterProvider;
import cn.talvoza.study.di2.ExplainPresenterProvider;
import cn.talvoza.study.di2.CourseRecordPresenterProvider;
import cn.talvoza.study.di2.StudyApiProvider;
import cn.talvoza.study.di2.MineFragmentModule;
import cn.talvoza.study.di2.SectionListPresenterProvider;
import cn.talvoza.study.di2.LiveCourseFragmentModule;
import cn.talvoza.study.di2.ExplainPlayFragmentModule;
import cn.talvoza.study.di2.PrefNameProvider;
import cn.talvoza.study.di2.WordFrequencyFragmentModule;
import cn.talvoza.study.di2.WordCategoryPresenterProvider;
import cn.talvoza.study.di2.WordListPresenterProvider;
import cn.talvoza.study.ui.MainFragmentMembersInjector;
import cn.talvoza.study.ui.MainActivity;
import cn.talvoza.study.ui.MainActivityMembersInjector;
import cn.talvoza.study.ui.MainFragment;
import cn.talvoza.study.ui.base.DownloadContract;
import cn.talvoza.study.ui.base.DownloadPresenterImpl_Factory;
import cn.talvoza.study.ui.course.ExplainContract;
import cn.talvoza.study.ui.course.ExplainFragment;
import cn.talvoza.study.ui.course.ExplainFragmentMembersInjector;
import cn.talvoza.study.ui.course.ExplainPresenterFactory;
import cn.talvoza.study.ui.explainplay.CoursePlayerContract;
import cn.talvoza.study.ui.explainplay.ExplainPlayFragment;
import cn.talvoza.study.ui.explainplay.ExplainPlayFragment_MembersInjector;
import cn.talvoza.study.ui.explainplay.PlayerPresenterImpl_Factory;
import cn.talvoza.study.ui.course.live.LiveCourseFragment;
import cn.talvoza.study.ui.course.live.LiveCourseFragmentMembersInjector;
import cn.talvoza.study.ui.coursenote.CourseRecordContract;
import cn.talvoza.study.ui.coursenote.CourseRecordFragment;
import cn.talvoza.study.ui.coursenote.CourseRecordFragmentMembersInjector;
import cn.talvoza.study.ui.coursenote.RecordPresenterFactory;
import cn.talvoza.study.ui.keynote.KeyNoteFragment;
import cn.talvoza.study.ui.keynote.KeyNoteDetailFragmentMembersInjector;
import cn.talvoza.study.ui.keynote.SectionListContract;
import cn.talvoza.study.ui.keynote.KeyNoteFragmentMembersInjector;
import cn.talvoza.study.ui.keynote.SectionListPresenterFactory;
import cn.talvoza.study.ui.evaluation.EvaluationFragment;
import cn.talvoza.study.ui.evaluation.QuestionTypeSectionFragmentMembersInjector;
import cn.talvoza.study.ui.evaluation.KnowledgeSectionFragmentMembersInjector;
import cn.talvoza.study.ui.evaluation.QuestionListContract;
import cn.talvoza.study.ui.evaluation.QuestionListPresenterFactory;
import cn.talvoza.study.ui.login.LoginContract;
import cn.talvoza.study.ui.login.LoginFragment;
import cn.talvoza.study.ui.login.LoginPresenter_Factory;
import cn.talvoza.study.ui.login.LoginFragment_MembersInjector;
import cn.talvoza.study.ui.mine.MineFragment;
import cn.talvoza.study.ui.mine.MineFragment_MembersInjector;
import cn.talvoza.study.ui.word.WordCardPagerFragment;
import cn.talvoza.study.ui.word.WordCardPagerFragment_MembersInjector;
import cn.talvoza.study.ui.word.WordCategoryContract;
import cn.talvoza.study.ui.word.WordCategoryPresenter_Factory;
import cn.talvoza.study.ui.word.WordFrequencyFragment_MembersInjector;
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
 * Root component for the app scope. Every provider field is assigned once, inside initialize
 * during construction, and never reassigned. Fields wrapped in DoubleCheck hold one instance for
 * the life of this component, while the others go through their factory on each get. The unchecked
 * suppression covers the raw Provider casts that turn subcomponent builder providers into
 * AndroidInjector factory providers.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Cached through DoubleCheck, so every presenter factory and fragment injector that takes it
     * sees the same AppExecutors object.
     */
    private Provider<AppExecutors> appExecutorsProvider;

    /**
     * Builds the concrete login presenter. It is not cached and reaches consumers only through
     * loginPresenter, which adapts it to the LoginContract.Presenter interface via
     * PresenterModule.
     */
    private Provider<LoginContract.LoginPresenter> loginPresenterFactory;

    /**
     * Each get returns a new MainActivitySubcomponentBuilder, so every MainActivity that is
     * injected gets a separate activity subcomponent with its own fragment dispatcher.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder>
            mainActivitySubcomponentBuilderProvider;

    /**
     * Same object as mainActivitySubcomponentBuilderProvider, typed as an AndroidInjector.Factory
     * so it can sit in the activity map. The factory's create seeds the activity and then calls
     * build.
     */
    private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactory;

    /**
     * Maps an activity class to the provider of its injector factory. It holds exactly one entry,
     * MainActivity, so that is the only activity class activityInjector can inject.
     */
    private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
            activityInjectorMap;

    /**
     * Dispatches activity injection by looking up the activity's runtime class in
     * activityInjectorMap. A class with no entry makes inject throw IllegalArgumentException.
     */
    private Provider<DispatchingAndroidInjector<Activity>> activityInjector;

    /**
     * Fills TalvoZaApp's injectable members. Its only input is activityInjector.
     */
    private MembersInjector<TalvoZaApp> appMembersInjector;

    /**
     * Returns the Application given to the Builder, the same object on every get.
     */
    private Provider<Application> applicationProvider;

    /**
     * Context derived from the Application through AppModule. It is not wrapped in DoubleCheck, so
     * each get goes back to the module.
     */
    private Provider<Context> contextProvider;

    /**
     * Room database built once from the Application and cached, because every local store below
     * reads through it.
     */
    private Provider<AppDatabase> roomDatabaseProvider;

    /**
     * Concrete Room-backed store over the cached database. It is cached, so localStoreProvider
     * always wraps the same one.
     */
    private Provider<RoomLocalStore> roomLocalStoreProvider;

    /**
     * The LocalStore interface handed to the data manager, obtained by passing the Room store
     * through AppModule.
     */
    private Provider<LocalStore> localStoreProvider;

    /**
     * Preferences name from AppModule. It is not cached here, and sessionPreferencesProvider is
     * its only consumer in this component.
     */
    private Provider<String> prefsNameProvider;

    /**
     * Session preferences built from context and the name from prefsNameProvider. They are cached,
     * so one instance backs sessionStoreProvider.
     */
    private Provider<SessionPreferences> sessionPreferencesProvider;

    /**
     * SessionStore interface over the cached session preferences, as mapped by AppModule. It is
     * cached and read by the data manager.
     */
    private Provider<SessionStore> sessionStoreProvider;

    /**
     * Concrete header interceptor built from context and cached.
     */
    private Provider<HeaderInterceptor> headerInterceptorFactory;

    /**
     * The header interceptor exposed as an okhttp3.Interceptor through AppModule, which is the
     * type OkHttpClientProvider takes.
     */
    private Provider<okhttp3.Interceptor> headerInterceptorProvider;

    /**
     * Logging interceptor from AppModule, built without any other binding and cached.
     */
    private Provider<okhttp3.Interceptor> loggingInterceptorProvider;

    /**
     * The single HTTP client shared by the study, recommend and cc APIs and by the section list
     * presenter factory.
     */
    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    /**
     * Study API bound to the shared client and cached.
     */
    private Provider<StudyApi> studyApiProvider;

    /**
     * Built from AppModule and the shared client, like studyApiProvider, and cached.
     */
    private Provider<RecommendApi> recommendApiProvider;

    /**
     * Built from AppModule and the shared client and cached.
     */
    private Provider<CcApi> ccApiProvider;

    /**
     * File API, cached, and built from AppModule without the shared client.
     */
    private Provider<FileApi> fileApiProvider;

    /**
     * Aggregates the four API bindings into one RemoteApiService. Each input is itself cached, so
     * the aggregate always sees the same four API objects.
     */
    private Provider<RemoteApiService> remoteApiServiceProvider;

    /**
     * RemoteApiService exposed as ApiServices through AppModule. This is the network side the data
     * manager receives.
     */
    private Provider<ApiServices> apiServicesProvider;

    /**
     * Concrete data manager combining context, local store, session store and API services.
     */
    private Provider<DataManagerImpl> dataManagerImplProvider;

    /**
     * DataManager interface over the concrete manager. This is the binding that fragments and
     * presenters take.
     */
    private Provider<DataManager> dataManagerProvider;

    /**
     * LoginContract.Presenter handed to LoginFragment, built from loginPresenterFactory through
     * PresenterModule. It is not wrapped in DoubleCheck, so this component holds no shared
     * instance of it.
     */
    private Provider<LoginContract.Presenter> loginPresenter;

    /**
     * Concrete explain presenter factory. It reaches ExplainFragment only through
     * explainPresenter.
     */
    private Provider<ExplainContract.ExplainPresenterImpl> explainPresenterFactory;

    /**
     * ExplainContract.ExplainPresenter from PresenterModule. Like the other presenter bindings, it
     * is not cached.
     */
    private Provider<ExplainContract.ExplainPresenter> explainPresenter;

    /**
     * Concrete download presenter factory, wrapped by downloadPresenter.
     */
    private Provider<DownloadContract.DownloadPresenterImpl> downloadPresenterFactory;

    /**
     * Download presenter interface that ExplainPlayFragment receives alongside playerPresenter.
     */
    private Provider<DownloadContract.DownloadPresenter> downloadPresenter;

    /**
     * Concrete player presenter factory, wrapped by playerPresenter.
     */
    private Provider<CoursePlayerContract.PlayerPresenterImpl> playerPresenterFactory;

    /**
     * Player presenter interface, injected into ExplainPlayFragment.
     */
    private Provider<CoursePlayerContract.PlayerPresenter> playerPresenter;

    /**
     * Concrete question list presenter factory, exposed as questionListPresenter.
     */
    private Provider<QuestionListContract.QuestionListPresenter> questionListPresenterFactory;

    /**
     * Question list presenter interface that both evaluation section fragments take. It is not
     * cached here, so sharing the binding does not by itself give them one instance.
     */
    private Provider<QuestionListContract.Presenter> questionListPresenter;

    /**
     * Concrete section list presenter factory, wrapped by sectionListPresenter.
     */
    private Provider<SectionListContract.SectionListPresenter> sectionListPresenterFactory;

    /**
     * Section list presenter interface from PresenterModule. It is not cached.
     */
    private Provider<SectionListContract.Presenter>
            sectionListPresenter;

    /**
     * Concrete word category presenter factory, exposed as wordCategoryPresenter.
     */
    private Provider<WordCategoryContract.WordCategoryPresenter> wordCategoryPresenterFactory;

    /**
     * Word category presenter interface, injected into WordFrequencyFragment.
     */
    private Provider<WordCategoryContract.Presenter> wordCategoryPresenter;

    /**
     * Concrete word list presenter factory, exposed as wordListPresenter.
     */
    private Provider<WordListContract.WordListPresenter> wordListPresenterFactory;

    /**
     * Word list presenter interface, injected into WordCardPagerFragment together with the
     * executors.
     */
    private Provider<WordListContract.Presenter> wordListPresenter;

    /**
     * Factory typed as CourseRecordContract.DrawPresenter. recordPresenter adapts it to the
     * CourseRecordPresenter interface.
     */
    private Provider<CourseRecordContract.DrawPresenter> recordPresenterFactory;

    /**
     * CourseRecordPresenter binding injected into CourseRecordFragment.
     */
    private Provider<CourseRecordContract.CourseRecordPresenter> recordPresenter;

    /**
     * Reachable only from Builder.build, which has already checked the Application and filled in
     * default modules.
     */
    private DaggerAppComponent(Builder builder) {
        // The assert runs only when the JVM has assertions enabled.
        assert builder != null;
        // All wiring happens here, so the component is complete by the time the constructor
        // returns and inject can read appMembersInjector.
        initialize(builder);
    }

    /**
     * Entry point: set the Application on the returned builder, then call build. Each call starts
     * a separate builder, and each component built from one has its own cached instances.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignments run in dependency order. Each create call reads the provider fields passed to it
     * at that moment, so moving a line above the lines that assign its inputs hands it null
     * providers. For example, roomLocalStoreProvider must follow roomDatabaseProvider, and every
     * presenter factory must follow dataManagerProvider and appExecutorsProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Builds the activity subcomponent lazily. Nothing in the activity graph exists until a
        // MainActivity is injected and the dispatcher calls get.
        this.mainActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<MainActivityModule.MainActivitySubcomponent.Builder>() {
                    @Override
                    public MainActivityModule.MainActivitySubcomponent.Builder get() {
                        return new MainActivitySubcomponentBuilder();
                    }
                };
        // Raw cast of the builder provider to an injector factory provider. It holds only because
        // the subcomponent Builder is an AndroidInjector.Factory, and the raw type keeps the
        // compiler from checking that here.
        this.mainActivityInjectorFactory =
                (Provider) mainActivitySubcomponentBuilderProvider;
        // The expected size of one matches the single put. Adding an activity needs its own
        // subcomponent, a put here and a larger size.
        this.activityInjectorMap =
                MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(
                        1)
                        .put(
                                MainActivity.class,
                                mainActivityInjectorFactory)
                        .build();
        // Built after the map so it captures the finished map provider.
        this.activityInjector = DispatchingAndroidInjector_Factory.create(activityInjectorMap);
        // Created after activityInjector because it captures that provider. The app receives it
        // when inject(TalvoZaApp) runs.
        this.appMembersInjector = TalvoZaApp_MembersInjector.create(activityInjector);
        // build has already rejected a missing Application, so this always wraps a real one.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // AppModule turns the Application into the Context used by session preferences, the header
        // interceptor, the data manager and the player, word category, word list and record
        // presenters.
        this.contextProvider = ContextFactory.create(builder.appModule, applicationProvider);
        // The database comes from the Application rather than contextProvider. Caching means at
        // most one database object exists per component.
        this.roomDatabaseProvider =
                DoubleCheck.provider(AppDatabaseFactory.create(builder.appModule, applicationProvider));
        this.roomLocalStoreProvider =
                DoubleCheck.provider(RoomLocalStoreFactory.create(roomDatabaseProvider));
        // Two-step binding: the concrete Room store comes first, then the module maps it to
        // LocalStore, and both steps are cached.
        this.localStoreProvider =
                DoubleCheck.provider(LocalStoreProvider.create(builder.appModule, roomLocalStoreProvider));
        this.prefsNameProvider = PrefNameProvider.create(builder.appModule);
        // Needs both contextProvider and prefsNameProvider assigned above.
        this.sessionPreferencesProvider =
                DoubleCheck.provider(SessionPreferencesFactory.create(contextProvider, prefsNameProvider));
        this.sessionStoreProvider =
                DoubleCheck.provider(SessionStoreProvider.create(builder.appModule, sessionPreferencesProvider));
        // headerInterceptorFactory feeds headerInterceptorProvider only. loggingInterceptorProvider
        // on the next line takes the module alone and shares nothing with this chain.
        this.headerInterceptorFactory = DoubleCheck.provider(HeaderInterceptorFactory.create(contextProvider));
        // Cached on top of the cached concrete interceptor, so the client always receives the same
        // header interceptor.
        this.headerInterceptorProvider =
                DoubleCheck.provider(HeaderInterceptorProvider.create(builder.appModule, headerInterceptorFactory));
        this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorProvider.create(builder.appModule));
        // Takes both Interceptor providers. Both must be assigned above this line, and the result is
        // cached, so the three API providers below all share one instance.
        this.okHttpClientProvider =
                DoubleCheck.provider(
                        OkHttpClientProvider.create(
                                builder.appModule, headerInterceptorProvider, loggingInterceptorProvider));
        // studyApiProvider, recommendApiProvider and ccApiProvider are all built from the same
        // cached okHttpClientProvider. fileApiProvider at the next step is built from the module
        // alone and does not touch okHttpClientProvider.
        this.studyApiProvider =
                DoubleCheck.provider(StudyApiProvider.create(builder.appModule, okHttpClientProvider));
        this.recommendApiProvider =
                DoubleCheck.provider(RecommendApiFactory.create(builder.appModule, okHttpClientProvider));
        this.ccApiProvider =
                DoubleCheck.provider(CcApiProvider.create(builder.appModule, okHttpClientProvider));
        this.fileApiProvider = DoubleCheck.provider(FileApiProvider.create(builder.appModule));
        // Needs all four API fields assigned first, including fileApiProvider on the line above.
        this.remoteApiServiceProvider =
                DoubleCheck.provider(
                        RemoteApiService_Factory.create(
                                studyApiProvider, recommendApiProvider, ccApiProvider, fileApiProvider));
        this.apiServicesProvider =
                DoubleCheck.provider(ApiHelperFactory.create(builder.appModule, remoteApiServiceProvider));
        // All four inputs are cached and assigned above, in the storage, session and network
        // steps.
        this.dataManagerImplProvider =
                DoubleCheck.provider(
                        DataManagerImpl_Factory.create(
                                contextProvider, localStoreProvider, sessionStoreProvider, apiServicesProvider));
        // The data manager is the binding that almost every presenter factory and fragment
        // injector below takes, and it is cached, so they all see one instance per
        // component.
        this.dataManagerProvider =
                DoubleCheck.provider(AppDataManagerFactory.create(builder.appModule, dataManagerImplProvider));
        // appExecutorsProvider is declared first but assigned here, after the data chain. It must
        // stay above the presenter factories because each of them captures it.
        this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
        // MembersInjectors.noOp means the presenter gets no field injection after construction.
        // Everything it takes arrives as the data manager and executors providers.
        this.loginPresenterFactory =
                LoginPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, appExecutorsProvider);
        // Not wrapped in DoubleCheck, so whatever LoginPresenterProvider returns on each get
        // reaches LoginFragment without being cached by this component.
        this.loginPresenter = LoginPresenterProvider.create(builder.presenterModule, loginPresenterFactory);
        this.explainPresenterFactory =
                ExplainPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider, appExecutorsProvider);
        // Adapts the concrete explain presenter to the interface ExplainFragment takes.
        this.explainPresenter =
                ExplainPresenterProvider.create(builder.presenterModule, explainPresenterFactory);
        this.downloadPresenterFactory =
                DownloadPresenterImpl_Factory.create(MembersInjectors.noOp(), dataManagerProvider, appExecutorsProvider);
        // downloadPresenter and playerPresenter are both read by ExplainPlayFragment, the only
        // fragment here that takes two presenters.
        this.downloadPresenter = DownloadPresenterProvider.create(builder.presenterModule, downloadPresenterFactory);
        // The player, word category, word list and record presenters also take contextProvider.
        // The login, explain, download and question list presenters do not.
        this.playerPresenterFactory =
                PlayerPresenterImpl_Factory.create(
                        MembersInjectors.noOp(), contextProvider, dataManagerProvider, appExecutorsProvider);
        this.playerPresenter = PlayerPresenterProvider.create(builder.presenterModule, playerPresenterFactory);
        this.questionListPresenterFactory =
                QuestionListPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider, appExecutorsProvider);
        this.questionListPresenter =
                QuestionListPresenterProvider.create(builder.presenterModule, questionListPresenterFactory);
        // This is the only presenter factory that takes okHttpClientProvider directly in addition
        // to the data manager and executors.
        this.sectionListPresenterFactory =
                SectionListPresenterFactory.create(
                        MembersInjectors.noOp(), okHttpClientProvider, dataManagerProvider, appExecutorsProvider);
        // Only KeyNoteFragment reads this binding.
        this.sectionListPresenter =
                SectionListPresenterProvider.create(builder.presenterModule, sectionListPresenterFactory);
        this.wordCategoryPresenterFactory =
                WordCategoryPresenter_Factory.create(
                        MembersInjectors.noOp(), contextProvider, dataManagerProvider, appExecutorsProvider);
        this.wordCategoryPresenter =
                WordCategoryPresenterProvider.create(builder.presenterModule, wordCategoryPresenterFactory);
        this.wordListPresenterFactory =
                WordListPresenter_Factory.create(
                        MembersInjectors.noOp(), contextProvider, dataManagerProvider, appExecutorsProvider);
        this.wordListPresenter = WordListPresenterProvider.create(builder.presenterModule, wordListPresenterFactory);
        // The record factory takes context, data manager and executors. Its DrawPresenter output
        // becomes the CourseRecordPresenter through the module on the next statement.
        this.recordPresenterFactory =
                RecordPresenterFactory.create(
                        MembersInjectors.noOp(), contextProvider, dataManagerProvider, appExecutorsProvider);
        // Last assignment in initialize. The fragment subcomponents read these presenter fields
        // only after construction has finished, when a fragment is injected.
        this.recordPresenter = CourseRecordPresenterProvider.create(builder.presenterModule, recordPresenterFactory);
    }

    /**
     * Runs the app members injector. It builds no activity subcomponent, because those are created
     * only when the dispatcher injects an activity.
     */
    @Override
    public void inject(TalvoZaApp talvoZaApp) {
        appMembersInjector.injectMembers(talvoZaApp);
    }

    /**
     * Collects the MainActivity for one activity subcomponent. seedInstance must run before build.
     */
    private final class MainActivitySubcomponentBuilder
            extends MainActivityModule.MainActivitySubcomponent.Builder {
        private MainActivity mainActivity;

        @Override
        public MainActivityModule.MainActivitySubcomponent build() {
            // Calling build without a prior seedInstance fails with IllegalStateException naming
            // MainActivity. The injector factory path always seeds first.
            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            // Passes itself to the subcomponent constructor, which does all its wiring in
            // initialize.
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity mainActivity) {
            // checkNotNull throws NullPointerException on null, so build's null check only catches
            // a call that never happened.
            this.mainActivity = Preconditions.checkNotNull(mainActivity);
        }
    }

    /**
     * Per-activity graph. As a non-static inner class it reads the outer component's providers
     * directly, so the data manager and executors stay shared, while its fragment dispatcher and
     * the fragment subcomponents it creates belong to this one activity.
     */
    private final class MainActivitySubcomponentImpl
            implements MainActivityModule.MainActivitySubcomponent {
        /**
         * The assert runs only with assertions enabled. initialize does the wiring.
         */
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        /**
         * Repeats one pattern for thirteen fragment classes: a provider that returns a new builder
         * on every get, a raw cast to an injector factory provider, and an entry in
         * fragmentInjectorMap. The map, the dispatcher and the MainActivity injector come last
         * because each captures the providers before it.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MainActivitySubcomponentBuilder builder) {
            // A new LoginFragment builder on each get, so each LoginFragment injection gets a
            // fresh subcomponent.
            this.loginFragmentBuilderProvider =
                    new dagger.internal.Factory<LoginFragmentModule.LoginFragmentSubcomponent.Builder>() {
                        @Override
                        public LoginFragmentModule.LoginFragmentSubcomponent.Builder get() {
                            return new LoginFragmentSubcomponentBuilder();
                        }
                    };
            // Raw cast, resting on the same Builder-is-a-Factory relationship as the activity
            // entry in the outer component.
            this.loginFragmentInjectorFactory =
                    (Provider) loginFragmentBuilderProvider;
            // MainFragment gets its own fresh subcomponent per injection, like every other
            // fragment below.
            this.mainFragmentBuilderProvider =
                    new dagger.internal.Factory<MainFragmentModule.MainFragmentSubcomponent.Builder>() {
                        @Override
                        public MainFragmentModule.MainFragmentSubcomponent.Builder get() {
                            return new MainFragmentSubcomponentBuilder();
                        }
                    };
            this.mainFragmentInjectorFactory =
                    (Provider) mainFragmentBuilderProvider;
            this.explainFragmentBuilderProvider =
                    new dagger.internal.Factory<ExplainFragmentModule.ExplainFragmentSubcomponent.Builder>() {
                        @Override
                        public ExplainFragmentModule.ExplainFragmentSubcomponent.Builder get() {
                            return new ExplainFragmentSubcomponentBuilder();
                        }
                    };
            this.explainFragmentInjectorFactory =
                    (Provider) explainFragmentBuilderProvider;
            // ExplainPlayFragment is a separate class from ExplainFragment and needs its own entry
            // and subcomponent.
            this.explainPlayFragmentBuilderProvider =
                    new dagger.internal.Factory<ExplainPlayFragmentModule.ExplainPlayFragmentSubcomponent.Builder>() {
                        @Override
                        public ExplainPlayFragmentModule.ExplainPlayFragmentSubcomponent.Builder get() {
                            return new ExplainPlayFragmentSubcomponentBuilder();
                        }
                    };
            this.explainPlayFragmentInjectorFactory =
                    (Provider) explainPlayFragmentBuilderProvider;
            // LiveCourseFragment's subcomponent wires only the executors.
            this.liveCourseFragmentBuilderProvider =
                    new dagger.internal.Factory<LiveCourseFragmentModule.LiveCourseFragmentSubcomponent.Builder>() {
                        @Override
                        public LiveCourseFragmentModule.LiveCourseFragmentSubcomponent.Builder get() {
                            return new LiveCourseFragmentSubcomponentBuilder();
                        }
                    };
            this.liveCourseFragmentInjectorFactory =
                    (Provider) liveCourseFragmentBuilderProvider;
            this.mineFragmentBuilderProvider =
                    new dagger.internal.Factory<MineFragmentModule.MineFragmentSubcomponent.Builder>() {
                        @Override
                        public MineFragmentModule.MineFragmentSubcomponent.Builder get() {
                            return new MineFragmentSubcomponentBuilder();
                        }
                    };
            this.mineFragmentInjectorFactory =
                    (Provider) mineFragmentBuilderProvider;
            // Keyed by the nested EvaluationFragment.QuestionTypeSectionFragment class.
            // EvaluationFragment itself has no entry, so injecting it through this dispatcher
            // would throw.
            this.questionTypeSectionFragmentBuilderProvider =
                    new dagger.internal.Factory<QuestionTypeSectionFragmentModule.QuestionTypeSectionFragmentSubcomponent.Builder>() {
                        @Override
                        public QuestionTypeSectionFragmentModule.QuestionTypeSectionFragmentSubcomponent.Builder get() {
                            return new QuestionTypeSectionFragmentSubcomponentBuilder();
                        }
                    };
            this.questionTypeSectionFragmentInjectorFactory =
                    (Provider) questionTypeSectionFragmentBuilderProvider;
            // Also a nested class of EvaluationFragment, with its own key separate from
            // QuestionTypeSectionFragment.
            this.knowledgeSectionFragmentBuilderProvider =
                    new dagger.internal.Factory<KnowledgeSectionFragmentModule.KnowledgeSectionFragmentSubcomponent.Builder>() {
                        @Override
                        public KnowledgeSectionFragmentModule.KnowledgeSectionFragmentSubcomponent.Builder get() {
                            return new KnowledgeSectionFragmentSubcomponentBuilder();
                        }
                    };
            this.knowledgeSectionFragmentInjectorFactory =
                    (Provider) knowledgeSectionFragmentBuilderProvider;
            // KeyNoteFragment and its nested KeyNoteDetailFragment have separate builders and map
            // keys.
            this.keyNoteFragmentBuilderProvider =
                    new dagger.internal.Factory<KeyNoteFragmentModule.KeyNoteFragmentSubcomponent.Builder>() {
                        @Override
                        public KeyNoteFragmentModule.KeyNoteFragmentSubcomponent.Builder get() {
                            return new KeyNoteFragmentSubcomponentBuilder();
                        }
                    };
            this.keyNoteFragmentInjectorFactory =
                    (Provider) keyNoteFragmentBuilderProvider;
            this.wordFrequencyFragmentBuilderProvider =
                    new dagger.internal.Factory<WordFrequencyFragmentModule.WordFrequencyFragmentSubcomponent.Builder>() {
                        @Override
                        public WordFrequencyFragmentModule.WordFrequencyFragmentSubcomponent.Builder get() {
                            return new WordFrequencyFragmentSubcomponentBuilder();
                        }
                    };
            this.wordFrequencyFragmentInjectorFactory =
                    (Provider) wordFrequencyFragmentBuilderProvider;
            // WordCardPagerFragment and WordFrequencyFragment use different presenters, so they
            // keep separate subcomponents.
            this.wordCardPagerFragmentBuilderProvider =
                    new dagger.internal.Factory<WordCardPagerFragmentModule.WordCardPagerFragmentSubcomponent.Builder>() {
                        @Override
                        public WordCardPagerFragmentModule.WordCardPagerFragmentSubcomponent.Builder get() {
                            return new WordCardPagerFragmentSubcomponentBuilder();
                        }
                    };
            this.wordCardPagerFragmentInjectorFactory =
                    (Provider) wordCardPagerFragmentBuilderProvider;
            this.keyNoteDetailFragmentBuilderProvider =
                    new dagger.internal.Factory<KeyNoteDetailFragmentModule.KeyNoteDetailFragmentSubcomponent.Builder>() {
                        @Override
                        public KeyNoteDetailFragmentModule.KeyNoteDetailFragmentSubcomponent.Builder get() {
                            return new KeyNoteDetailFragmentSubcomponentBuilder();
                        }
                    };
            this.keyNoteDetailFragmentInjectorFactory =
                    (Provider) keyNoteDetailFragmentBuilderProvider;
            this.courseRecordFragmentBuilderProvider =
                    new dagger.internal.Factory<CourseRecordFragmentModule.CourseRecordFragmentSubcomponent.Builder>() {
                        @Override
                        public CourseRecordFragmentModule.CourseRecordFragmentSubcomponent.Builder get() {
                            return new CourseRecordFragmentSubcomponentBuilder();
                        }
                    };
            this.courseRecordFragmentInjectorFactory =
                    (Provider) courseRecordFragmentBuilderProvider;
            // Thirteen entries, matching the expected size passed to builder. Lookup uses the
            // fragment's exact runtime class, so a subclass of a listed fragment finds no entry.
            // Adding a fragment needs a builder provider, a cast factory field, a put here and a
            // builder and implementation pair below.
            this.fragmentInjectorMap =
                    MapProviderFactory
                            .<Class<? extends Fragment>,
                                    AndroidInjector.Factory<? extends Fragment>>
                                    builder(13)
                            .put(LoginFragment.class, loginFragmentInjectorFactory)
                            .put(MainFragment.class, mainFragmentInjectorFactory)
                            .put(
                                    ExplainFragment.class,
                                    explainFragmentInjectorFactory)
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
            // One dispatcher per activity subcomponent. MainActivity receives it through
            // mainActivityMembersInjector.
            this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorMap);
            // Gives MainActivity the fragment dispatcher and the outer component's cached data
            // manager. It must follow fragmentInjector because it captures that field.
            this.mainActivityMembersInjector =
                    MainActivityMembersInjector.create(fragmentInjector, dataManagerProvider);
        }

        /**
         * Fragment builder providers and their factory-typed aliases come in pairs. Each alias is
         * the same object as its builder provider.
         */
        private Provider<LoginFragmentModule.LoginFragmentSubcomponent.Builder>
                loginFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>> loginFragmentInjectorFactory;

        private Provider<MainFragmentModule.MainFragmentSubcomponent.Builder>
                mainFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>> mainFragmentInjectorFactory;

        private Provider<ExplainFragmentModule.ExplainFragmentSubcomponent.Builder>
                explainFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                explainFragmentInjectorFactory;

        private Provider<ExplainPlayFragmentModule.ExplainPlayFragmentSubcomponent.Builder>
                explainPlayFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                explainPlayFragmentInjectorFactory;

        private Provider<LiveCourseFragmentModule.LiveCourseFragmentSubcomponent.Builder>
                liveCourseFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                liveCourseFragmentInjectorFactory;

        private Provider<MineFragmentModule.MineFragmentSubcomponent.Builder>
                mineFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>> mineFragmentInjectorFactory;

        private Provider<QuestionTypeSectionFragmentModule.QuestionTypeSectionFragmentSubcomponent.Builder>
                questionTypeSectionFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                questionTypeSectionFragmentInjectorFactory;

        private Provider<KnowledgeSectionFragmentModule.KnowledgeSectionFragmentSubcomponent.Builder>
                knowledgeSectionFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                knowledgeSectionFragmentInjectorFactory;

        private Provider<KeyNoteFragmentModule.KeyNoteFragmentSubcomponent.Builder>
                keyNoteFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>> keyNoteFragmentInjectorFactory;

        private Provider<WordFrequencyFragmentModule.WordFrequencyFragmentSubcomponent.Builder>
                wordFrequencyFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                wordFrequencyFragmentInjectorFactory;

        private Provider<WordCardPagerFragmentModule.WordCardPagerFragmentSubcomponent.Builder>
                wordCardPagerFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                wordCardPagerFragmentInjectorFactory;

        private Provider<KeyNoteDetailFragmentModule.KeyNoteDetailFragmentSubcomponent.Builder>
                keyNoteDetailFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                keyNoteDetailFragmentInjectorFactory;

        private Provider<CourseRecordFragmentModule.CourseRecordFragmentSubcomponent.Builder>
                courseRecordFragmentBuilderProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>>
                courseRecordFragmentInjectorFactory;

        /**
         * Provider of the fragment-class-to-factory map that fragmentInjector searches.
         */
        private Provider<
                Map<
                        Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>>
                fragmentInjectorMap;

        /**
         * Built from fragmentInjectorMap and read only by mainActivityMembersInjector.
         */
        private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

        private MembersInjector<MainActivity> mainActivityMembersInjector;

        /**
         * Called by the activity dispatcher right after build. It fills MainActivity's members,
         * including the fragment dispatcher its fragments are injected through.
         */
        @Override
        public void inject(MainActivity arg0) {
            mainActivityMembersInjector.injectMembers(arg0);
        }

        /**
         * Holds the LoginFragment for one subcomponent, with the same seed-then-build contract as
         * the activity builder.
         */
        private final class LoginFragmentSubcomponentBuilder
                extends LoginFragmentModule.LoginFragmentSubcomponent.Builder {
            private LoginFragment loginFragment;

            @Override
            public LoginFragmentModule.LoginFragmentSubcomponent build() {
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

        /**
         * Per-LoginFragment graph. Its only binding is the outer loginPresenter.
         */
        private final class LoginFragmentSubcomponentImpl
                implements LoginFragmentModule.LoginFragmentSubcomponent {
            private MembersInjector<LoginFragment>
                    membersInjector;

            private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final LoginFragmentSubcomponentBuilder builder) {
                // Captures the outer loginPresenter field, which the outer initialize assigned
                // before any fragment could be injected.
                this.membersInjector =
                        LoginFragment_MembersInjector.create(loginPresenter);
            }

            @Override
            public void inject(LoginFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * Seeds and builds a MainFragment subcomponent, failing with IllegalStateException if no
         * fragment was seeded.
         */
        private final class MainFragmentSubcomponentBuilder
                extends MainFragmentModule.MainFragmentSubcomponent.Builder {
            private MainFragment mainFragment;

            @Override
            public MainFragmentModule.MainFragmentSubcomponent build() {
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
                implements MainFragmentModule.MainFragmentSubcomponent {
            private MembersInjector<MainFragment>
                    membersInjector;

            private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final MainFragmentSubcomponentBuilder builder) {
                // Receives executors and the data manager, both cached in the outer component, so
                // every MainFragment shares them with the presenters.
                this.membersInjector =
                        MainFragmentMembersInjector.create(appExecutorsProvider, dataManagerProvider);
            }

            @Override
            public void inject(MainFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * Seeds and builds an ExplainFragment subcomponent.
         */
        private final class ExplainFragmentSubcomponentBuilder
                extends ExplainFragmentModule.ExplainFragmentSubcomponent.Builder {
            private ExplainFragment explainFragment;

            @Override
            public ExplainFragmentModule.ExplainFragmentSubcomponent build() {
                if (explainFragment == null) {
                    throw new IllegalStateException(
                            ExplainFragment.class.getCanonicalName() + " must be set");
                }
                return new ExplainFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ExplainFragment arg0) {
                this.explainFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class ExplainFragmentSubcomponentImpl
                implements ExplainFragmentModule.ExplainFragmentSubcomponent {
            private MembersInjector<ExplainFragment>
                    membersInjector;

            private ExplainFragmentSubcomponentImpl(
                    ExplainFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final ExplainFragmentSubcomponentBuilder builder) {
                // ExplainFragment gets the explain presenter together with executors and the
                // data manager. The argument order follows
                // ExplainFragmentMembersInjector.create.
                this.membersInjector =
                        ExplainFragmentMembersInjector.create(explainPresenter, appExecutorsProvider, dataManagerProvider);
            }

            @Override
            public void inject(ExplainFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * Seeds and builds an ExplainPlayFragment subcomponent.
         */
        private final class ExplainPlayFragmentSubcomponentBuilder
                extends ExplainPlayFragmentModule.ExplainPlayFragmentSubcomponent.Builder {
            private ExplainPlayFragment explainPlayFragment;

            @Override
            public ExplainPlayFragmentModule.ExplainPlayFragmentSubcomponent build() {
                if (explainPlayFragment == null) {
                    throw new IllegalStateException(
                            ExplainPlayFragment.class.getCanonicalName() + " must be set");
                }
                return new ExplainPlayFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ExplainPlayFragment arg0) {
                this.explainPlayFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class ExplainPlayFragmentSubcomponentImpl
                implements ExplainPlayFragmentModule.ExplainPlayFragmentSubcomponent {
            private MembersInjector<ExplainPlayFragment>
                    membersInjector;

            private ExplainPlayFragmentSubcomponentImpl(
                    ExplainPlayFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final ExplainPlayFragmentSubcomponentBuilder builder) {
                // Takes two presenter bindings plus the executors. downloadPresenter and
                // playerPresenter are separate providers, and neither is cached.
                this.membersInjector =
                        ExplainPlayFragment_MembersInjector.create(downloadPresenter, playerPresenter, appExecutorsProvider);
            }

            @Override
            public void inject(ExplainPlayFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * Seeds and builds a LiveCourseFragment subcomponent.
         */
        private final class LiveCourseFragmentSubcomponentBuilder
                extends LiveCourseFragmentModule.LiveCourseFragmentSubcomponent.Builder {
            private LiveCourseFragment liveCourseFragment;

            @Override
            public LiveCourseFragmentModule.LiveCourseFragmentSubcomponent build() {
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
                implements LiveCourseFragmentModule.LiveCourseFragmentSubcomponent {
            private MembersInjector<LiveCourseFragment>
                    membersInjector;

            private LiveCourseFragmentSubcomponentImpl(
                    LiveCourseFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final LiveCourseFragmentSubcomponentBuilder builder) {
                // LiveCourseFragment takes only the executors; no presenter or data manager
                // reaches it from here.
                this.membersInjector = LiveCourseFragmentMembersInjector.create(appExecutorsProvider);
            }

            @Override
            public void inject(LiveCourseFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * Seeds and builds a MineFragment subcomponent.
         */
        private final class MineFragmentSubcomponentBuilder
                extends MineFragmentModule.MineFragmentSubcomponent.Builder {
            private MineFragment mineFragment;

            @Override
            public MineFragmentModule.MineFragmentSubcomponent build() {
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
                implements MineFragmentModule.MineFragmentSubcomponent {
            private MembersInjector<MineFragment>
                    membersInjector;

            private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final MineFragmentSubcomponentBuilder builder) {
                // Same two cached bindings as MainFragment, executors then data manager, in the
                // order MineFragment_MembersInjector.create takes them.
                this.membersInjector =
                        MineFragment_MembersInjector.create(appExecutorsProvider, dataManagerProvider);
            }

            @Override
            public void inject(MineFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * Builder for the nested EvaluationFragment.QuestionTypeSectionFragment. Its error message
         * uses the nested class's canonical name.
         */
        private final class QuestionTypeSectionFragmentSubcomponentBuilder
                extends QuestionTypeSectionFragmentModule.QuestionTypeSectionFragmentSubcomponent.Builder {
            private EvaluationFragment.QuestionTypeSectionFragment questionTypeSectionFragment;

            @Override
            public QuestionTypeSectionFragmentModule.QuestionTypeSectionFragmentSubcomponent build() {
                if (questionTypeSectionFragment == null) {
                    throw new IllegalStateException(
                            EvaluationFragment.QuestionTypeSectionFragment.class.getCanonicalName()
                                    + " must be set");
                }
                return new QuestionTypeSectionFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(
                    EvaluationFragment.QuestionTypeSectionFragment arg0) {
                this.questionTypeSectionFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class QuestionTypeSectionFragmentSubcomponentImpl
                implements QuestionTypeSectionFragmentModule.QuestionTypeSectionFragmentSubcomponent {
            private MembersInjector<
                    EvaluationFragment.QuestionTypeSectionFragment>
                    membersInjector;

            private QuestionTypeSectionFragmentSubcomponentImpl(
                    QuestionTypeSectionFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final QuestionTypeSectionFragmentSubcomponentBuilder builder) {
                // Takes questionListPresenter, the same binding KnowledgeSectionFragment takes
                // below.
                this.membersInjector = QuestionTypeSectionFragmentMembersInjector.create(questionListPresenter);
            }

            @Override
            public void inject(EvaluationFragment.QuestionTypeSectionFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * Builder for the nested EvaluationFragment.KnowledgeSectionFragment.
         */
        private final class KnowledgeSectionFragmentSubcomponentBuilder
                extends KnowledgeSectionFragmentModule.KnowledgeSectionFragmentSubcomponent.Builder {
            private EvaluationFragment.KnowledgeSectionFragment knowledgeSectionFragment;

            @Override
            public KnowledgeSectionFragmentModule.KnowledgeSectionFragmentSubcomponent build() {
                if (knowledgeSectionFragment == null) {
                    throw new IllegalStateException(
                            EvaluationFragment.KnowledgeSectionFragment.class.getCanonicalName()
                                    + " must be set");
                }
                return new KnowledgeSectionFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(EvaluationFragment.KnowledgeSectionFragment arg0) {
                this.knowledgeSectionFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class KnowledgeSectionFragmentSubcomponentImpl
                implements KnowledgeSectionFragmentModule.KnowledgeSectionFragmentSubcomponent {
            private MembersInjector<
                    EvaluationFragment.KnowledgeSectionFragment>
                    membersInjector;

            private KnowledgeSectionFragmentSubcomponentImpl(
                    KnowledgeSectionFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final KnowledgeSectionFragmentSubcomponentBuilder builder) {
                // Same presenter binding as QuestionTypeSectionFragment. The two fragments differ
                // only in the class they are keyed by.
                this.membersInjector =
                        KnowledgeSectionFragmentMembersInjector.create(questionListPresenter);
            }

            @Override
            public void inject(EvaluationFragment.KnowledgeSectionFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * Seeds and builds a KeyNoteFragment subcomponent.
         */
        private final class KeyNoteFragmentSubcomponentBuilder
                extends KeyNoteFragmentModule.KeyNoteFragmentSubcomponent.Builder {
            private KeyNoteFragment keyNoteFragment;

            @Override
            public KeyNoteFragmentModule.KeyNoteFragmentSubcomponent build() {
                if (keyNoteFragment == null) {
                    throw new IllegalStateException(KeyNoteFragment.class.getCanonicalName() + " must be set");
                }
                return new KeyNoteFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(KeyNoteFragment arg0) {
                this.keyNoteFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class KeyNoteFragmentSubcomponentImpl
                implements KeyNoteFragmentModule.KeyNoteFragmentSubcomponent {
            private MembersInjector<KeyNoteFragment>
                    membersInjector;

            private KeyNoteFragmentSubcomponentImpl(KeyNoteFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final KeyNoteFragmentSubcomponentBuilder builder) {
                // KeyNoteFragment is the only consumer of sectionListPresenter, the presenter
                // whose factory also takes okHttpClientProvider.
                this.membersInjector =
                        KeyNoteFragmentMembersInjector.create(sectionListPresenter);
            }

            @Override
            public void inject(KeyNoteFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * Builder for KeyNoteFragment.KeyNoteDetailFragment, which has its own map entry and
         * subcomponent separate from KeyNoteFragment.
         */
        private final class KeyNoteDetailFragmentSubcomponentBuilder
                extends KeyNoteDetailFragmentModule.KeyNoteDetailFragmentSubcomponent.Builder {
            private KeyNoteFragment.KeyNoteDetailFragment keyNoteDetailFragment;

            @Override
            public KeyNoteDetailFragmentModule.KeyNoteDetailFragmentSubcomponent build() {
                if (keyNoteDetailFragment == null) {
                    throw new IllegalStateException(
                            KeyNoteFragment.KeyNoteDetailFragment.class.getCanonicalName()
                                    + " must be set");
                }
                return new KeyNoteDetailFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(KeyNoteFragment.KeyNoteDetailFragment arg0) {
                this.keyNoteDetailFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class KeyNoteDetailFragmentSubcomponentImpl
                implements KeyNoteDetailFragmentModule.KeyNoteDetailFragmentSubcomponent {
            private MembersInjector<
                    KeyNoteFragment.KeyNoteDetailFragment>
                    membersInjector;

            private KeyNoteDetailFragmentSubcomponentImpl(
                    KeyNoteDetailFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final KeyNoteDetailFragmentSubcomponentBuilder builder) {
                // No presenter here: the detail fragment gets the data manager and executors
                // directly, in that argument order, the reverse of MainFragment and MineFragment.
                this.membersInjector =
                        KeyNoteDetailFragmentMembersInjector.create(dataManagerProvider, appExecutorsProvider);
            }

            @Override
            public void inject(KeyNoteFragment.KeyNoteDetailFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * Seeds and builds a CourseRecordFragment subcomponent.
         */
        private final class CourseRecordFragmentSubcomponentBuilder
                extends CourseRecordFragmentModule.CourseRecordFragmentSubcomponent.Builder {
            private CourseRecordFragment courseRecordFragment;

            @Override
            public CourseRecordFragmentModule.CourseRecordFragmentSubcomponent build() {
                if (courseRecordFragment == null) {
                    throw new IllegalStateException(CourseRecordFragment.class.getCanonicalName() + " must be set");
                }
                return new CourseRecordFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CourseRecordFragment arg0) {
                this.courseRecordFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class CourseRecordFragmentSubcomponentImpl
                implements CourseRecordFragmentModule.CourseRecordFragmentSubcomponent {
            private MembersInjector<CourseRecordFragment>
                    membersInjector;

            private CourseRecordFragmentSubcomponentImpl(CourseRecordFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final CourseRecordFragmentSubcomponentBuilder builder) {
                // Gets recordPresenter, the CourseRecordPresenter view, not the
                // DrawPresenter-typed factory behind it.
                this.membersInjector = CourseRecordFragmentMembersInjector.create(recordPresenter);
            }

            @Override
            public void inject(CourseRecordFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * Seeds and builds a WordCardPagerFragment subcomponent.
         */
        private final class WordCardPagerFragmentSubcomponentBuilder
                extends WordCardPagerFragmentModule.WordCardPagerFragmentSubcomponent.Builder {
            private WordCardPagerFragment wordCardPagerFragment;

            @Override
            public WordCardPagerFragmentModule.WordCardPagerFragmentSubcomponent build() {
                if (wordCardPagerFragment == null) {
                    throw new IllegalStateException(WordCardPagerFragment.class.getCanonicalName() + " must be set");
                }
                return new WordCardPagerFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(WordCardPagerFragment arg0) {
                this.wordCardPagerFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class WordCardPagerFragmentSubcomponentImpl
                implements WordCardPagerFragmentModule.WordCardPagerFragmentSubcomponent {
            private MembersInjector<WordCardPagerFragment>
                    membersInjector;

            private WordCardPagerFragmentSubcomponentImpl(
                    WordCardPagerFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final WordCardPagerFragmentSubcomponentBuilder builder) {
                // Word list presenter plus the cached executors.
                this.membersInjector =
                        WordCardPagerFragment_MembersInjector.create(wordListPresenter, appExecutorsProvider);
            }

            @Override
            public void inject(WordCardPagerFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }

        /**
         * Seeds and builds a WordFrequencyFragment subcomponent.
         */
        private final class WordFrequencyFragmentSubcomponentBuilder
                extends WordFrequencyFragmentModule.WordFrequencyFragmentSubcomponent.Builder {
            private WordFrequencyFragment wordFrequencyFragment;

            @Override
            public WordFrequencyFragmentModule.WordFrequencyFragmentSubcomponent build() {
                if (wordFrequencyFragment == null) {
                    throw new IllegalStateException(WordFrequencyFragment.class.getCanonicalName() + " must be set");
                }
                return new WordFrequencyFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(WordFrequencyFragment arg0) {
                this.wordFrequencyFragment = Preconditions.checkNotNull(arg0);
            }
        }

        private final class WordFrequencyFragmentSubcomponentImpl
                implements WordFrequencyFragmentModule.WordFrequencyFragmentSubcomponent {
            private MembersInjector<WordFrequencyFragment>
                    membersInjector;

            private WordFrequencyFragmentSubcomponentImpl(WordFrequencyFragmentSubcomponentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final WordFrequencyFragmentSubcomponentBuilder builder) {
                // Only the word category presenter reaches WordFrequencyFragment.
                this.membersInjector =
                        WordFrequencyFragment_MembersInjector.create(wordCategoryPresenter);
            }

            @Override
            public void inject(WordFrequencyFragment arg0) {
                membersInjector.injectMembers(arg0);
            }
        }
    }

    /**
     * Collects the Application and the module instances. Only the Application has a setter here,
     * so both modules always come from the defaults in build.
     */
    private static final class Builder implements AppComponent.Builder {
        private AppModule appModule;

        private PresenterModule presenterModule;

        private Application application;

        @Override
        public Builder application(Application arg0) {
            // checkNotNull rejects null at once, so a null Application fails here with
            // NullPointerException rather than later in build.
            this.application = Preconditions.checkNotNull(arg0);
            return this;
        }

        @Override
        public AppComponent build() {
            // Default AppModule, which supplies the context, storage, session and network
            // bindings.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Default PresenterModule, which adapts each concrete presenter to its contract
            // interface.
            if (presenterModule == null) {
                this.presenterModule = new PresenterModule();
            }
            // The Application is the one required input. build throws IllegalStateException naming
            // android.app.Application if application was never called.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // All checks have passed, so the constructor can wire every provider without further
            // validation.
            return new DaggerAppComponent(this);
        }
    }
}
