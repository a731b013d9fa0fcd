/*
 * Assembles the business-level permission graph. build always creates a fresh DependencyModule,
 * and initialize turns that module's factory into a PermissionService provider. Each
 * getPermissionChecker call returns a new PermissionServiceDecorator holding a lazy handle to that
 * provider, which is invoked at most once per decorator, on its first get.
 */
package ru.gardetra.sbis.permission.di.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.gardetra.sbis.permission.generated.PermissionService;
import ru.gardetra.sbis.permission.service.PermissionServiceDecorator;
import ru.gardetra.sbis.verification_decl.permission.LifecyclePermissionChecker;

@DaggerGenerated
public final class DaggerPermissionBusinessComponent {
  private DaggerPermissionBusinessComponent() {
  }

  public static PermissionBusinessComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Создаёт компонент без кастомных зависимостей.
   *
   * @see #builder()
   */
  public static PermissionBusinessComponent create() {
    // Gives the same result as builder().build(), which works because the builder takes no
    // dependencies.
    return new Builder().build();
  }

  public static final class Builder implements PermissionBusinessComponent.Builder {
    private Builder() {
    }

    @Override
    public PermissionBusinessComponent build() {
      return new PermissionBusinessComponentImpl(new DependencyModule());
    }
  }

  public static final class PermissionBusinessComponentImpl implements PermissionBusinessComponent {
    private final PermissionBusinessComponentImpl permissionBusinessComponentImpl = this;

    private Provider<PermissionService> getPermissionServiceProvider;

    private PermissionBusinessComponentImpl(DependencyModule dependencyModuleParam) {
      initialize(dependencyModuleParam);
    }

    private void initialize(final DependencyModule dependencyModuleParam) {
      // Must run before permissionServiceDecorator, because that method reads this provider. The
      // constructor calls initialize first for that reason.
      this.getPermissionServiceProvider = DependencyModule_GetPermissionServiceFactory.create(dependencyModuleParam);
    }

    private PermissionServiceDecorator permissionServiceDecorator() {
      // DoubleCheck.lazy caches per handle, so two decorators each pull the service separately
      // from the provider.
      return new PermissionServiceDecorator(DoubleCheck.lazy(this.getPermissionServiceProvider));
    }

    @Override
    public LifecyclePermissionChecker getPermissionChecker() {
      return permissionServiceDecorator();
    }
  }
}
