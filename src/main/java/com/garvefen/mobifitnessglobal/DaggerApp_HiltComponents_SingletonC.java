/*
 * Builds and holds the app-wide object graph: one Retrofit instance, the network service
 * interfaces made from it, a Room database, and the repositories and ViewModel factories built on
 * top of them. The singleton component creates nothing up front; each shared object is made on its
 * first request and then cached, so whichever thread asks first pays for building it. Child
 * components for retained activities, services, activities, fragments, views and view models are
 * made through builders, and each child reaches the singleton's cached objects through the
 * enclosing instance. Data flows Retrofit to service to repository to ViewModel factory, and
 * activity and fragment components bundle these factories, keyed by ViewModel class name, for the
 * Hilt lifecycle classes. The static Builder must receive an ApplicationContextModule before
 * build(); every other module falls back to a fresh default instance.
 */
package com.garvefen.mobifitnessglobal;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

import com.garvefen.devicemanager.data.repository.DeviceNetRepository;
import com.garvefen.devicemanager.data.service.DeviceNetService;
import com.garvefen.devicemanager.di.module.ApplicationModule_ProvideDeviceServiceFactory;
import com.garvefen.devicemanager.ui.main.ActivateDeviceActivity;
import com.garvefen.devicemanager.ui.main.ManagerBleActivity;
import com.garvefen.devicemanager.ui.main.fitnessDevice.MyFitnessDeviceActivity;
import com.garvefen.devicemanager.vm.DeviceViewModel_AssistedFactory;
import com.garvefen.devicemanager.vm.DeviceViewModel_AssistedFactory_Factory;
import com.garvefen.message.ImModule;
import com.garvefen.message.ImModule_MessageServiceFactory;
import com.garvefen.message.data.MessageModel_AssistedFactory;
import com.garvefen.message.data.MessageModel_AssistedFactory_Factory;
import com.garvefen.message.data.MessageService;
import com.garvefen.mobifitnessglobal.di.module.ApplicationModule;
import com.garvefen.mobifitnessglobal.di.module.ApplicationModule_ProvideRetrofitFactory;
import com.garvefen.result.di.module.ApplicationModule_GetSportDataServiceFactory;
import com.garvefen.result.repository.SportDataRepository;
import com.garvefen.result.service.SportDataService;
import com.garvefen.result.sportdata.SportDataActivity;
import com.garvefen.result.sportdata.SportDataViewModel_AssistedFactory;
import com.garvefen.result.sportdata.SportDataViewModel_AssistedFactory_Factory;
import com.garvefen.sport.ui.main.BaseCompetitionFragment;
import com.garvefen.sport.ui.main.competition.service.CompetitionService;
import com.garvefen.sport.ui.main.competition.service.PersonalService;
import com.garvefen.user.data.api.service.LoginService;
import com.garvefen.user.data.api.service.TokenService;
import com.garvefen.user.data.repository.AppRepository;
import com.garvefen.user.di.module.NewLoginViewModel_AssistedFactory;
import com.garvefen.user.di.module.NewLoginViewModel_AssistedFactory_Factory;
import com.garvefen.user.di.module.UserModule;
import com.garvefen.user.di.module.UserModule_LoginServiceFactory;
import com.garvefen.user.di.module.UserModule_ProvideTokenServiceFactory;
import com.garvefen.user.ui.WelcomeActivity;
import com.garvefen.user.ui.WelcomeViewModel_AssistedFactory;
import com.garvefen.user.ui.WelcomeViewModel_AssistedFactory_Factory;
import com.garvefen.user.ui.login.NewSignFragment;
import com.garvefen.user.ui.login.SignFragment;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.jalmezo.base.ui.deeplink.DeepLinkActivity;
import com.jalmezo.sport.data.api.service.CourseService;
import com.jalmezo.sport.data.api.service.PlanService;
import com.jalmezo.sport.data.api.service.ServiceManager;
import com.jalmezo.sport.data.api.service.SportService;
import com.jalmezo.sport.data.api.service.UserService;
import com.jalmezo.sport.data.repository.CourseRepository;
import com.jalmezo.sport.data.repository.PlanRepository;
import com.jalmezo.sport.data.repository.UserRepository;
import com.jalmezo.sport.data.repository.WorkoutLocalDataSource;
import com.jalmezo.sport.data.repository.WorkoutRemoteDataSource;
import com.jalmezo.sport.data.repository.WorkoutRepository;
import com.jalmezo.sport.db.SportDatabase;
import com.jalmezo.sport.ui.competition.BuddyFragment;
import com.jalmezo.sport.ui.competition.CompetitionListFragment;
import com.jalmezo.sport.ui.competition.CompetitionRoomActivity;
import com.jalmezo.sport.ui.competition.CreateRoomActivity;
import com.jalmezo.sport.ui.competition.FriendsListActivity;
import com.jalmezo.sport.ui.competition.PersonalInformationDialog;
import com.jalmezo.sport.ui.competition.ShadowPlayerFragment;
import com.jalmezo.sport.ui.course.CourseDetailsActivity;
import com.jalmezo.sport.ui.course.CourseFragment;
import com.jalmezo.sport.ui.course.CourseVideoActivity;
import com.jalmezo.sport.ui.ease.EaseMainFragment;
import com.jalmezo.sport.ui.game.GameDetailActivity;
import com.jalmezo.sport.ui.game.GameListFragment;
import com.jalmezo.sport.ui.game.SportGamePlayActivity;
import com.jalmezo.sport.ui.main.BaseSportModeFragment;
import com.jalmezo.sport.ui.main.SportActivity;
import com.jalmezo.sport.ui.main.bike.competition.BikeCompetitionFragment;
import com.jalmezo.sport.ui.main.bike.ease.BikeEaseFragment;
import com.jalmezo.sport.ui.main.bike.smart.BikeSmartFragment;
import com.jalmezo.sport.ui.main.bike.workout.BikeWorkoutFragment;
import com.jalmezo.sport.ui.main.elliptical.competition.EllipticalCompetitionFragment;
import com.jalmezo.sport.ui.main.elliptical.ease.EllipticalEaseFragment;
import com.jalmezo.sport.ui.main.elliptical.smart.EllipticalSmartFragment;
import com.jalmezo.sport.ui.main.elliptical.workout.EllipticalWorkoutFragment;
import com.jalmezo.sport.ui.main.rowing.competition.RowingCompetitionFragment;
import com.jalmezo.sport.ui.main.rowing.ease.RowingEaseFragment;
import com.jalmezo.sport.ui.main.rowing.liveaction.RowingLiveActionFragment;
import com.jalmezo.sport.ui.main.rowing.professional.ProfessionalPerspectiveFragment;
import com.jalmezo.sport.ui.main.rowing.workout.RowingWorkoutFragment;
import com.jalmezo.sport.ui.main.treadmill.competition.TreadmillCompetitionFragment;
import com.jalmezo.sport.ui.main.treadmill.ease.TreadmillEaseFragment;
import com.jalmezo.sport.ui.main.treadmill.workout.TreadmillWorkoutFragment;
import com.jalmezo.sport.ui.plan.AdjustPlanFragment;
import com.jalmezo.sport.ui.plan.CreatePlanFragment;
import com.jalmezo.sport.ui.plan.HistoryPlanFragment;
import com.jalmezo.sport.ui.plan.MineWeightActivity;
import com.jalmezo.sport.ui.plan.PlanDetailActivity;
import com.jalmezo.sport.ui.plan.PlanFragment;
import com.jalmezo.sport.ui.plan.StepFragment;
import com.jalmezo.sport.ui.plan.WeightRecordActivity;
import com.jalmezo.sport.ui.realscene.RealSceneListFragment;
import com.jalmezo.sport.ui.realscene.RealSceneLiveActionFragment;
import com.jalmezo.sport.ui.user.FollowerListActivity;
import com.jalmezo.sport.ui.user.SearchUserActivity;
import com.jalmezo.sport.ui.user.SettingActivity;
import com.jalmezo.sport.ui.user.SettingDetailsActivity;
import com.jalmezo.sport.ui.user.UserFragment;
import com.jalmezo.sport.ui.vm.RealSceneViewModel;
import com.jalmezo.sport.ui.workout.CreateWorkoutActivity;
import com.jalmezo.sport.ui.workout.WorkoutDetailActivity;
import com.jalmezo.sport.ui.workout.WorkoutListDetailActivity;
import com.jalmezo.sport.ui.workout.WorkoutListFragment;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import k.a.a.a.user.DeviceSettingAdapter;
import k.a.a.a.user.FollowerAdapter;
import k.a.a.a.user.SettingDetailAdapter;
import k.a.a.a.user.SportDayAdapter;
import app.viewmodel.factory.CompetitionViewModelFactory;
import app.viewmodel.factory.CourseViewModelFactory;
import app.viewmodel.factory.PersonalViewModelFactory;
import app.viewmodel.factory.PlanViewModelFactory;
import app.viewmodel.factory.SportViewModelFactory;
import app.viewmodel.factory.UserViewModelFactory;
import app.viewmodel.factory.WorkoutViewModelFactory;
import app.inject.sport.main.MainFragment;
import com.jalmezo.sport.ui.plan.AdjustHeightWeightFragment;
import app.sport.plan.HistoryPlanAdapter;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Singleton-scoped bindings live in volatile Object fields that start as a MemoizedSentinel and
 * are swapped for the real object the first time their private accessor runs. Provider fields
 * start as null and are filled by their accessor. Inner component classes are non-static so they
 * can call this instance's accessors and share its cached objects.
 */
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  /**
   * Module of the device-manager package; one of three unrelated types that share the simple name
   * ApplicationModule, told apart here only by their package.
   */
  private final com.garvefen.devicemanager.di.module.ApplicationModule deviceApplicationModule;

  private final ImModule imModule;

  /**
   * The app's own module, whose provideRetrofit supplies the single Retrofit instance that all
   * eleven network service accessors build on.
   */
  private final ApplicationModule applicationModule;

  /**
   * Supplies the Application object used when ViewModel factories are assembled for activities and
   * fragments; it is the one module the Builder will not create by default.
   */
  private final ApplicationContextModule applicationContextModule;

  private final UserModule userModule;

  private final com.garvefen.result.di.module.ApplicationModule resultApplicationModule;

  /**
   * Holds the sentinel until retrofit() first runs, then the Retrofit instance for the life of
   * this component.
   */
  private volatile Object retrofit = new MemoizedSentinel();

  /**
   * Each of the service fields from here through tokenService follows the same rule as retrofit:
   * sentinel first, then one cached service created from the shared Retrofit.
   */
  private volatile Object personalService = new MemoizedSentinel();

  private volatile Object competitionService = new MemoizedSentinel();

  private volatile Object courseService = new MemoizedSentinel();

  private volatile Object deviceNetService = new MemoizedSentinel();

  private volatile Object messageService = new MemoizedSentinel();

  private volatile Object loginService = new MemoizedSentinel();

  private volatile Object planService = new MemoizedSentinel();

  private volatile Object sportDataService = new MemoizedSentinel();

  private volatile Object sportService = new MemoizedSentinel();

  private volatile Object userService = new MemoizedSentinel();

  private volatile Object tokenService = new MemoizedSentinel();

  /**
   * Cached ServiceManager; it wraps the cached SportService, so building it also builds that
   * service if it does not exist yet.
   */
  private volatile Object serviceManager = new MemoizedSentinel();

  /**
   * Cached Room database; unlike the fields above it does not depend on Retrofit.
   */
  private volatile Object sportDatabase = new MemoizedSentinel();

  /**
   * Null until competitionServiceProvider() first runs. This field and the four below are written
   * without locking, so two threads calling the accessor at once may each make a
   * SwitchingProvider, and both would delegate to the same memoized service method.
   */
  private volatile Provider<CompetitionService> competitionSServiceProvider;

  private volatile Provider<MessageService> messageServiceProvider;

  private volatile Provider<LoginService> loginServiceProvider;

  private volatile Provider<PersonalService> personalServiceProvider;

  /**
   * Holds the SportService provider that sportServiceProvider() creates with switch id 4.
   */
  private volatile Provider<SportService> provideApiServiceProvider;

  /**
   * Only stores the modules; no service, database or provider is created here, all of that waits
   * for the first request.
   */
  private DaggerApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      com.garvefen.devicemanager.di.module.ApplicationModule deviceApplicationModuleParam,
      ApplicationModule applicationModuleParam,
      com.garvefen.result.di.module.ApplicationModule resultApplicationModuleParam,
      ImModule imModuleParam,
      UserModule userModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.deviceApplicationModule = deviceApplicationModuleParam;
    this.imModule = imModuleParam;
    this.userModule = userModuleParam;
    this.resultApplicationModule = resultApplicationModuleParam;
  }

  /**
   * Entry point for building the component; see Builder.build() for which modules are required.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The App instance gets no fields set here; the method body is empty.
   */
  @Override
  public void injectApp(App arg0) {

  }

  /**
   * Returns a new builder on each call, so each retained scope gets its own ActivityRetainedCImpl
   * and its own lifecycle object.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * Returns a new builder on each call; the caller must pass the Service to it before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Double-checked lazy creation. The volatile field is read once; if it still holds the sentinel,
   * the thread locks on that sentinel object, which every thread sees until it is replaced, and
   * reads again. Example: threads A and B both see the sentinel, A gets the lock, builds Retrofit
   * and stores it; B then gets the lock, reads the stored Retrofit on the second check and skips
   * building, so only one Retrofit ever exists.
   */
  private Retrofit retrofit() {
    Object local = retrofit;
    // Fast path: once the field holds a Retrofit, no lock is taken at all.
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofit;
        if (local instanceof MemoizedSentinel) {
          local = ApplicationModule_ProvideRetrofitFactory.provideRetrofit(applicationModule);
          // DoubleCheck.reentrantCheck throws IllegalStateException if building the value called
          // back into this accessor and stored a different object, which catches a dependency
          // cycle instead of keeping two instances.
          DoubleCheck.reentrantCheck(retrofit, local);
          // Written last, so other threads see either the sentinel or the finished Retrofit, never
          // a partial state.
          retrofit = local;
        }
      }
    }
    // The cast is valid because the field holds only the sentinel or a value this method stored.
    return (Retrofit) local;
  }

  /**
   * Creates the service through Retrofit's create(), which returns an implementation of the
   * interface. The call to retrofit() happens while this service's sentinel lock is held, so the
   * first use of any service can also build Retrofit on the same thread.
   */
  private CourseService courseService() {
    Object local = courseService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = courseService;
        if (local instanceof MemoizedSentinel) {
          // Locks nest in the order service sentinel, then Retrofit sentinel; the Retrofit
          // accessor never calls back into a service accessor.
          local = retrofit().create(CourseService.class);
          DoubleCheck.reentrantCheck(courseService, local);
          courseService = local;
        }
      }
    }
    return (CourseService) local;
  }

  /**
   * Same pattern as courseService(); the result is injected straight into SettingActivity and also
   * handed out through the provider with id 3.
   */
  private PersonalService personalService() {
    Object local = personalService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = personalService;
        if (local instanceof MemoizedSentinel) {
          local = retrofit().create(PersonalService.class);
          DoubleCheck.reentrantCheck(personalService, local);
          personalService = local;
        }
      }
    }
    return (PersonalService) local;
  }

  /**
   * Same pattern; reached from view models only through the provider with id 0, so it is built
   * when a CompetitionViewModelFactory first calls get().
   */
  private CompetitionService competitionService() {
    Object local = competitionService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = competitionService;
        if (local instanceof MemoizedSentinel) {
          local = retrofit().create(CompetitionService.class);
          DoubleCheck.reentrantCheck(competitionService, local);
          competitionService = local;
        }
      }
    }
    return (CompetitionService) local;
  }

  /**
   * Unlike the services made with retrofit().create(...) directly, this one is obtained from the
   * device module's factory method, which receives the shared Retrofit as an argument.
   */
  private DeviceNetService deviceNetService() {
    Object local = deviceNetService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = deviceNetService;
        if (local instanceof MemoizedSentinel) {
          local = ApplicationModule_ProvideDeviceServiceFactory.provideDeviceService(deviceApplicationModule, retrofit());
          DoubleCheck.reentrantCheck(deviceNetService, local);
          deviceNetService = local;
        }
      }
    }
    return (DeviceNetService) local;
  }

  /**
   * Built by the ImModule factory from the shared Retrofit; ViewModel code reaches it through the
   * provider with id 1.
   */
  private MessageService messageService() {
    Object local = messageService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = messageService;
        if (local instanceof MemoizedSentinel) {
          local = ImModule_MessageServiceFactory.messageService(imModule, retrofit());
          DoubleCheck.reentrantCheck(messageService, local);
          messageService = local;
        }
      }
    }
    return (MessageService) local;
  }

  /**
   * Built by the UserModule factory from the shared Retrofit and reached through the provider with
   * id 2.
   */
  private LoginService loginService() {
    Object local = loginService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = loginService;
        if (local instanceof MemoizedSentinel) {
          local = UserModule_LoginServiceFactory.loginService(userModule, retrofit());
          DoubleCheck.reentrantCheck(loginService, local);
          loginService = local;
        }
      }
    }
    return (LoginService) local;
  }

  /**
   * Same pattern; each PlanRepository made by the activity component wraps this one cached
   * PlanService.
   */
  private PlanService planService() {
    Object local = planService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = planService;
        if (local instanceof MemoizedSentinel) {
          local = retrofit().create(PlanService.class);
          DoubleCheck.reentrantCheck(planService, local);
          planService = local;
        }
      }
    }
    return (PlanService) local;
  }

  /**
   * Built by the result module's factory method from the shared Retrofit; every
   * SportDataRepository wraps this one instance.
   */
  private SportDataService sportDataService() {
    Object local = sportDataService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sportDataService;
        if (local instanceof MemoizedSentinel) {
          local = ApplicationModule_GetSportDataServiceFactory.getSportDataService(resultApplicationModule, retrofit());
          DoubleCheck.reentrantCheck(sportDataService, local);
          sportDataService = local;
        }
      }
    }
    return (SportDataService) local;
  }

  /**
   * The most widely shared service: used directly by RealSceneViewModel and WorkoutRepository,
   * wrapped by ServiceManager, and handed out through the provider with id 4.
   */
  private SportService sportService() {
    Object local = sportService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sportService;
        if (local instanceof MemoizedSentinel) {
          local = retrofit().create(SportService.class);
          DoubleCheck.reentrantCheck(sportService, local);
          sportService = local;
        }
      }
    }
    return (SportService) local;
  }

  /**
   * Same pattern; each UserRepository made by the activity component wraps this one cached
   * UserService.
   */
  private UserService userService() {
    Object local = userService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userService;
        if (local instanceof MemoizedSentinel) {
          local = retrofit().create(UserService.class);
          DoubleCheck.reentrantCheck(userService, local);
          userService = local;
        }
      }
    }
    return (UserService) local;
  }

  /**
   * Built by the UserModule factory from the shared Retrofit; each AppRepository wraps this one
   * instance.
   */
  private TokenService tokenService() {
    Object local = tokenService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = tokenService;
        if (local instanceof MemoizedSentinel) {
          local = UserModule_ProvideTokenServiceFactory.provideTokenService(userModule, retrofit());
          DoubleCheck.reentrantCheck(tokenService, local);
          tokenService = local;
        }
      }
    }
    return (TokenService) local;
  }

  /**
   * sportService() is called while this lock is held, so the first ServiceManager request can
   * create Retrofit, then SportService, then the manager, in that order on one thread.
   */
  private ServiceManager serviceManager() {
    Object local = serviceManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = serviceManager;
        if (local instanceof MemoizedSentinel) {
          SportService sportService = sportService();
          local = new ServiceManager(sportService);
          DoubleCheck.reentrantCheck(serviceManager, local);
          serviceManager = local;
        }
      }
    }
    return (ServiceManager) local;
  }

  /**
   * Builds the database named "sport" with the context returned by Utils.getApp() rather than the
   * ApplicationContextModule; the first WorkoutRepository request is what triggers this.
   */
  private SportDatabase sportDatabase() {
    Object local = sportDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sportDatabase;
        if (local instanceof MemoizedSentinel) {
          RoomDatabase.Builder<SportDatabase> databaseBuilder = Room.databaseBuilder(Utils.getApp(), SportDatabase.class, "sport");
          // With destructive fallback, Room drops and recreates the tables when the schema version
          // changes and no migration is registered, so locally stored workout rows are lost in
          // that case.
          databaseBuilder.fallbackToDestructiveMigration();
          local = databaseBuilder.build();
          DoubleCheck.reentrantCheck(sportDatabase, local);
          sportDatabase = local;
        }
      }
    }
    return (SportDatabase) local;
  }

  /**
   * Returns a provider whose get() calls competitionService(), so a ViewModel factory holding it
   * causes no Retrofit work until it actually asks for the service. The number passed to
   * SwitchingProvider must match its case 0.
   */
  @SuppressWarnings("unchecked")
  private Provider<CompetitionService> competitionServiceProvider() {
    Provider<CompetitionService> local = competitionSServiceProvider;
    if (local == null) {
      local = new SwitchingProvider<>(0);
      competitionSServiceProvider = local;
    }
    return (Provider<CompetitionService>) local;
  }

  /**
   * Provider with switch id 1; every get() returns the single cached MessageService.
   */
  @SuppressWarnings("unchecked")
  private Provider<MessageService> messageServiceProvider() {
    Provider<MessageService> local = messageServiceProvider;
    if (local == null) {
      local = new SwitchingProvider<>(1);
      messageServiceProvider = local;
    }
    return (Provider<MessageService>) local;
  }

  /**
   * Provider with switch id 2; every get() returns the single cached LoginService.
   */
  @SuppressWarnings("unchecked")
  private Provider<LoginService> loginServiceProvider() {
    Provider<LoginService> local = loginServiceProvider;
    if (local == null) {
      local = new SwitchingProvider<>(2);
      loginServiceProvider = local;
    }
    return (Provider<LoginService>) local;
  }

  /**
   * Provider with switch id 3; every get() returns the same PersonalService that SettingActivity
   * receives directly.
   */
  @SuppressWarnings("unchecked")
  private Provider<PersonalService> personalServiceProvider() {
    Provider<PersonalService> local = personalServiceProvider;
    if (local == null) {
      local = new SwitchingProvider<>(3);
      personalServiceProvider = local;
    }
    return (Provider<PersonalService>) local;
  }

  /**
   * Provider with switch id 4, stored in provideApiServiceProvider; every get() returns the single
   * cached SportService.
   */
  @SuppressWarnings("unchecked")
  private Provider<SportService> sportServiceProvider() {
    Provider<SportService> local = provideApiServiceProvider;
    if (local == null) {
      local = new SwitchingProvider<>(4);
      provideApiServiceProvider = local;
    }
    return (Provider<SportService>) local;
  }

  /**
   * A service component takes exactly one input, the Service, which must be set before build().
   */
  public final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private Service service;

    private ServiceCBuilder() {
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // A null service fails here at once with NullPointerException rather than later in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Throws IllegalStateException if service(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Needs no inputs; each build() makes a fresh retained component.
   */
  public final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private ActivityRetainedCBuilder() {
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Declares no bindings of its own, so a service scope adds nothing beyond the singleton graph.
   */
  public final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {

    }
  }

  /**
   * One per retained activity scope; its only state is the lazily created lifecycle object.
   */
  public final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private volatile Object activityRetainedLifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl() {

    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Same double-checked pattern as the singleton accessors, but per retained component: repeated
     * calls on one instance return one lifecycle object, while separate retained components each
     * get their own.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object local = activityRetainedLifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = activityRetainedLifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(activityRetainedLifecycle, local);
            activityRetainedLifecycle = local;
          }
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    /**
     * Activity component builder; activity(...) must be called before build().
     */
    public final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
      private Activity activity;

      private ActivityCBuilder() {
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        // Rejects a null activity immediately with NullPointerException.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityComponent build() {
        // Throws IllegalStateException if no activity was set.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * A fresh instance is handed out from each getHiltInternalFactoryFactory call, and whoever
     * receives it must supply a SavedStateHandle before build().
     */
    public final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
      private SavedStateHandle savedStateHandle;

      private ViewModelCBuilder() {
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle fails here with NullPointerException.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelComponent build() {
        // Throws IllegalStateException if savedStateHandle(...) was never called.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(savedStateHandle);
      }
    }

    /**
     * Covers ViewModels created through the ViewModel component rather than through the activity's
     * assisted-factory map; its map has one entry, for RealSceneViewModel.
     */
    public final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
      private volatile Provider<RealSceneViewModel> realSceneViewModelProvider;

      private ViewModelCImpl(SavedStateHandle savedStateHandleParam) {

      }

      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The key string must equal the one entry returned by getViewModelKeys(), otherwise the
        // key set and this map disagree about which class names this component serves. The raw
        // Provider cast is needed because Provider<RealSceneViewModel> is not a subtype of
        // Provider<ViewModel>.
        return ImmutableMap.<String, Provider<ViewModel>>of("com.jalmezo.sport.ui.vm.RealSceneViewModel", ((Provider) real_SceneViewModelProvider()));
      }

      @SuppressWarnings("unchecked")
      private Provider<RealSceneViewModel> real_SceneViewModelProvider() {
        Provider<RealSceneViewModel> local = realSceneViewModelProvider;
        if (local == null) {
          local = new ViewModelSwitchingProvider<>(0);
          realSceneViewModelProvider = local;
        }
        return (Provider<RealSceneViewModel>) local;
      }

      /**
       * Each get() builds a new RealSceneViewModel, handing it the singleton SportService from the
       * outer component.
       */
      public final class ViewModelSwitchingProvider<T> implements Provider<T> {
        private ViewModelSwitchingProvider(int id) {
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          return (T) (new RealSceneViewModel(DaggerApp_HiltComponents_SingletonC.this.sportService()));
        }
      }
    }

    /**
     * One per activity. It caches provider objects in its fields, but repositories and ViewModel
     * factories from those providers are built anew on each get(); only the singleton services
     * under them are shared across activities.
     */
    public final class ActivityCImpl extends App_HiltComponents.ActivityC {
      private final Activity activity;

      private volatile Provider<CompetitionViewModelFactory> competitionViewModelFactoryProvider;

      private volatile Provider<CourseRepository> courseRepositoryProvider;

      private volatile Provider<CourseViewModelFactory> courseViewModelFactoryProvider;

      private volatile Provider<DeviceNetRepository> deviceNetRepositoryProvider;

      private volatile Provider<DeviceViewModel_AssistedFactory> deviceViewModel_AssistedFactoryProvider;

      private volatile Provider<MessageModel_AssistedFactory> messageModel_AssistedFactoryProvider;

      private volatile Provider<NewLoginViewModel_AssistedFactory> newLoginViewModel_AssistedFactoryProvider;

      private volatile Provider<PersonalViewModelFactory> personalViewModelFactoryProvider;

      private volatile Provider<PlanRepository> planRepositoryProvider;

      private volatile Provider<PlanViewModelFactory> planViewModelFactoryProvider;

      private volatile Provider<SportDataRepository> sportDataRepositoryProvider;

      private volatile Provider<SportDataViewModel_AssistedFactory> sportDataViewModel_AssistedFactoryProvider;

      private volatile Provider<SportViewModelFactory> sportViewModelFactoryProvider;

      private volatile Provider<UserRepository> userRepositoryProvider;

      private volatile Provider<UserViewModelFactory> userViewModelFactoryProvider;

      private volatile Provider<AppRepository> appRepositoryProvider;

      private volatile Provider<WelcomeViewModel_AssistedFactory> welcomeViewModel_AssistedFactoryProvider;

      private volatile Provider<WorkoutRepository> workoutRepositoryProvider;

      private volatile Provider<WorkoutViewModelFactory> workoutViewModelFactoryProvider;

      /**
       * The stored activity is what getViewModelFactories() uses as the owner of the saved state
       * and the source of intent extras.
       */
      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;
      }

      /**
       * This inject method and the other empty ones down to injectCourseVideoActivity set nothing
       * on the activity passed in.
       */
      @Override
      public void injectWelcomeActivity(WelcomeActivity arg0) {

      }

      @Override
      public void injectSportDataActivity(SportDataActivity arg0) {

      }

      @Override
      public void injectMineWeightActivity(MineWeightActivity arg0) {

      }

      @Override
      public void injectWeightRecordActivity(WeightRecordActivity arg0) {

      }

      @Override
      public void injectGameDetailActivity(GameDetailActivity arg0) {

      }

      @Override
      public void injectSportGamePlayActivity(SportGamePlayActivity arg0) {

      }

      @Override
      public void injectActivateDeviceActivity(ActivateDeviceActivity arg0) {

      }

      @Override
      public void injectManagerBleActivity(ManagerBleActivity arg0) {

      }

      @Override
      public void injectMyFitnessDeviceActivity(MyFitnessDeviceActivity arg0) {

      }

      @Override
      public void injectDeepLinkActivity(DeepLinkActivity arg0) {

      }

      @Override
      public void injectCreateWorkoutActivity(CreateWorkoutActivity arg0) {

      }

      @Override
      public void injectWorkoutListDetailActivity(WorkoutListDetailActivity arg0) {

      }

      @Override
      public void injectWorkoutDetailActivity(WorkoutDetailActivity arg0) {

      }

      @Override
      public void injectSportActivity(SportActivity arg0) {

      }

      @Override
      public void injectSearchUserActivity(SearchUserActivity arg0) {

      }

      @Override
      public void injectCompetitionRoomActivity(CompetitionRoomActivity arg0) {

      }

      @Override
      public void injectCreateRoomActivity(CreateRoomActivity arg0) {

      }

      @Override
      public void injectFriendsListActivity(FriendsListActivity arg0) {

      }

      @Override
      public void injectCourseDetailsActivity(CourseDetailsActivity arg0) {

      }

      @Override
      public void injectCourseVideoActivity(CourseVideoActivity arg0) {

      }

      /**
       * Each PlanDetailActivity gets its own new SportDayAdapter; nothing is shared between
       * activities.
       */
      @Override
      public void injectPlanDetailActivity(PlanDetailActivity arg1) {
        arg1.calendarHelper = new SportDayAdapter();
      }

      /**
       * A new SettingDetailAdapter per activity instance.
       */
      @Override
      public void injectSettingDetailsActivity(SettingDetailsActivity arg1) {
        arg1.adapter = new SettingDetailAdapter();
      }

      /**
       * The adapter is new per activity, while personalService is the singleton instance, so the
       * first SettingActivity injected may also trigger creation of Retrofit on the calling
       * thread.
       */
      @Override
      public void injectSettingActivity(SettingActivity arg1) {
        arg1.adapter = new DeviceSettingAdapter();
        arg1.personalService = DaggerApp_HiltComponents_SingletonC.this.personalService();
      }

      /**
       * A new FollowerAdapter per activity instance.
       */
      @Override
      public void injectFollowerListActivity(FollowerListActivity arg1) {
        arg1.adapter = new FollowerAdapter();
      }

      /**
       * MainActivity receives no fields from this component.
       */
      @Override
      public void injectMainActivity(MainActivity arg0) {

      }

      /**
       * Fragment components made here are inner instances of this activity component, so they
       * share its cached providers and its activity.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * New builder per call; the view must be set before build().
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Assembles, on each call, everything the Hilt lifecycle code needs to create ViewModels for
       * this activity: the Application, the set of class names served by the ViewModel component,
       * a fresh ViewModelCBuilder, and the activity-level factory set. The fragment factory set is
       * empty here because no fragment is involved at activity level.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.this.applicationContextModule);
        Set<String> keys = getViewModelKeys();
        ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder();
        Set<ViewModelProvider.Factory> activityFactories = getViewModelFactories();
        Set<ViewModelProvider.Factory> fragmentFactories = ImmutableSet.<ViewModelProvider.Factory>of();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, viewModelCBuilder, activityFactories, fragmentFactories);
      }

      /**
       * The ids 0 to 18 passed by this accessor and the ones below must match the case labels in
       * ActivitySwitchingProvider.get(); changing one without the other makes get() build the
       * wrong type or throw AssertionError.
       */
      @SuppressWarnings("unchecked")
      private Provider<CompetitionViewModelFactory> competitionViewModelFactoryProvider() {
        Provider<CompetitionViewModelFactory> local = competitionViewModelFactoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(0);
          competitionViewModelFactoryProvider = local;
        }
        return (Provider<CompetitionViewModelFactory>) local;
      }

      /**
       * id 1: the factory it yields receives a CourseRepository provider (id 2), not a repository,
       * so repository creation is deferred to the factory.
       */
      @SuppressWarnings("unchecked")
      private Provider<CourseViewModelFactory> courseViewModelFactoryProvider() {
        Provider<CourseViewModelFactory> local = courseViewModelFactoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(1);
          courseViewModelFactoryProvider = local;
        }
        return (Provider<CourseViewModelFactory>) local;
      }

      /**
       * id 2: each get() makes a new CourseRepository around the one cached CourseService.
       */
      @SuppressWarnings("unchecked")
      private Provider<CourseRepository> courseRepositoryProvider() {
        Provider<CourseRepository> local = courseRepositoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(2);
          courseRepositoryProvider = local;
        }
        return (Provider<CourseRepository>) local;
      }

      /**
       * id 3: the assisted factory receives the DeviceNetRepository provider (id 4), so the
       * repository and, on first use, the device service are built only when that factory asks.
       */
      @SuppressWarnings("unchecked")
      private Provider<DeviceViewModel_AssistedFactory> deviceViewModel_AssistedFactoryProvider() {
        Provider<DeviceViewModel_AssistedFactory> local = deviceViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(3);
          deviceViewModel_AssistedFactoryProvider = local;
        }
        return (Provider<DeviceViewModel_AssistedFactory>) local;
      }

      /**
       * id 4: each get() makes a new DeviceNetRepository around the singleton DeviceNetService.
       */
      @SuppressWarnings("unchecked")
      private Provider<DeviceNetRepository> deviceNetRepositoryProvider() {
        Provider<DeviceNetRepository> local = deviceNetRepositoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(4);
          deviceNetRepositoryProvider = local;
        }
        return (Provider<DeviceNetRepository>) local;
      }

      /**
       * id 5: unlike the repository-backed factories, this one receives the singleton-level
       * MessageService provider directly.
       */
      @SuppressWarnings("unchecked")
      private Provider<MessageModel_AssistedFactory> messageModel_AssistedFactoryProvider() {
        Provider<MessageModel_AssistedFactory> local = messageModel_AssistedFactoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(5);
          messageModel_AssistedFactoryProvider = local;
        }
        return (Provider<MessageModel_AssistedFactory>) local;
      }

      /**
       * id 6: the assisted factory receives the singleton-level LoginService provider.
       */
      @SuppressWarnings("unchecked")
      private Provider<NewLoginViewModel_AssistedFactory> newLoginViewModel_AssistedFactoryProvider(
          ) {
        Provider<NewLoginViewModel_AssistedFactory> local = newLoginViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(6);
          newLoginViewModel_AssistedFactoryProvider = local;
        }
        return (Provider<NewLoginViewModel_AssistedFactory>) local;
      }

      /**
       * id 7: the factory receives the singleton PersonalService provider.
       */
      @SuppressWarnings("unchecked")
      private Provider<PersonalViewModelFactory> personalViewModelFactoryProvider() {
        Provider<PersonalViewModelFactory> local = personalViewModelFactoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(7);
          personalViewModelFactoryProvider = local;
        }
        return (Provider<PersonalViewModelFactory>) local;
      }

      /**
       * id 8: the factory receives the PlanRepository provider with id 9.
       */
      @SuppressWarnings("unchecked")
      private Provider<PlanViewModelFactory> planViewModelFactoryProvider() {
        Provider<PlanViewModelFactory> local = planViewModelFactoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(8);
          planViewModelFactoryProvider = local;
        }
        return (Provider<PlanViewModelFactory>) local;
      }

      /**
       * id 9: each get() makes a new PlanRepository around the cached PlanService.
       */
      @SuppressWarnings("unchecked")
      private Provider<PlanRepository> planRepositoryProvider() {
        Provider<PlanRepository> local = planRepositoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(9);
          planRepositoryProvider = local;
        }
        return (Provider<PlanRepository>) local;
      }

      /**
       * id 10: the assisted factory receives the SportDataRepository provider with id 11.
       */
      @SuppressWarnings("unchecked")
      private Provider<SportDataViewModel_AssistedFactory> sportDataViewModel_AssistedFactoryProvider(
          ) {
        Provider<SportDataViewModel_AssistedFactory> local = sportDataViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(10);
          sportDataViewModel_AssistedFactoryProvider = local;
        }
        return (Provider<SportDataViewModel_AssistedFactory>) local;
      }

      /**
       * id 11: each get() makes a new SportDataRepository around the cached SportDataService.
       */
      @SuppressWarnings("unchecked")
      private Provider<SportDataRepository> sportDataRepositoryProvider() {
        Provider<SportDataRepository> local = sportDataRepositoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(11);
          sportDataRepositoryProvider = local;
        }
        return (Provider<SportDataRepository>) local;
      }

      /**
       * id 12: the factory receives the singleton SportService provider.
       */
      @SuppressWarnings("unchecked")
      private Provider<SportViewModelFactory> sportViewModelFactoryProvider() {
        Provider<SportViewModelFactory> local = sportViewModelFactoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(12);
          sportViewModelFactoryProvider = local;
        }
        return (Provider<SportViewModelFactory>) local;
      }

      /**
       * id 13: the factory receives the UserRepository provider with id 14.
       */
      @SuppressWarnings("unchecked")
      private Provider<UserViewModelFactory> userViewModelFactoryProvider() {
        Provider<UserViewModelFactory> local = userViewModelFactoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(13);
          userViewModelFactoryProvider = local;
        }
        return (Provider<UserViewModelFactory>) local;
      }

      /**
       * id 14: each get() makes a new UserRepository around the cached UserService.
       */
      @SuppressWarnings("unchecked")
      private Provider<UserRepository> userRepositoryProvider() {
        Provider<UserRepository> local = userRepositoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(14);
          userRepositoryProvider = local;
        }
        return (Provider<UserRepository>) local;
      }

      /**
       * id 15: the assisted factory receives the AppRepository provider with id 16.
       */
      @SuppressWarnings("unchecked")
      private Provider<WelcomeViewModel_AssistedFactory> welcomeViewModel_AssistedFactoryProvider(
          ) {
        Provider<WelcomeViewModel_AssistedFactory> local = welcomeViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(15);
          welcomeViewModel_AssistedFactoryProvider = local;
        }
        return (Provider<WelcomeViewModel_AssistedFactory>) local;
      }

      /**
       * id 16: each get() makes a new AppRepository around the cached TokenService.
       */
      @SuppressWarnings("unchecked")
      private Provider<AppRepository> appRepositoryProvider() {
        Provider<AppRepository> local = appRepositoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(16);
          appRepositoryProvider = local;
        }
        return (Provider<AppRepository>) local;
      }

      /**
       * id 17: the factory receives the WorkoutRepository provider with id 18, the most expensive
       * binding in the graph.
       */
      @SuppressWarnings("unchecked")
      private Provider<WorkoutViewModelFactory> workoutViewModelFactoryProvider() {
        Provider<WorkoutViewModelFactory> local = workoutViewModelFactoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(17);
          workoutViewModelFactoryProvider = local;
        }
        return (Provider<WorkoutViewModelFactory>) local;
      }

      /**
       * id 18: each get() builds a WorkoutRepository from three shared singletons; see case 18 of
       * ActivitySwitchingProvider.
       */
      @SuppressWarnings("unchecked")
      private Provider<WorkoutRepository> workoutRepositoryProvider() {
        Provider<WorkoutRepository> local = workoutRepositoryProvider;
        if (local == null) {
          local = new ActivitySwitchingProvider<>(18);
          workoutRepositoryProvider = local;
        }
        return (Provider<WorkoutRepository>) local;
      }

      /**
       * Returns a one-element set holding a HiltViewModelFactory for this activity. That factory
       * looks up the requested ViewModel's class name in the map from viewModelProviders() and,
       * for names it does not hold, falls back to the SavedStateViewModelFactory built from the
       * same activity and extras.
       */
      private Set<ViewModelProvider.Factory> getViewModelFactories() {
        Activity activity = this.activity;
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.this.applicationContextModule);
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> map = viewModelProviders();
        // The cast throws ClassCastException if the activity is not a ComponentActivity; the
        // saved-state factories need it as their SavedStateRegistryOwner.
        ComponentActivity componentActivity = (ComponentActivity) activity;
        Bundle extras;
        // An activity with no intent yields null extras, which both factories accept as having no
        // default arguments; with an intent, its extras bundle (possibly null itself) becomes the
        // default state.
        if (activity.getIntent() != null) {
          extras = activity.getIntent().getExtras();
        } else {
          extras = null;
        }
        SavedStateViewModelFactory factory = new SavedStateViewModelFactory(application, componentActivity, extras);
        HiltViewModelFactory savedStateFactory = new HiltViewModelFactory(componentActivity, extras, factory, map);
        return ImmutableSet.<ViewModelProvider.Factory>of(savedStateFactory);
      }

      @SuppressWarnings({"unchecked", "rawtypes"})
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelProviders() {
        // The expected size of 12 matches the twelve put calls below. Keys are fully qualified
        // ViewModel class names, so renaming or moving a ViewModel class requires changing its
        // key, or the lookup misses and falls through to the default factory. Guava's build()
        // throws IllegalArgumentException if a key is put twice.
        ImmutableMap.Builder<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> builder = ImmutableMap.builderWithExpectedSize(12);
        // Raw casts are needed because each concrete provider type is not a subtype of
        // Provider<ViewModelAssistedFactory<? extends ViewModel>>. The provider objects are the
        // cached fields, so building this map again reuses them.
        builder.put("com.jalmezo.sport.ui.vm.CompetitionViewModel", ((Provider) competitionViewModelFactoryProvider()));
        builder.put("com.jalmezo.sport.ui.vm.CourseViewModel", ((Provider) courseViewModelFactoryProvider()));
        builder.put("com.garvefen.devicemanager.vm.DeviceViewModel", ((Provider) deviceViewModel_AssistedFactoryProvider()));
        builder.put("com.garvefen.message.data.MessageModel", ((Provider) messageModel_AssistedFactoryProvider()));
        builder.put("com.garvefen.user.di.module.NewLoginViewModel", ((Provider) newLoginViewModel_AssistedFactoryProvider()));
        builder.put("com.jalmezo.sport.ui.vm.PersonalViewModel", ((Provider) personalViewModelFactoryProvider()));
        builder.put("com.jalmezo.sport.ui.vm.PlanViewModel", ((Provider) planViewModelFactoryProvider()));
        builder.put("com.garvefen.result.sportdata.SportDataViewModel", ((Provider) sportDataViewModel_AssistedFactoryProvider()));
        builder.put("com.jalmezo.sport.ui.vm.SportViewModel", ((Provider) sportViewModelFactoryProvider()));
        builder.put("com.jalmezo.sport.ui.vm.UserViewModel", ((Provider) userViewModelFactoryProvider()));
        builder.put("com.garvefen.user.ui.WelcomeViewModel", ((Provider) welcomeViewModel_AssistedFactoryProvider()));
        builder.put("com.jalmezo.sport.ui.vm.WorkoutViewModel", ((Provider) workoutViewModelFactoryProvider()));
        return builder.build();
      }

      /**
       * Class names in this set are created through the ViewModel component from ViewModelCBuilder
       * rather than through the assisted-factory map; it must stay in step with the key in
       * ViewModelCImpl.getHiltViewModelMap().
       */
      private Set<String> getViewModelKeys() {
        return ImmutableSet.of("com.jalmezo.sport.ui.vm.RealSceneViewModel");
      }

      /**
       * View component builder; the View must be supplied before build().
       */
      public final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
        private View view;

        private ViewCBuilder() {
        }

        @Override
        public ViewComponentBuilder view(View view) {
          // Rejects a null view immediately with NullPointerException.
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ViewComponent build() {
          // Throws IllegalStateException if view(...) was never called.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Declares no bindings of its own; a view scope adds nothing beyond the activity graph.
       */
      public final class ViewCImpl extends App_HiltComponents.ViewC {
        private ViewCImpl(View viewParam) {

        }
      }

      /**
       * Fragment component builder; fragment(...) must be called before build().
       */
      public final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        private FragmentCBuilder() {
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          // A null fragment fails here with NullPointerException.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          // Throws IllegalStateException when no fragment was set.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * One per fragment, nested in the activity component, so it reaches the activity's providers
       * and the singleton services.
       */
      public final class FragmentCImpl extends App_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        /**
         * Same assembly as the activity version, but the fragment set is no longer empty: it holds
         * a HiltViewModelFactory scoped to this fragment and its arguments, while the activity set
         * is still built so activity-scoped lookups remain possible from the fragment.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.this.applicationContextModule);
          Set<String> keys = getViewModelKeys();
          ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder();
          Set<ViewModelProvider.Factory> activityFactories = getViewModelFactories();
          Fragment fragment = this.fragment;
          Application fragmentApplication = ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.this.applicationContextModule);
          Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> map = viewModelProviders();
          // Fragment.getArguments() returns null when no arguments were set, and the factories
          // below then start without default state.
          Bundle arguments = fragment.getArguments();
          SavedStateViewModelFactory factory = new SavedStateViewModelFactory(fragmentApplication, fragment, arguments);
          // Shares the same class-name map as the activity factory, so one ViewModel class
          // resolves to the same assisted factory at either level; only the owner and default
          // arguments differ.
          HiltViewModelFactory savedStateFactory = new HiltViewModelFactory(fragment, arguments, factory, map);
          Set<ViewModelProvider.Factory> fragmentFactories = ImmutableSet.<ViewModelProvider.Factory>of(savedStateFactory);
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, viewModelCBuilder, activityFactories, fragmentFactories);
        }

        /**
         * Each HistoryPlanFragment gets a new HistoryPlanAdapter on injection.
         */
        @Override
        public void injectHistoryPlanFragment(HistoryPlanFragment fragment) {
          fragment.adapter = new HistoryPlanAdapter();
        }

        /**
         * Each UserFragment gets its own new SportDayAdapter, separate from the one given to
         * PlanDetailActivity.
         */
        @Override
        public void injectUserFragment(UserFragment fragment) {
          fragment.sportDayAdapter = new SportDayAdapter();
        }

        /**
         * New builder per call; the View must be set before build().
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * This method and the other empty inject methods through injectWorkoutListFragment set
         * nothing on the fragment passed in.
         */
        @Override
        public void injectAdjustHeightWeightFragment(AdjustHeightWeightFragment fragment) {

        }

        @Override
        public void injectAdjustPlanFragment(AdjustPlanFragment fragment) {

        }

        @Override
        public void injectBaseCompetitionFragment(BaseCompetitionFragment fragment) {

        }

        @Override
        public void injectBaseSportModeFragment(BaseSportModeFragment fragment) {

        }

        @Override
        public void injectBikeCompetitionFragment(BikeCompetitionFragment fragment) {

        }

        @Override
        public void injectBikeEaseFragment(BikeEaseFragment fragment) {

        }

        @Override
        public void injectBikeSmartFragment(BikeSmartFragment fragment) {

        }

        @Override
        public void injectBikeWorkoutFragment(BikeWorkoutFragment fragment) {

        }

        @Override
        public void injectBuddyFragment(BuddyFragment fragment) {

        }

        @Override
        public void injectCompetitionListFragment(CompetitionListFragment fragment) {

        }

        @Override
        public void injectCourseFragment(CourseFragment fragment) {

        }

        @Override
        public void injectCreatePlanFragment(CreatePlanFragment fragment) {

        }

        @Override
        public void injectEaseMainFragment(EaseMainFragment fragment) {

        }

        @Override
        public void injectEllipticalCompetitionFragment(EllipticalCompetitionFragment fragment) {

        }

        @Override
        public void injectEllipticalEaseFragment(EllipticalEaseFragment fragment) {

        }

        @Override
        public void injectEllipticalSmartFragment(EllipticalSmartFragment fragment) {

        }

        @Override
        public void injectEllipticalWorkoutFragment(EllipticalWorkoutFragment fragment) {

        }

        @Override
        public void injectGameListFragment(GameListFragment fragment) {

        }

        @Override
        public void injectMainFragment(MainFragment fragment) {

        }

        @Override
        public void injectNewSignFragment(NewSignFragment fragment) {

        }

        @Override
        public void injectPersonalInformationDialog(PersonalInformationDialog dialog) {

        }

        @Override
        public void injectPlanFragment(PlanFragment fragment) {

        }

        @Override
        public void injectProfessionalPerspectiveFragment(ProfessionalPerspectiveFragment fragment) {

        }

        @Override
        public void injectRealSceneListFragment(RealSceneListFragment fragment) {

        }

        @Override
        public void injectRealSceneLiveActionFragment(RealSceneLiveActionFragment fragment) {

        }

        @Override
        public void injectRowingCompetitionFragment(RowingCompetitionFragment fragment) {

        }

        @Override
        public void injectRowingEaseFragment(RowingEaseFragment fragment) {

        }

        @Override
        public void injectRowingLiveActionFragment(RowingLiveActionFragment fragment) {

        }

        @Override
        public void injectRowingWorkoutFragment(RowingWorkoutFragment fragment) {

        }

        @Override
        public void injectShadowPlayerFragment(ShadowPlayerFragment fragment) {

        }

        @Override
        public void injectSignFragment(SignFragment fragment) {

        }

        @Override
        public void injectStepFragment(StepFragment fragment) {

        }

        @Override
        public void injectTreadmillCompetitionFragment(TreadmillCompetitionFragment fragment) {

        }

        @Override
        public void injectTreadmillEaseFragment(TreadmillEaseFragment fragment) {

        }

        @Override
        public void injectTreadmillWorkoutFragment(TreadmillWorkoutFragment fragment) {

        }

        @Override
        public void injectWorkoutListFragment(WorkoutListFragment fragment) {

        }

        /**
         * Declares no bindings; exists so views attached to a fragment have a component of their
         * own.
         */
        public final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View viewParam) {

          }
        }

        /**
         * The view(...) call must come before build(); the order of the two methods in the class
         * does not matter.
         */
        public final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          private ViewWithFragmentCBuilder() {
          }

          @Override
          public ViewWithFragmentComponent build() {
            // Throws IllegalStateException if view(...) was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }

          @Override
          public ViewWithFragmentComponentBuilder view(View view) {
            // Rejects a null view at once with NullPointerException.
            this.view = Preconditions.checkNotNull(view);
            return this;
          }
        }
      }

      /**
       * The id fixed at construction selects which binding get() builds. No result is cached: each
       * get() constructs a new factory or repository, while the services passed into them come
       * from the outer component's memoized accessors. Example:
       * courseViewModelFactoryProvider().get() yields a new CourseViewModelFactory holding the
       * id-2 provider; each get() on that provider yields a new CourseRepository around the single
       * cached CourseService.
       */
      public final class ActivitySwitchingProvider<T> implements Provider<T> {
        private final int id;

        private ActivitySwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // CompetitionViewModelFactory
            {
              // Passes a provider rather than the service, so CompetitionService and, if needed,
              // Retrofit are created only when the factory first calls get().
              return (T) (new CompetitionViewModelFactory(DaggerApp_HiltComponents_SingletonC.this.competitionServiceProvider()));
            }

            case 1: // CourseViewModelFactory
            {
              return (T) (new CourseViewModelFactory(ActivityCImpl.this.courseRepositoryProvider()));
            }

            case 2: // com.jalmezo.sport.data.repository.CourseRepository
            {
              return (T) (new CourseRepository(DaggerApp_HiltComponents_SingletonC.this.courseService()));
            }

            case 3: // com.garvefen.devicemanager.vm.DeviceViewModel_AssistedFactory
            {
              // The device ViewModel factory and its repository form a two-step chain: the factory
              // gets provider id 4, which in turn asks the singleton for DeviceNetService.
              return (T) (DeviceViewModel_AssistedFactory_Factory.newInstance(ActivityCImpl.this.deviceNetRepositoryProvider()));
            }

            case 4: // com.garvefen.devicemanager.data.repository.DeviceNetRepository
            {
              return (T) (new DeviceNetRepository(DaggerApp_HiltComponents_SingletonC.this.deviceNetService()));
            }

            case 5: // com.garvefen.message.data.MessageModel_AssistedFactory
            {
              // Receives the singleton-level provider, so every MessageService it hands out is the
              // same cached instance.
              return (T) (MessageModel_AssistedFactory_Factory.newInstance(DaggerApp_HiltComponents_SingletonC.this.messageServiceProvider()));
            }

            case 6: // com.garvefen.user.di.module.NewLoginViewModel_AssistedFactory
            {
              // Same shape as case 5, backed by the singleton LoginService.
              return (T) (NewLoginViewModel_AssistedFactory_Factory.newInstance(DaggerApp_HiltComponents_SingletonC.this.loginServiceProvider()));
            }

            case 7: // PersonalViewModelFactory
            {
              return (T) (new PersonalViewModelFactory(DaggerApp_HiltComponents_SingletonC.this.personalServiceProvider()));
            }

            case 8: // PlanViewModelFactory
            {
              return (T) (new PlanViewModelFactory(ActivityCImpl.this.planRepositoryProvider()));
            }

            case 9: // com.jalmezo.sport.data.repository.PlanRepository
            {
              return (T) (new PlanRepository(DaggerApp_HiltComponents_SingletonC.this.planService()));
            }

            case 10: // com.garvefen.result.sportdata.SportDataViewModel_AssistedFactory
            {
              return (T) (SportDataViewModel_AssistedFactory_Factory.newInstance(ActivityCImpl.this.sportDataRepositoryProvider()));
            }

            case 11: // com.garvefen.result.repository.SportDataRepository
            {
              return (T) (new SportDataRepository(DaggerApp_HiltComponents_SingletonC.this.sportDataService()));
            }

            case 12: // SportViewModelFactory
            {
              return (T) (new SportViewModelFactory(DaggerApp_HiltComponents_SingletonC.this.sportServiceProvider()));
            }

            case 13: // UserViewModelFactory
            {
              return (T) (new UserViewModelFactory(ActivityCImpl.this.userRepositoryProvider()));
            }

            case 14: // com.jalmezo.sport.data.repository.UserRepository
            {
              return (T) (new UserRepository(DaggerApp_HiltComponents_SingletonC.this.userService()));
            }

            case 15: // com.garvefen.user.ui.WelcomeViewModel_AssistedFactory
            {
              return (T) (WelcomeViewModel_AssistedFactory_Factory.newInstance(ActivityCImpl.this.appRepositoryProvider()));
            }

            case 16: // com.garvefen.user.data.repository.AppRepository
            {
              return (T) (new AppRepository(DaggerApp_HiltComponents_SingletonC.this.tokenService()));
            }

            case 17: // WorkoutViewModelFactory
            {
              return (T) (new WorkoutViewModelFactory(ActivityCImpl.this.workoutRepositoryProvider()));
            }

            case 18: // com.jalmezo.sport.data.repository.WorkoutRepository
            {
              // Java evaluates these arguments left to right, so a first call creates
              // SportService, then ServiceManager (which reuses that SportService), then the Room
              // database, all on the calling thread. The repository's direct SportService and the
              // one inside ServiceManager are the same instance.
              return (T) (new WorkoutRepository(DaggerApp_HiltComponents_SingletonC.this.sportService(), new WorkoutRemoteDataSource(DaggerApp_HiltComponents_SingletonC.this.serviceManager()), new WorkoutLocalDataSource(DaggerApp_HiltComponents_SingletonC.this.sportDatabase())));
            }

            // Reached only if an accessor passes an id outside 0 to 18; AssertionError carries the
            // bad id.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Provider used by the singleton component with ids 0 to 4. Unlike ActivitySwitchingProvider,
   * each case delegates to a memoized accessor, so repeated get() calls on one provider return the
   * same service instance.
   */
  public final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    private SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.garvefen.sport.ui.main.competition.service.CompetitionService
        {
          return (T) (DaggerApp_HiltComponents_SingletonC.this.competitionService());
        }

        case 1: // com.garvefen.message.data.MessageService
        {
          return (T) (DaggerApp_HiltComponents_SingletonC.this.messageService());
        }

        case 2: // com.garvefen.user.data.api.service.LoginService
        {
          return (T) (DaggerApp_HiltComponents_SingletonC.this.loginService());
        }

        case 3: // com.garvefen.sport.ui.main.competition.service.PersonalService
        {
          return (T) (DaggerApp_HiltComponents_SingletonC.this.personalService());
        }

        case 4: // com.jalmezo.sport.data.api.service.SportService
        {
          return (T) (DaggerApp_HiltComponents_SingletonC.this.sportService());
        }

        // Reached only for an id outside 0 to 4; AssertionError carries the bad id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Collects modules before the component exists. Only applicationContextModule is required; any
   * other module left unset is created with its no-argument constructor in build().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private com.garvefen.devicemanager.di.module.ApplicationModule deviceApplicationModule;

    private ApplicationModule applicationModule;

    private com.garvefen.result.di.module.ApplicationModule resultApplicationModule;

    private ImModule imModule;

    private UserModule userModule;

    private Builder() {
    }

    /**
     * Setters reject null with NullPointerException, so "not set" and "set to null" cannot be
     * confused.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Three overloads share the name applicationModule and differ only in parameter type. The
     * static type of the argument decides which field is set.
     */
    public Builder applicationModule(com.garvefen.devicemanager.di.module.ApplicationModule deviceApplicationModule) {
      this.deviceApplicationModule = Preconditions.checkNotNull(deviceApplicationModule);
      return this;
    }

    /**
     * The app's own module; supplying a custom instance here changes the Retrofit used by every
     * network service in the graph.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder applicationModule(com.garvefen.result.di.module.ApplicationModule resultApplicationModule) {
      this.resultApplicationModule = Preconditions.checkNotNull(resultApplicationModule);
      return this;
    }

    /**
     * Source of MessageService; defaults to a new ImModule when not set.
     */
    public Builder imModule(ImModule imModule) {
      this.imModule = Preconditions.checkNotNull(imModule);
      return this;
    }

    /**
     * Source of LoginService and TokenService; defaults to a new UserModule when not set.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule was never set. Calling build()
     * twice on one Builder yields two separate components, each with its own cached Retrofit and
     * services, that share the same module objects.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaults are written back into the builder's fields, so a second build() reuses these same
      // default modules rather than making new ones.
      if (deviceApplicationModule == null) {
        this.deviceApplicationModule = new com.garvefen.devicemanager.di.module.ApplicationModule();
      }
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (resultApplicationModule == null) {
        this.resultApplicationModule = new com.garvefen.result.di.module.ApplicationModule();
      }
      if (imModule == null) {
        this.imModule = new ImModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      // The three ApplicationModule classes are distinct types, so passing them in the wrong order
      // fails to compile instead of mixing up modules.
      return new DaggerApp_HiltComponents_SingletonC(applicationContextModule, deviceApplicationModule,
          applicationModule, resultApplicationModule, imModule, userModule);
    }
  }
}
