/*
 * Builds the employee-common Dagger component on top of a parent CommonSingletonComponent and an
 * EmployeeCommonDependency. factory() hands out a Factory whose create checks both arguments for
 * null, makes a fresh EmployeeCommonSingletonModule and passes all three to
 * EmployeeCommonSingletonComponentImpl. The impl's constructor stores the two inputs and then runs
 * initialize, which wraps six module factories in memoizing DoubleCheck providers. Its getters
 * either forward to the parent component or read those providers, so initialize must finish before
 * any getter runs.
 */
package ru.gardetra.sbis.employee_common.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import kotlin.Pair;

import ru.gardetra.sbis.common.data.mapper.base.BaseItemMapper;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker;
import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.util.DeviceUtils;
import ru.gardetra.sbis.common.util.FileUriUtil;
import ru.gardetra.sbis.common.util.NetworkUtils;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.common.util.uri.UriWrapper;
import ru.gardetra.sbis.employee_common.contact.EmployeeCommonDependency;
import ru.gardetra.sbis.employee_common.data.EmployeeId;
import ru.gardetra.sbis.employee_common.data.PersonPermissionResult;
import ru.gardetra.sbis.person_decl.profile.event.ContactChangedEvent;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEmployeeCommonSingletonComponent {
  // Private, so the class only holds factory() and the nested types and is never instantiated
  // itself.
  private DaggerEmployeeCommonSingletonComponent() {
  }

  // Each call returns a new Factory; it keeps no state, so any instance builds equivalent,
  // independent components.
  public static EmployeeCommonSingletonComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements EmployeeCommonSingletonComponent.Factory {
    private Factory() {
    }

    @Override
    public EmployeeCommonSingletonComponent create(CommonSingletonComponent commonComponent,
        EmployeeCommonDependency dependency) {
      // Both checks throw NullPointerException right away, so a missing argument fails here
      // instead of on a later getter call.
      Preconditions.checkNotNull(commonComponent);
      Preconditions.checkNotNull(dependency);
      // Every create call yields a separate component with its own module and its own set of
      // cached subjects and mapper, so two components never share a Subject.
      return new EmployeeCommonSingletonComponentImpl(new EmployeeCommonSingletonModule(), commonComponent, dependency);
    }
  }

  public static final class EmployeeCommonSingletonComponentImpl implements EmployeeCommonSingletonComponent {
    private final EmployeeCommonSingletonComponentImpl employeeCommonSingletonComponentImpl = this;

    private final EmployeeCommonDependency employeeCommonDependency;

    private final CommonSingletonComponent commonSingletonComponent;

    /**
     * The provider fields are assigned in initialize instead of at declaration, which is why they
     * are not final; each caches the first value its factory returns.
     */
    private Provider<Subject<ContactChangedEvent>> provideContactEventsSubjectProvider;

    private Provider<Subject<PersonPermissionResult>> providePersonCardPermissionSubjectProvider;

    private Provider<Subject<Pair<String, String>>> providePersonFullNameAndPhotoSubjectProvider;

    private Provider<Subject<EmployeeId>> providePersonIdSubjectProvider;

    private Provider<Subject<Boolean>> provideBadgesIsExistSubjectProvider;

    private Provider<BaseItemMapper> provideBaseItemMapperProvider;

    private EmployeeCommonSingletonComponentImpl(EmployeeCommonSingletonModule employeeCommonSingletonModuleParam,
        CommonSingletonComponent commonComponentParam,
        EmployeeCommonDependency dependencyParam) {

      this.employeeCommonDependency = dependencyParam;
      this.commonSingletonComponent = commonComponentParam;
      // Runs after both fields are set and before the object escapes the constructor; a getter for
      // a subject or the mapper would throw NullPointerException on a still-null provider
      // otherwise.
      initialize(employeeCommonSingletonModuleParam, commonComponentParam, dependencyParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmployeeCommonSingletonModule employeeCommonSingletonModuleParam,
        final CommonSingletonComponent commonComponentParam,
        final EmployeeCommonDependency dependencyParam) {
      // DoubleCheck.provider runs the factory at most once per component, on the first get, with
      // locking so concurrent first calls still see one instance; e.g. two calls to
      // getContactChangedSubject return the same Subject, so an onNext from one caller reaches
      // subscribers obtained through the other.
      this.provideContactEventsSubjectProvider = DoubleCheck.provider(EmployeeCommonSingletonModule_ProvideContactEventsSubjectFactory.create(employeeCommonSingletonModuleParam));
      this.providePersonCardPermissionSubjectProvider = DoubleCheck.provider(EmployeeCommonSingletonModule_ProvidePersonCardPermissionSubjectFactory.create(employeeCommonSingletonModuleParam));
      this.providePersonFullNameAndPhotoSubjectProvider = DoubleCheck.provider(EmployeeCommonSingletonModule_ProvidePersonFullNameAndPhotoSubjectFactory.create(employeeCommonSingletonModuleParam));
      this.providePersonIdSubjectProvider = DoubleCheck.provider(EmployeeCommonSingletonModule_ProvidePersonIdSubjectFactory.create(employeeCommonSingletonModuleParam));
      this.provideBadgesIsExistSubjectProvider = DoubleCheck.provider(EmployeeCommonSingletonModule_ProvideBadgesIsExistSubjectFactory.create(employeeCommonSingletonModuleParam));
      this.provideBaseItemMapperProvider = DoubleCheck.provider(EmployeeCommonSingletonModule_ProvideBaseItemMapperFactory.create(employeeCommonSingletonModuleParam));
    }

    @Override
    public EmployeeCommonDependency getDependency() {
      return employeeCommonDependency;
    }

    @Override
    public AppLifecycleTracker getAppLifecycleTracker() {
      // Parent-backed getters ask the parent anew on every call with no caching here, and
      // checkNotNullFromComponent throws NullPointerException if the parent returns null.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getAppLifecycleTracker());
    }

    @Override
    public Context getContext() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getContext());
    }

    @Override
    public DeviceUtils getDeviceUtils() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getDeviceUtils());
    }

    @Override
    public FileUriUtil getFileUriUtil() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getFileUriUtil());
    }

    @Override
    public NetworkUtils getNetworkUtils() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getNetworkUtils());
    }

    @Override
    public RxBus getAppRxBus() {
      // Forwards to the parent's getRxBus, whose name differs from this getter's.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getRxBus());
    }

    @Override
    public SbisThemedContext getThemedContext() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getThemedContext());
    }

    @Override
    public SharedPreferences getSharedPreferences() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getSharedPreferences());
    }

    @Override
    public UriWrapper getUriWrapper() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getUriWrapper());
    }

    @Override
    public ScrollHelper getScrollHelper() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getScrollHelper());
    }

    @Override
    public Subject<ContactChangedEvent> getContactChangedSubject() {
      // Returns the same cached Subject for the whole lifetime of this component.
      return provideContactEventsSubjectProvider.get();
    }

    @Override
    public Subject<PersonPermissionResult> getPersonCardPermissionSubject() {
      return providePersonCardPermissionSubjectProvider.get();
    }

    @Override
    public Subject<Pair<String, String>> getPersonFullNameAndPhotoSubject() {
      return providePersonFullNameAndPhotoSubjectProvider.get();
    }

    @Override
    public Subject<EmployeeId> getPersonIdSubject() {
      return providePersonIdSubjectProvider.get();
    }

    @Override
    public Subject<Boolean> getBadgesIsExistSubject() {
      return provideBadgesIsExistSubjectProvider.get();
    }

    @Override
    public BaseItemMapper getBaseItemMapper() {
      // The mapper is cached the same way, so every user of this component shares one
      // BaseItemMapper.
      return provideBaseItemMapperProvider.get();
    }
  }
}
