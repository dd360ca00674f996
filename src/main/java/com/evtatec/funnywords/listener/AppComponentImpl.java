/*
 * Builds the app's object graph with Dagger's runtime helpers. The builder checks that a
 * MyApplication was given; the constructor then runs initialize, which links providers for the web
 * service, database, DAO, word repository, analytics, ad request and a view-model factory that
 * looks up five view-model providers by class. inject(MyApplication) hands the application an
 * injector keyed by activity class; for MainActivity and SplashActivity it yields a fresh
 * subcomponent builder that is seeded with the activity before build. The MainActivity
 * subcomponent dispatches in the same way to three fragment builders. All subcomponents are inner
 * classes reading the outer component's shared providers.
 */
package com.evtatec.funnywords.listener;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.support.v4.app.Fragment;

import com.evtatec.funnywords.MainActivity;
import com.evtatec.funnywords.MainActivityInjector;
import com.evtatec.funnywords.MyApplication;
import com.evtatec.funnywords.MyApplicationInjector;
import com.evtatec.funnywords.api.VersionService;
import com.evtatec.funnywords.data.WordRepository;
import com.evtatec.funnywords.data.WordRepositoryFactory;
import com.evtatec.funnywords.data.db.Db;
import com.evtatec.funnywords.data.db.WordDao;
import com.evtatec.funnywords.listener.module.AdRequestFactory;
import com.evtatec.funnywords.listener.module.AnalyticsFactory;
import com.evtatec.funnywords.listener.module.ApiServiceFactory;
import com.evtatec.funnywords.listener.module.AppModule;
import com.evtatec.funnywords.listener.module.DbFactory;
import com.evtatec.funnywords.listener.module.FavorFragmentModule;
import com.evtatec.funnywords.listener.module.MainActivityModule;
import com.evtatec.funnywords.listener.module.ReadFragmentModule;
import com.evtatec.funnywords.listener.module.SplashActivityModule;
import com.evtatec.funnywords.listener.module.WordDaoFactory;
import com.evtatec.funnywords.listener.module.WordsFragmentModule;
import com.evtatec.funnywords.ui.FavorFragment;
import com.evtatec.funnywords.ui.FavorFragmentInjector;
import com.evtatec.funnywords.ui.ReadFragment;
import com.evtatec.funnywords.ui.ReadFragmentInjector;
import com.evtatec.funnywords.ui.SplashActivity;
import com.evtatec.funnywords.ui.SplashActivityInjector;
import com.evtatec.funnywords.ui.WordsFragment;
import com.evtatec.funnywords.ui.WordsFragmentInjector;
import com.evtatec.funnywords.viewmodel.FavorViewModel;
import com.evtatec.funnywords.viewmodel.FavorViewModelFactory;
import com.evtatec.funnywords.viewmodel.MainViewModel;
import com.evtatec.funnywords.viewmodel.MainViewModelFactory;
import com.evtatec.funnywords.viewmodel.ReadViewModel;
import com.evtatec.funnywords.viewmodel.ReadViewModelFactory;
import com.evtatec.funnywords.viewmodel.SplashViewModel;
import com.evtatec.funnywords.viewmodel.SplashViewModelFactory;
import com.evtatec.funnywords.viewmodel.ViewModelFactoryProvider;
import com.evtatec.funnywords.viewmodel.ViewModelProviderFactory;
import com.evtatec.funnywords.viewmodel.WordsViewModel;
import com.evtatec.funnywords.viewmodel.WordsViewModelFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Constructed only through Builder.build, so initialize always sees a non-null application and a
 * non-null appModule.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * The database, DAO, web service and repository providers are wrapped in DoubleCheck in
   * initialize, so each object is created on the first get and then shared by every later
   * injection from this component.
   */
  private Provider<Db> databaseProvider;

  private Provider<WordDao> wordDaoProvider;

  private Provider<VersionService> versionServiceProvider;

  private Provider<WordRepository> wordRepositoryProvider;

  /**
   * The five view-model factories are stored bare, not wrapped in DoubleCheck, so nothing is
   * cached at this level; they are kept only to fill viewModelMap.
   */
  private MainViewModelFactory mainViewModelFactory;

  private SplashViewModelFactory splashViewModelFactory;

  private WordsViewModelFactory wordsViewModelFactory;

  private FavorViewModelFactory favorViewModelFactory;

  private ReadViewModelFactory readViewModelFactory;

  /**
   * Maps each view-model class to the provider that makes it; the single ViewModelProviderFactory
   * is created from this map.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

  private Provider<ViewModelProviderFactory> viewModelFactoryProvider;

  /**
   * Returns on every get the exact MyApplication that was passed to the builder.
   */
  private Provider<MyApplication> applicationProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<AdRequest> adRequestProvider;

  /**
   * Each get returns a new builder, so every MainActivity injection starts with an empty builder
   * rather than one still seeded with an earlier activity.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      mainBuilderProvider;

  /**
   * Same contract as mainBuilderProvider, for SplashActivity.
   */
  private Provider<SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder>
      splashBuilderProvider;

  /**
   * Private so the only way in is builder(), whose build has already checked the application.
   */
  private AppComponentImpl(Builder builder) {
    initialize(builder);

  }

  /**
   * Called by AppInjector.install, which chains setApplication, build and inject in that order.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each provider captures the fields it depends on when it is
   * created: applicationProvider before databaseProvider and analyticsProvider, the web service
   * and DAO before the repository, the repository before the view-model factories, and
   * viewModelMap before viewModelFactoryProvider. Moving a line above its inputs would pass null
   * into the create call.
   */
  private void initialize(final Builder builder) {
      this.mainBuilderProvider = new Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder get() {
              return new MainSubcomponentBuilder();
          }
      };
    this.splashBuilderProvider = new Provider<SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder>() {
       @Override
      public SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder get() {
        return new SplashSubcomponentBuilder();
      }
    };
    // Depends only on appModule, so it can come first; like every provider wrapped in DoubleCheck
    // here, the object is made lazily on the first get.
    this.versionServiceProvider =
        DoubleCheck.provider(ApiServiceFactory.create(builder.appModule));
    // Must precede databaseProvider and analyticsProvider, which read this field when they are
    // created.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.databaseProvider =
        DoubleCheck.provider(DbFactory.create(builder.appModule, applicationProvider));


    this.wordDaoProvider =
        DoubleCheck.provider(WordDaoFactory.create(builder.appModule, databaseProvider));
    // Combines the remote version service with the local DAO; because it is wrapped in
    // DoubleCheck, every view model built from it shares one repository.
    this.wordRepositoryProvider =
        DoubleCheck.provider(
            WordRepositoryFactory.createWordRepository(versionServiceProvider, wordDaoProvider));
    // The Main and Splash view models take only the repository; the Favor and Read ones also take
    // the application, and the Words one also takes analytics.
    this.mainViewModelFactory = MainViewModelFactory.create(wordRepositoryProvider);
    this.splashViewModelFactory = SplashViewModelFactory.create(wordRepositoryProvider);



    // Must be set before wordsViewModelFactory, which captures it; MainActivity, WordsFragment,
    // ReadFragment and FavorFragment also receive the same analytics instance directly.
    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsFactory.create(builder.appModule, applicationProvider));
    this.wordsViewModelFactory =
        WordsViewModelFactory.create(wordRepositoryProvider, applicationProvider, analyticsProvider);

    this.favorViewModelFactory =
        FavorViewModelFactory.create(wordRepositoryProvider, applicationProvider);
    this.readViewModelFactory =
        ReadViewModelFactory.create(wordRepositoryProvider, applicationProvider);


    // The expected size 5 matches the five put calls. The raw (Provider) casts let a provider of a
    // concrete view-model type sit under the map's Provider<ViewModel> value type, which Java's
    // invariant generics would otherwise reject.
    this.viewModelMap =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
            .put(MainViewModel.class, (Provider) mainViewModelFactory)
            .put(SplashViewModel.class, (Provider) splashViewModelFactory)
            .put(WordsViewModel.class, (Provider) wordsViewModelFactory)
            .put(FavorViewModel.class, (Provider) favorViewModelFactory)
            .put(ReadViewModel.class, (Provider) readViewModelFactory)
            .build();
    // Wrapped once, so MainActivity, SplashActivity and every fragment get the same factory
    // instance.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMap));

    // Uses no other field, so its place at the end does not matter; MainActivity and WordsFragment
    // share this one request object.
    this.adRequestProvider = DoubleCheck.provider(AdRequestFactory.create(builder.appModule));
  }

  /**
   * Builds a new activity injector on each call and passes it to the application; activities are
   * later resolved through that injector.
   */
  private MyApplication injectApplication(MyApplication instance) {
    MyApplicationInjector.injectActivityInjector(instance, activityInjector());
    return instance;
  }

    /**
     * Only these two activity classes can be injected; AndroidInjection fails for an
     * Injectable activity that has no entry here. 2 is the entry count.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            activityInjectorMap() {
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
                newMapBuilder(2)
                .put(MainActivity.class, (Provider) mainBuilderProvider)
                .put(SplashActivity.class, (Provider) splashBuilderProvider)
                .build();
    }

    /**
     * When used, the dispatcher finds the provider for the activity's exact class, takes a fresh
     * builder from it, seeds it with the activity, builds the subcomponent and calls inject on it.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

  /**
   * Called once by AppInjector.install right after build; the activity injector is the only thing
   * supplied to the application.
   */
  @Override
  public void inject(MyApplication application) {
    injectApplication(application);
  }

  /**
   * No method sets appModule, so it is still null when build runs and a default AppModule is
   * created there.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private MyApplication application;

    @Override
    public Builder setApplication(MyApplication application) {
      // A null argument fails here at once with a NullPointerException, so the only way to reach
      // build's check with no application is never to call this setter.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Example: builder().build() without setApplication throws IllegalStateException naming
      // MyApplication, before any provider exists.
      if (application == null) {
        throw new IllegalStateException(MyApplication.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }
  }

  /**
   * An inner class rather than a static one, so the subcomponent it builds can reach the outer
   * shared providers; seedInstance has to run before build.
   */
  private final class MainSubcomponentBuilder
      extends MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder {
    private MainActivity mainActivity;

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity arg) {
      // Rejects null at once; a builder that was never seeded fails later in build instead.
      this.mainActivity = Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Same contract as MainSubcomponentBuilder: seed with the SplashActivity, then build.
   */
  private final class SplashSubcomponentBuilder
      extends SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder {
    private SplashActivity splashActivity;


    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity arg) {
      this.splashActivity = Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Per-activity graph for MainActivity: it owns the three fragment builder providers and injects
   * the activity with the outer component's shared objects.
   */
  private final class MainSubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
    private Provider<WordsFragmentModule.WordsFragmentSubcomponent.WordsFragmentSubcomponentBuilder> wordsFragmentBuilderProvider;

    private Provider<FavorFragmentModule.FavorFragmentSubcomponent.FavorFragmentSubcomponentBuilder> favorFragmentBuilderProvider;

    private Provider<ReadFragmentModule.ReadFragmentSubcomponent.ReadFragmentSubcomponentBuilder> readFragmentBuilderProvider;


    private MainSubcomponentImpl(MainSubcomponentBuilder builder) {
      initialize(builder);
    }

      /**
       * Rebuilt on each call. A fragment whose class is not one of these three cannot be
       * dispatched through this injector. 3 is the entry count, and the raw casts serve the same
       * generics purpose as in activityInjectorMap.
       */
      private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap()
     {
       return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                newMapBuilder(3)
         .put(WordsFragment.class, (Provider) wordsFragmentBuilderProvider)
           .put(FavorFragment.class, (Provider) favorFragmentBuilderProvider)
           .put(ReadFragment.class, (Provider) readFragmentBuilderProvider)
           .build();
      }

      private DispatchingAndroidInjector<Fragment> fragmentInjector() {
          return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
      }

    /**
     * Each provider hands out a new fragment builder per get, so every fragment injection starts
     * unseeded; the builder classes themselves belong to the outer component.
     */
    private void initialize(final MainSubcomponentBuilder builder) {
        this.wordsFragmentBuilderProvider = new Provider<WordsFragmentModule.WordsFragmentSubcomponent.WordsFragmentSubcomponentBuilder>() {
            @Override
            public WordsFragmentModule.WordsFragmentSubcomponent.WordsFragmentSubcomponentBuilder get() {
                return new WordsFragmentBuilder();
            }
        };
        this.favorFragmentBuilderProvider = new Provider<FavorFragmentModule.FavorFragmentSubcomponent.FavorFragmentSubcomponentBuilder>() {
            @Override
            public FavorFragmentModule.FavorFragmentSubcomponent.FavorFragmentSubcomponentBuilder get() {
                return new FavorFragmentBuilder();
            }
        };
        this.readFragmentBuilderProvider = new Provider<ReadFragmentModule.ReadFragmentSubcomponent.ReadFragmentSubcomponentBuilder>() {
            @Override
            public ReadFragmentModule.ReadFragmentSubcomponent.ReadFragmentSubcomponentBuilder get() {
                return new ReadFragmentBuilder();
            }
        };
    }

    /**
     * Gives this activity its own fragment injector for the three fragment classes; the view-model
     * factory, analytics and ad request come from the outer DoubleCheck providers, so every
     * MainActivity gets the same instances.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      MainActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MainActivityInjector.injectAnalytics(instance, analyticsProvider.get());
      MainActivityInjector.injectAdRequest(instance, adRequestProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }
  }


    /**
     * Must be seeded with the WordsFragment before build, which otherwise throws
     * IllegalStateException naming the fragment class.
     */
    private final class WordsFragmentBuilder
            extends WordsFragmentModule.WordsFragmentSubcomponent.WordsFragmentSubcomponentBuilder {
        private WordsFragment wordsFragment;

        @Override
        public WordsFragmentModule.WordsFragmentSubcomponent build() {
            if (wordsFragment == null) {
                throw new IllegalStateException(WordsFragment.class.getCanonicalName() + " must be set");
            }
            return new WordsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WordsFragment arg) {
            this.wordsFragment = Preconditions.checkNotNull(arg);
        }
  }

    /**
     * Same seed-then-build contract as WordsFragmentBuilder, for ReadFragment.
     */
    private final class ReadFragmentBuilder
            extends ReadFragmentModule.ReadFragmentSubcomponent.ReadFragmentSubcomponentBuilder {
        private ReadFragment readFragment;

        @Override
        public ReadFragmentModule.ReadFragmentSubcomponent build() {
            if (readFragment == null) {
                throw new IllegalStateException(ReadFragment.class.getCanonicalName() + " must be set");
            }
            return new ReadFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReadFragment arg) {
            this.readFragment = Preconditions.checkNotNull(arg);
        }
    }

    /**
     * Same seed-then-build contract as WordsFragmentBuilder, for FavorFragment.
     */
    private final class FavorFragmentBuilder
            extends FavorFragmentModule.FavorFragmentSubcomponent.FavorFragmentSubcomponentBuilder {
        private FavorFragment favorFragment;

        @Override
        public FavorFragmentModule.FavorFragmentSubcomponent build() {
            if (favorFragment == null) {
                throw new IllegalStateException(FavorFragment.class.getCanonicalName() + " must be set");
            }
            return new FavorFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FavorFragment arg) {
            this.favorFragment = Preconditions.checkNotNull(arg);
        }
    }

    /**
     * WordsFragment is the only fragment that also receives the shared AdRequest.
     */
    private final class WordsFragmentSubcomponentImpl implements WordsFragmentModule.WordsFragmentSubcomponent {


        private WordsFragmentSubcomponentImpl(WordsFragmentBuilder builder) {}

        private WordsFragment injectWordsFragment(WordsFragment instance) {
            WordsFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            WordsFragmentInjector.injectAnalytics(instance, analyticsProvider.get());
            WordsFragmentInjector.injectAdRequest(instance, adRequestProvider.get());
            return instance;
        }

        @Override
        public void inject(WordsFragment wordsFragment) {
            injectWordsFragment(wordsFragment);
        }
    }

    /**
     * Injects only the shared view-model factory and analytics; no ad request.
     */
    private final class ReadFragmentSubcomponentImpl implements ReadFragmentModule.ReadFragmentSubcomponent {

        private ReadFragmentSubcomponentImpl(ReadFragmentBuilder builder) {
        }

        private ReadFragment injectReadFragment(ReadFragment instance) {
            ReadFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            ReadFragmentInjector.injectAnalytics(instance, analyticsProvider.get());
            return instance;
        }

        @Override
        public void inject(ReadFragment readFragment) {
            injectReadFragment(readFragment);
        }
    }

    /**
     * Same injections as ReadFragmentSubcomponentImpl: view-model factory and analytics only.
     */
    private final class FavorFragmentSubcomponentImpl implements FavorFragmentModule.FavorFragmentSubcomponent {

        private FavorFragmentSubcomponentImpl(FavorFragmentBuilder builder) {}

        private FavorFragment injectFavorFragment(FavorFragment instance) {
            FavorFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            FavorFragmentInjector.injectAnalytics(instance, analyticsProvider.get());
            return instance;
        }

        @Override
        public void inject(FavorFragment favorFragment) {
            injectFavorFragment(favorFragment);
        }

    }

  /**
   * SplashActivity receives only the view-model factory: no analytics, ad request or fragment
   * injector.
   */
  private final class SplashSubcomponentImpl implements SplashActivityModule.SplashActivitySubcomponent {


    private SplashSubcomponentImpl(SplashSubcomponentBuilder builder) {

    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }
  }
}
