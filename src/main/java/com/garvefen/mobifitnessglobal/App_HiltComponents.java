/*
 * Declares the dependency-injection component tree as abstract classes and builder interfaces.
 * SingletonC sits at the root and builds ActivityRetainedC and ServiceC, ActivityRetainedC builds
 * ActivityC, ActivityC builds FragmentC and ViewC, and FragmentC builds ViewWithFragmentC, so each
 * scope is created from its parent. ActivityC and FragmentC gather one injector interface per
 * screen type, and each inject method fills the injected members of that one type. The small
 * BuilderModule interfaces bind each nested Builder to the library builder type that Hilt's
 * component managers ask for. ViewModelC exposes the provider map that HiltViewModelFactory uses
 * to create ViewModels.
 */
package com.garvefen.mobifitnessglobal;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garvefen.devicemanager.ui.main.ActivateDeviceActivity_GeneratedInjector;
import com.garvefen.devicemanager.ui.main.ManagerBleActivity_GeneratedInjector;
import com.garvefen.devicemanager.ui.main.fitnessDevice.MyFitnessDeviceActivity_GeneratedInjector;
import com.garvefen.result.sportdata.SportDataActivity_GeneratedInjector;
import com.garvefen.sport.ui.main.BaseCompetitionFragment_GeneratedInjector;
import com.garvefen.user.ui.WelcomeActivity_GeneratedInjector;
import com.garvefen.user.ui.login.NewSignFragment_GeneratedInjector;
import com.garvefen.user.ui.login.SignFragment_GeneratedInjector;
import com.jalmezo.base.ui.deeplink.DeepLinkActivity;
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
import com.jalmezo.sport.ui.workout.CreateWorkoutActivity;
import com.jalmezo.sport.ui.workout.WorkoutDetailActivity;
import com.jalmezo.sport.ui.workout.WorkoutListDetailActivity;
import com.jalmezo.sport.ui.workout.WorkoutListFragment;

import java.util.Map;

import javax.inject.Provider;

import com.jalmezo.sport.ui.plan.AdjustHeightWeightFragment;
import com.jalmezo.sport.ui.plan.AdjustHeightWeightInjector;
import app.sport.plan.AdjustPlanFragmentInjector;
import app.sport.plan.CreatePlanFragmentInjector;
import com.jalmezo.sport.ui.plan.HistoryPlanFragmentInjector;
import com.jalmezo.sport.ui.plan.MineWeightActivityInjector;
import app.sport.plan.PlanDetailActivityInjector;
import app.sport.plan.PlanFragmentInjector;
import app.sport.plan.StepFragmentInjector;
import app.sport.plan.WeightRecordActivityInjector;
import app.sport.competition.BuddyFragmentInjector;
import app.sport.competition.CompetitionListInjector;
import app.sport.competition.CompetitionRoomInjector;
import app.sport.competition.CreateRoomInjector;
import app.sport.competition.FriendsListActivityInjector;
import app.sport.competition.PersonalInformationInjector;
import app.sport.competition.ShadowPlayerInjector;
import app.inject.sport.main.BaseSportModeFragmentInjector;
import app.inject.sport.main.MainFragment;
import app.inject.sport.main.MainFragmentInjector;
import app.inject.sport.main.SportActivityInjector;
import k.a.a.a.c.bike.competition.BikeCompetitionInjector;
import k.a.a.a.c.bike.ease.BikeEaseInjector;
import k.a.a.a.c.bike.smart.BikeSmartInjector;
import k.a.a.a.c.bike.workout.BikeWorkoutInjector;
import k.a.a.a.c.elliptical.competition.EllipticalCompetitionInjector;
import elliptical.ease.inject.EllipticalEaseFragmentInjector;
import elliptical.smart.inject.EllipticalSmartFragmentInjector;
import elliptical.workout.inject.EllipticalWorkoutFragmentInjector;
import rowing.competition.inject.RowingCompetitionFragmentInjector;
import rowing.ease.inject.RowingEaseFragmentInjector;
import rowing.liveaction.inject.RowingLiveActionFragmentInjector;
import app.sport.rowing.professional.ProfessionalPerspectiveInjector;
import app.sport.rowing.workout.RowingWorkoutInjector;
import app.sport.treadmill.competition.TreadmillCompetitionInjector;
import app.sport.treadmill.ease.TreadmillEaseInjector;
import app.treadmill.hilt.TreadmillWorkoutFragmentInjector;
import app.course.hilt.CourseDetailsInjector;
import app.course.hilt.CourseFragmentInjector;
import app.course.hilt.CourseVideoInjector;
import app.ease.EaseMainFragmentInjector;
import app.game.GameDetailActivityInjector;
import app.game.GameListFragmentInjector;
import app.game.SportGamePlayActivityInjector;
import app.sport.realscene.RealSceneListFragmentInjector;
import app.sport.realscene.RealSceneLiveActionFragmentInjector;
import k.a.a.a.user.FollowerListActivityInjector;
import k.a.a.a.user.SearchUserActivityInjector;
import k.a.a.a.user.SettingActivityInjector;
import k.a.a.a.user.SettingDetailsActivityInjector;
import k.a.a.a.user.UserFragmentInjector;
import sport.workout.ui.CreateWorkoutInjector;
import sport.workout.ui.WorkoutDetailInjector;
import sport.workout.ui.WorkoutListDetailInjector;
import sport.workout.ui.WorkoutListInjector;
import app.deeplink.DeepLinkInjector;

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
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Only a namespace with no state; the nested types are reached through it by qualified name, such
 * as App_HiltComponents.SingletonC.
 */
public final class App_HiltComponents {
  /**
   * Private, so the holder itself can never be instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Binds ViewModelC.Builder as the ViewModelComponentBuilder, so code that asks for the library
   * builder type receives the builder of this app's ViewModel component.
   */
  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Same binding for the retained scope: requests for ActivityRetainedComponentBuilder resolve to
   * ActivityRetainedC.Builder.
   */
  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Lets ActivityComponentBuilder requests resolve to ActivityC.Builder.
   */
  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Maps the fragment builder type onto FragmentC.Builder.
   */
  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Maps the plain view builder type onto ViewC.Builder.
   */
  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Maps the view-inside-fragment builder type onto ViewWithFragmentC.Builder. It is kept apart
   * from ViewC because views hosted by a fragment take the fragment's component as their parent.
   */
  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Maps the service builder type onto ServiceC.Builder.
   */
  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Application-wide root component. It implements App_GeneratedInjector so that Hilt_App.onCreate
   * can cast its generatedComponent to that type and inject App; without that interface the cast
   * would fail at startup. Through the retained-builder entry point, Hilt's retained component
   * manager also obtains builders for ActivityRetainedC from it.
   */
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Returns the builder that makes activity-retained components, which makes every
     * ActivityRetainedC a child of this singleton scope.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Services get their own component, built directly from the singleton scope with no activity
     * or retained scope between them.
     */
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Scope that outlives a single activity instance across configuration changes.
   * ActivityComponentManager reaches activityComponentBuilder through
   * ActivityComponentBuilderEntryPoint, so every ActivityC is created under one of these.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Exposes the lifecycle of this retained scope through the lifecycle entry point, so objects
     * held here can be told when the scope is cleared.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * The builder takes no seed instance; calling build alone creates the component.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * Per-ViewModel scope. HiltViewModelFactory reaches getHiltViewModelMap through
   * ViewModelFactoriesEntryPoint when it is asked to create a ViewModel.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * The String key selects which provider applies, and calling that entry's Provider makes the
     * ViewModel instance.
     */
    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      /**
       * The SavedStateHandle must be set on the builder before build, so ViewModels created in
       * this scope can receive it.
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);
    }
  }

  /**
   * Single activity component type shared by every injectable activity. It implements one injector
   * interface per activity, and an activity's inject step casts generatedComponent to its own
   * injector, as Hilt_MainActivity does with MainActivity_GeneratedInjector; that cast succeeds
   * only for interfaces listed here. The activity and fragment entry points let
   * DefaultViewModelFactories and FragmentComponentManager reach the factory and the fragment
   * builder from an activity.
   */
  public abstract static class ActivityC implements ActivateDeviceActivity_GeneratedInjector,
      ManagerBleActivity_GeneratedInjector,
      MyFitnessDeviceActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SportDataActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      DeepLinkInjector,
      CompetitionRoomInjector,
      CreateRoomInjector,
      FriendsListActivityInjector,
      CourseDetailsInjector,
      CourseVideoInjector,
      GameDetailActivityInjector,
      SportGamePlayActivityInjector,
      SportActivityInjector,
      MineWeightActivityInjector,
      PlanDetailActivityInjector,
      WeightRecordActivityInjector,
      FollowerListActivityInjector,
      SearchUserActivityInjector,
      SettingActivityInjector,
      SettingDetailsActivityInjector,
      CreateWorkoutInjector,
      WorkoutDetailInjector,
      WorkoutListDetailInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentComponentManager fetches this through FragmentComponentBuilderEntryPoint, so every
     * FragmentC is a child of an ActivityC.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Builds ViewC for views attached straight to the activity, as opposed to views inside a
     * fragment.
     */
    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * DefaultViewModelFactories.getActivityFactory, called from
     * Hilt_MainActivity.getDefaultViewModelProviderFactory, reaches this through
     * ActivityEntryPoint to build the activity's default ViewModel factory.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Each injectX method fills the injected members of one activity class and runs from that
     * activity's inject step, before its super.onCreate. Methods from the *_GeneratedInjector
     * interfaces, such as injectMainActivity, are inherited and not restated in this list.
     */
    @Override
    public abstract void injectCompetitionRoomActivity(CompetitionRoomActivity activity);

    @Override
    public abstract void injectCourseDetailsActivity(CourseDetailsActivity activity);

    @Override
    public abstract void injectCourseVideoActivity(CourseVideoActivity activity);

    @Override
    public abstract void injectCreateRoomActivity(CreateRoomActivity activity);

    @Override
    public abstract void injectCreateWorkoutActivity(CreateWorkoutActivity activity);

    /**
     * DeepLinkActivity is reached through DeepLinkInjector, which lives in a different package
     * from the activity itself.
     */
    @Override
    public abstract void injectDeepLinkActivity(DeepLinkActivity activity);

    @Override
    public abstract void injectFollowerListActivity(FollowerListActivity activity);

    @Override
    public abstract void injectFriendsListActivity(FriendsListActivity activity);

    @Override
    public abstract void injectGameDetailActivity(GameDetailActivity activity);

    @Override
    public abstract void injectMineWeightActivity(MineWeightActivity activity);

    @Override
    public abstract void injectPlanDetailActivity(PlanDetailActivity activity);

    @Override
    public abstract void injectSearchUserActivity(SearchUserActivity activity);

    @Override
    public abstract void injectSettingActivity(SettingActivity activity);

    @Override
    public abstract void injectSettingDetailsActivity(SettingDetailsActivity activity);

    @Override
    public abstract void injectSportActivity(SportActivity activity);

    @Override
    public abstract void injectSportGamePlayActivity(SportGamePlayActivity activity);

    @Override
    public abstract void injectWeightRecordActivity(WeightRecordActivity activity);

    @Override
    public abstract void injectWorkoutDetailActivity(WorkoutDetailActivity activity);

    @Override
    public abstract void injectWorkoutListDetailActivity(WorkoutListDetailActivity activity);

    /**
     * activity(Activity) must be called before build so the new component holds its seed activity;
     * ActivityComponentManager is created with the activity it serves.
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Single fragment component type for all injectable fragments and for PersonalInformationDialog.
   * Like ActivityC, it implements one injector interface per type, so a fragment's injector cast
   * succeeds only for types listed here. Its FragmentEntryPoint gives DefaultViewModelFactories
   * the factory for fragment ViewModels.
   */
  public abstract static class FragmentC implements BaseCompetitionFragment_GeneratedInjector,
      NewSignFragment_GeneratedInjector,
      SignFragment_GeneratedInjector,
      BuddyFragmentInjector,
      CompetitionListInjector,
      PersonalInformationInjector,
      ShadowPlayerInjector,
      CourseFragmentInjector,
      EaseMainFragmentInjector,
      GameListFragmentInjector,
      BaseSportModeFragmentInjector,
      MainFragmentInjector,
      BikeCompetitionInjector,
      BikeEaseInjector,
      BikeSmartInjector,
      BikeWorkoutInjector,
      EllipticalCompetitionInjector,
      EllipticalEaseFragmentInjector,
      EllipticalSmartFragmentInjector,
      EllipticalWorkoutFragmentInjector,
      RowingCompetitionFragmentInjector,
      RowingEaseFragmentInjector,
      RowingLiveActionFragmentInjector,
      ProfessionalPerspectiveInjector,
      RowingWorkoutInjector,
      TreadmillCompetitionInjector,
      TreadmillEaseInjector,
      TreadmillWorkoutFragmentInjector,
      AdjustHeightWeightInjector,
      AdjustPlanFragmentInjector,
      CreatePlanFragmentInjector,
      HistoryPlanFragmentInjector,
      PlanFragmentInjector,
      StepFragmentInjector,
      RealSceneListFragmentInjector,
      RealSceneLiveActionFragmentInjector,
      UserFragmentInjector,
      WorkoutListInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    /**
     * Builds ViewWithFragmentC, so views inside a fragment get the fragment's component as their
     * parent and can use its bindings.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * Fragment counterpart of the activity method, reached through FragmentEntryPoint when a
     * fragment's default ViewModel factory is built.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * There is one inject method per fragment type. The methods of
     * BaseCompetitionFragment_GeneratedInjector, NewSignFragment_GeneratedInjector and
     * SignFragment_GeneratedInjector are inherited and not restated.
     */
    @Override
    public abstract void injectAdjustHeightWeightFragment(AdjustHeightWeightFragment fragment);

    @Override
    public abstract void injectAdjustPlanFragment(AdjustPlanFragment fragment);

    @Override
    public abstract void injectBaseSportModeFragment(BaseSportModeFragment fragment);

    @Override
    public abstract void injectBikeCompetitionFragment(BikeCompetitionFragment fragment);

    @Override
    public abstract void injectBikeEaseFragment(BikeEaseFragment fragment);

    @Override
    public abstract void injectBikeSmartFragment(BikeSmartFragment fragment);

    @Override
    public abstract void injectBikeWorkoutFragment(BikeWorkoutFragment fragment);

    @Override
    public abstract void injectBuddyFragment(BuddyFragment fragment);

    @Override
    public abstract void injectCompetitionListFragment(CompetitionListFragment fragment);

    @Override
    public abstract void injectCourseFragment(CourseFragment fragment);

    @Override
    public abstract void injectCreatePlanFragment(CreatePlanFragment fragment);

    @Override
    public abstract void injectEaseMainFragment(EaseMainFragment fragment);

    @Override
    public abstract void injectEllipticalCompetitionFragment(EllipticalCompetitionFragment fragment);

    @Override
    public abstract void injectEllipticalEaseFragment(EllipticalEaseFragment fragment);

    @Override
    public abstract void injectEllipticalSmartFragment(EllipticalSmartFragment fragment);

    @Override
    public abstract void injectEllipticalWorkoutFragment(EllipticalWorkoutFragment fragment);

    @Override
    public abstract void injectGameListFragment(GameListFragment fragment);

    @Override
    public abstract void injectHistoryPlanFragment(HistoryPlanFragment fragment);

    /**
     * MainFragment and its injector both come from app.inject.sport.main, unlike the other
     * fragment types.
     */
    @Override
    public abstract void injectMainFragment(MainFragment fragment);

    /**
     * The dialog is injected through the fragment component alongside the fragments, via
     * PersonalInformationInjector.
     */
    @Override
    public abstract void injectPersonalInformationDialog(PersonalInformationDialog fragment);

    @Override
    public abstract void injectPlanFragment(PlanFragment fragment);

    @Override
    public abstract void injectProfessionalPerspectiveFragment(ProfessionalPerspectiveFragment fragment);

    @Override
    public abstract void injectRealSceneListFragment(RealSceneListFragment fragment);

    @Override
    public abstract void injectRealSceneLiveActionFragment(RealSceneLiveActionFragment fragment);

    @Override
    public abstract void injectRowingCompetitionFragment(RowingCompetitionFragment fragment);

    @Override
    public abstract void injectRowingEaseFragment(RowingEaseFragment fragment);

    @Override
    public abstract void injectRowingLiveActionFragment(RowingLiveActionFragment fragment);

    @Override
    public abstract void injectRowingWorkoutFragment(RowingWorkoutFragment fragment);

    @Override
    public abstract void injectShadowPlayerFragment(ShadowPlayerFragment fragment);

    @Override
    public abstract void injectStepFragment(StepFragment fragment);

    @Override
    public abstract void injectTreadmillCompetitionFragment(TreadmillCompetitionFragment fragment);

    @Override
    public abstract void injectTreadmillEaseFragment(TreadmillEaseFragment fragment);

    @Override
    public abstract void injectTreadmillWorkoutFragment(TreadmillWorkoutFragment fragment);

    @Override
    public abstract void injectUserFragment(UserFragment fragment);

    @Override
    public abstract void injectWorkoutListFragment(WorkoutListFragment fragment);

    /**
     * fragment(Fragment) must be set before build so the component holds its seed fragment.
     */
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Scope for views attached directly to an activity. It declares no inject methods of its own and
   * is built from ActivityC.viewComponentBuilder.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Seeded with the View through view(View) before build.
     */
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Scope for views hosted inside a fragment, built from
   * FragmentC.viewWithFragmentComponentBuilder so that the fragment's component is its parent.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Service scope built from SingletonC.serviceComponentBuilder; service(Service) seeds it with
   * the service before build.
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      ServiceComponentBuilder service(Service service);
    }
  }
}
