/*
 * Dagger module that builds the app's object graph from one Android Context: shared preferences, a
 * Room database, a cache, networking, an event bus wrapper, a data source, repositories, managers
 * and MVP presenters. Dagger calls these provider methods and fills each parameter from the other
 * providers, so objects are built in dependency order rather than the order written here. Methods
 * marked @Singleton yield one shared instance per component, while unmarked ones (Utils, every
 * presenter, DataRepository) yield a new object at each injection point. Two chains feed most of
 * the rest: Cache into CacheWrapper, and Preferences into BaseConfig, Settings and AppHelper.
 */
package com.ralreza.prototype.di;

import android.content.Context;

import com.ralreza.library.base.BaseFactory;
import com.ralreza.library.base.DefaultBaseFactory;
import com.ralreza.library.base.Utils;
import com.ralreza.library.net.Network;
import com.ralreza.library.storage.Cache;
import com.ralreza.library.storage.Preferences;
import com.ralreza.library.storage.impl.CacheImpl;
import com.ralreza.prototype.base.AppHelper;
import com.ralreza.prototype.base.BaseConfig;
import com.ralreza.prototype.base.CacheWrapper;
import com.ralreza.prototype.base.DatabaseHelper;
import com.ralreza.prototype.base.EventBusWrapper;
import com.ralreza.prototype.base.Settings;
import com.ralreza.prototype.base.Store;
import com.ralreza.prototype.base.manager.BaseManager;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupsContract;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupsPresenter;
import com.ralreza.prototype.hongbaolist.HongBaoListContract;
import com.ralreza.prototype.hongbaolist.HongBaoListPresenter;
import com.ralreza.prototype.manager.CoreManager;
import com.ralreza.prototype.manager.SessionManager;
import com.ralreza.prototype.readdetail.ReadDetailContract;
import com.ralreza.prototype.readdetail.ReadDetailPresenter;
import com.ralreza.prototype.readtask.ReadTaskContract;
import com.ralreza.prototype.readtask.ReadTaskPresenter;
import com.ralreza.prototype.repository.CommentRepository;
import com.ralreza.prototype.repository.FeedRepository;
import com.ralreza.prototype.repository.ReplyRepository;
import com.ralreza.prototype.repository.RepositoryManager;
import com.ralreza.prototype.repository.UserRepository;
import com.ralreza.prototype.source.DataSource;
import com.ralreza.prototype.source.impl.DataSourceImpl;
import com.ralreza.prototype.source.repository.DataRepository;
import com.ralreza.prototype.source.repository.impl.DataRepositoryImpl;
import com.ralreza.prototype.storage.LocalStorage;
import com.ralreza.prototype.storage.impl.LocalStorageImpl;
import com.ralreza.prototype.ui.presenter.AdPresenter;
import com.ralreza.prototype.ui.presenter.ArticlePresenter;
import com.ralreza.prototype.ui.presenter.CommentPresenter;
import com.ralreza.prototype.ui.presenter.DetailPresenter;
import com.ralreza.prototype.ui.presenter.DraftPresenter;
import com.ralreza.prototype.ui.presenter.FavoritePresenter;
import com.ralreza.prototype.ui.presenter.FollowPresenter;
import com.ralreza.prototype.ui.presenter.HistoryPresenter;
import com.ralreza.prototype.ui.presenter.HomePresenter;
import com.ralreza.prototype.ui.presenter.InvitePresenter;
import com.ralreza.prototype.ui.presenter.ListPresenter;
import com.ralreza.prototype.ui.presenter.LoginPresenter;
import com.ralreza.prototype.ui.presenter.MessagePresenter;
import com.ralreza.prototype.ui.presenter.NotifyPresenter;
import com.ralreza.prototype.ui.presenter.ProfilePresenter;
import com.ralreza.prototype.ui.presenter.RankPresenter;
import com.ralreza.prototype.ui.presenter.RedPacketPresenter;
import com.ralreza.prototype.ui.presenter.SearchPresenter;
import com.ralreza.prototype.ui.presenter.SharePresenter;
import com.ralreza.prototype.ui.presenter.TaskPresenter;
import com.ralreza.prototype.ui.presenter.TopicListPresenter;
import com.ralreza.prototype.ui.presenter.TopicPresenter;
import com.ralreza.prototype.ui.presenter.UserPresenter;
import com.ralreza.prototype.ui.presenter.WalletPresenter;
import com.ralreza.prototype.ui.presenter.impl.AdPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ArticlePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.CommentPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.DetailPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.DraftPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.FavoritePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.FollowPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.HistoryPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.HomePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.InvitePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ListPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.LoginPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.MessagePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.NotifyPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ProfilePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.RankPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.RedPacketPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.SearchPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.SharePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.TaskPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.TopicListPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.TopicPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.UserPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.WalletPresenterImpl;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    /**
     * Used both through provideContext and directly by providers that need a Context without
     * declaring it as a parameter; either way it is this same object.
     */
    private final Context context;
    /**
     * Fixed at 1 by the constructor and read only by provideCache, which forwards it to CacheImpl.
     */
    private final int mode;

    /**
     * The Context must be supplied when the module is created, before the component builds
     * anything; no constructor argument sets mode.
     */
    public AppModule(Context context) {
        this.mode = 1;
        this.context = context;
    }

    /**
     * Publishes the constructor's Context to the graph, which is how providers such as
     * provideSessionManager and provideDataSource receive it as a parameter.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    SessionManager provideSessionManager(Context context, CacheWrapper cacheWrapper) {
        return new SessionManager(context, cacheWrapper);
    }

    /**
     * The feed, comment and reply repositories take the same four dependencies; DataSource,
     * CacheWrapper and the bus are shared singletons, but Utils is unscoped, so each repository
     * gets its own Utils.
     */
    @Provides
    @Singleton
    FeedRepository provideFeedRepository(DataSource dataSource, Utils utils, CacheWrapper cacheWrapper, EventBusWrapper bus) {
        return new FeedRepository(dataSource, utils, cacheWrapper, bus);
    }

    @Provides
    @Singleton
    CommentRepository provideCommentRepository(DataSource dataSource, Utils utils, CacheWrapper cacheWrapper, EventBusWrapper bus) {
        return new CommentRepository(dataSource, utils, cacheWrapper, bus);
    }

    @Provides
    @Singleton
    ReplyRepository provideReplyRepository(DataSource dataSource, Utils utils, CacheWrapper cacheWrapper, EventBusWrapper bus) {
        return new ReplyRepository(dataSource, utils, cacheWrapper, bus);
    }

    /**
     * Unlike the other three repositories, UserRepository is given no EventBusWrapper.
     */
    @Provides
    @Singleton
    UserRepository provideUserRepository(DataSource dataSource, Utils utils, CacheWrapper cacheWrapper) {
        return new UserRepository(dataSource, utils, cacheWrapper);
    }

    /**
     * Aggregates the four singleton repositories, so it holds the same instances every other
     * injection site receives.
     */
    @Provides
    @Singleton
    RepositoryManager provideRepositoryManager(UserRepository urs, FeedRepository frs, ReplyRepository rrs, CommentRepository crs) {
        return new RepositoryManager(urs, frs, rrs, crs);
    }

    //data start
    @Provides
    @Singleton
    public DataSource provideDataSource(Context context, BaseConfig conf, EventBusWrapper bus, CacheWrapper cacheWrapper) {
        // Needs BaseConfig, which in turn needs Preferences, so the first request for DataSource
        // also opens the preferences file; nearly every presenter and repository depends on this
        // one instance.
        return new DataSourceImpl(context, conf, bus, cacheWrapper);
    }

    @Provides
    @Singleton
    public EventBusWrapper provideEventBus() {
        // EventBus.getDefault() returns the process-wide default bus, so code posting to or
        // registering on that default outside this graph shares events with this wrapper.
        return new EventBusWrapper(org.greenrobot.eventbus.EventBus.getDefault());
    }

    /**
     * UserPresenter is unscoped, so this singleton gets a UserPresenter built just for it and
     * keeps it for the component's lifetime, apart from presenters injected into screens.
     * Requesting BaseManager also forces Network, DataSource, Store and CoreManager to be created.
     */
    @Provides
    @Singleton
    public BaseManager provideBaseManager(Network network,
                                   Utils utils,
                                   EventBusWrapper bus,
                                   DataSource dataSource,
                                   Store store,
                                   UserPresenter userPresenter,
                                   CoreManager core,
                                   CacheWrapper cacheWrapper) {
        return new BaseManager(network, utils, bus, dataSource, store, userPresenter, core, cacheWrapper);
    }

    @Provides
    @Singleton
    public Preferences providePreferences() {
        // Opens a private SharedPreferences file named after the application id; BaseConfig,
        // Settings and AppHelper all read and write this single file through the one Preferences
        // instance.
        return new Preferences(context.getSharedPreferences("com.ralreza.news.xiuyanniao", Context.MODE_PRIVATE));
    }

    //helpers
    @Provides
    @Singleton
    public AppHelper provideHelper(BaseConfig config, CacheWrapper cacheWrapper, Preferences preferences) {
        // Takes the module's Context field rather than an injected parameter; BaseConfig and
        // Preferences passed in are the same singletons DataSource and Settings use.
        return new AppHelper(context, config, cacheWrapper, preferences);
    }

    @Provides
    @Singleton
    public BaseConfig provideBaseConfig(Preferences p) {
        // Built on the shared Preferences, so values it stores are visible to Settings and
        // AppHelper through the same file.
        return new BaseConfig(context, p);
    }

    @Provides
    @Singleton
    public Settings provideSettings(Preferences p) {
        return new Settings(p);
    }
    //base
    @Provides
    @Singleton
    public Cache provideCache() {
        // The only Cache in the graph: CacheWrapper wraps it, and NotifyPresenter and
        // DataRepository also receive it unwrapped, so both views see the same stored entries.
        return new CacheImpl(context, mode);
    }
    @Provides
    @Singleton
    public BaseFactory provideBaseFactory() {
        // Consumed in this module only by provideStore.
        return new DefaultBaseFactory();
    }
    @Provides
    @Singleton
    public CacheWrapper provideCacheWrapper(Cache cache) {
        // Wraps the singleton Cache; because it is itself a singleton, every consumer shares one
        // wrapper around one cache.
        return new CacheWrapper(cache);
    }
    @Provides
    @Singleton
    public Network provideNetwork(){
        // Only BaseManager requests Network among the providers here.
        return new Network(context);
    }
    @Provides
    @Singleton
    public Store provideStore(CacheWrapper cacheWrapper, BaseFactory factory, EventBusWrapper bus) {
        // Store and CoreManager both take this instance, and CoreManager's provider needs Store,
        // so Store is built first.
        return new Store(cacheWrapper, factory, bus);
    }

    //data end

    @Provides
    @Singleton
    public DatabaseHelper provideDatabaseHelper(HLDatabase database) {
        // Wraps the singleton HLDatabase; RankPresenter receives this helper, while the history,
        // draft and favorite presenters take the database directly.
        return new DatabaseHelper(database);
    }

    //utils
    @Provides
    public Utils provideUtils(){
        // No @Singleton, so each injection point, including each repository and presenter, gets
        // its own new Utils.
        return new Utils();
    }

    @Provides
    @Singleton
    public LocalStorage provideLocalStorage() {
        return new LocalStorageImpl(context);
    }

    @Provides
    @Singleton
    public HLDatabase provideDatabase(){
        // Builds the Room database stored under the name database-hl. allowMainThreadQueries turns
        // off Room's check that otherwise throws IllegalStateException when a query runs on the
        // main thread, so DAO calls from UI code succeed but block that thread until they finish.
        return android.arch.persistence.room.Room.databaseBuilder(context, HLDatabase.class, "database-hl")
                .allowMainThreadQueries()
                .build();
    }

    @Provides
    @Singleton
    public CoreManager provideCore(CacheWrapper cacheWrapper, Settings settings, EventBusWrapper bus, Store store) {
        // Needs Store and Settings, so creating CoreManager also creates the cache chain and the
        // preferences file.
        return new CoreManager(context, cacheWrapper, settings, bus, store);
    }

    //mvp start
    @Provides
    public ListPresenter provideListPresenter(DataSource dataSource, Utils utils, CacheWrapper cacheWrapper, EventBusWrapper bus) {
        // Presenters from here to DataRepository are unscoped: each screen that injects one gets a
        // fresh instance with its own state, while the DataSource, CacheWrapper and bus inside it
        // are the shared singletons.
        return new ListPresenterImpl(dataSource, utils, cacheWrapper, bus);
    }

    @Provides
    public DetailPresenter provideDetailPresenter(DataSource dataSource, Utils utils, CacheWrapper cacheWrapper, EventBusWrapper bus) {
        return new DetailPresenterImpl(dataSource, utils, cacheWrapper, bus);
    }

    @Provides
    public CommentPresenter provideCommentPresenter(DataSource dataSource, Utils utils, CacheWrapper cacheWrapper, EventBusWrapper bus) {
        return new CommentPresenterImpl(dataSource, utils, cacheWrapper, bus);
    }

    @Provides
    public SharePresenter provideSharePresenter(DataSource dataSource, Utils utils, CacheWrapper cacheWrapper, EventBusWrapper bus) {
        return new SharePresenterImpl(dataSource, utils, cacheWrapper, bus);
    }

    @Provides
    public ProfilePresenter provideProfilePresenter(DataSource dataSource, Utils utils) {
        return new ProfilePresenterImpl(dataSource, utils);
    }

    @Provides
    public LoginPresenter provideLoginPresenter(DataSource dataSource, CacheWrapper cacheWrapper, Utils utils, EventBusWrapper bus) {
        // LoginPresenterImpl takes CacheWrapper before Utils, unlike ListPresenterImpl; each
        // return follows its own constructor's parameter order, so check the constructor before
        // reordering arguments.
        return new LoginPresenterImpl(dataSource, cacheWrapper, utils, bus);
    }

    @Provides
    public SearchPresenter provideSearchPresenter(DataSource dataSource, CacheWrapper cacheWrapper, Utils utils, EventBusWrapper bus) {
        return new SearchPresenterImpl(dataSource, cacheWrapper, utils, bus);
    }

    @Provides
    public FollowPresenter provideFollowPresenter(DataSource dataSource, CacheWrapper cacheWrapper, Utils utils) {
        return new FollowPresenterImpl(dataSource, cacheWrapper, utils);
    }

    @Provides
    public HomePresenter provideHomePresenter(DataSource dataSource, Utils utils, CacheWrapper cacheWrapper, EventBusWrapper bus) {
        return new HomePresenterImpl(dataSource, utils, cacheWrapper, bus);
    }

    @Provides
    public HistoryPresenter provideHistoryPresenter(DataSource dataSource, Utils utils, HLDatabase database) {
        // History, draft and favorite presenters all receive the same singleton HLDatabase, so
        // rows written by one are readable by the others.
        return new HistoryPresenterImpl(dataSource, utils, database);
    }

    @Provides
    public TopicPresenter provideTopicPresenter(DataSource dataSource, Utils utils) {
        return new TopicPresenterImpl(dataSource, utils);
    }

    @Provides
    public DraftPresenter provideDraftPresenter(DataSource dataSource, Utils utils, HLDatabase database) {
        return new DraftPresenterImpl(dataSource, utils, database);
    }

    @Provides
    public FavoritePresenter provideFavoritePresenter(DataSource dataSource, Utils utils, HLDatabase database) {
        return new FavoritePresenterImpl(dataSource, utils, database);
    }

    @Provides
    public ArticlePresenter provideArticlePresenter(DataSource dataSource, Utils utils, CacheWrapper cacheWrapper, Settings settings) {
        // ArticlePresenterImpl alone among the presenters receives Settings, which shares the
        // Preferences file with BaseConfig.
        return new ArticlePresenterImpl(dataSource, utils, cacheWrapper, settings);
    }

    @Provides
    public UserPresenter provideUserPresenter(DataSource dataSource, Utils utils) {
        return new UserPresenterImpl(dataSource, utils);
    }

    @Provides
    public AdPresenter provideAdPresenter(DataSource dataSource, CacheWrapper cacheWrapper, Utils utils, EventBusWrapper bus) {
        // UMShareAPI.get is called with the module's Context each time an AdPresenter is provided,
        // and its result is passed as the fifth constructor argument.
        return new AdPresenterImpl(dataSource, cacheWrapper, utils, bus, UMShareAPI.get(context));
    }

    @Provides
    public RedPacketPresenter provideRedPacketPresenter(DataSource dataSource, Utils utils) {
        return new RedPacketPresenterImpl(dataSource, utils);
    }

    @Provides
    public InvitePresenter provideInvitePresenter(DataSource dataSource, Utils utils) {
        return new InvitePresenterImpl(dataSource, utils);
    }

    @Provides
    public WalletPresenter provideWalletPresenter(DataSource dataSource, Utils utils, CacheWrapper cacheWrapper) {
        return new WalletPresenterImpl(dataSource, utils, cacheWrapper);
    }

    @Provides
    public MessagePresenter provideMessagePresenter(DataSource dataSource, Utils utils, CacheWrapper cacheWrapper, EventBusWrapper bus) {
        return new MessagePresenterImpl(dataSource, utils, cacheWrapper, bus);
    }

    @Provides
    public NotifyPresenter provideNotifyPresenter(DataSource dataSource, EventBusWrapper bus, Utils utils, CacheWrapper cacheWrapper, Cache cache) {
        // Receives both the raw Cache and the CacheWrapper built around that same Cache, so writes
        // through either are seen by the other.
        return new NotifyPresenterImpl(dataSource, bus, utils, cacheWrapper, cache);
    }

    @Provides
    public RankPresenter provideRankPresenter(DataSource dataSource, Utils utils, DatabaseHelper databaseHelper) {
        return new RankPresenterImpl(dataSource, utils, databaseHelper);
    }

    /**
     * Package-private and unscoped like the presenters above; each injection builds a new
     * TopicListPresenterImpl.
     */
    @Provides
    TopicListPresenter provideTopicListPresenter(DataSource dataSource, Utils utils) {
        return new TopicListPresenterImpl(dataSource, utils);
    }

    /**
     * Bound to the contract's Presenter interface, so injection sites must request
     * HongBaoListContract.Presenter rather than the concrete class; the same holds for the group,
     * read-detail and read-task contracts below.
     */
    @Provides
    HongBaoListContract.Presenter provideHongbaoListPresenter(DataSource dataSource, Utils utils) {
        return new HongBaoListPresenter(dataSource, utils);
    }

    @Provides
    HongBaoGroupsContract.Presenter provideHongbaoGroupsPresenter(DataSource dataSource, Utils utils) {
        return new HongBaoGroupsPresenter(dataSource, utils);
    }

    @Provides
    ReadDetailContract.Presenter provideReadDetailPresenter(DataSource dataSource, Utils utils) {
        return new ReadDetailPresenter(dataSource, utils);
    }

    @Provides
    ReadTaskContract.Presenter provideReadTaskPresenter(DataSource dataSource, Utils utils) {
        return new ReadTaskPresenter(dataSource, utils);
    }

    @Provides
    TaskPresenter provideTaskPresenter(DataSource dataSource, Utils utils) {
        return new TaskPresenterImpl(dataSource, utils);
    }

    //mvp end

    @Provides
    DataRepository provideDataRepository(DataSource dataSource, Cache cache){
        // Unscoped, so each injection creates a new DataRepositoryImpl, but each one wraps the
        // same singleton DataSource and raw Cache.
        return new DataRepositoryImpl(dataSource, cache);
    }
}
