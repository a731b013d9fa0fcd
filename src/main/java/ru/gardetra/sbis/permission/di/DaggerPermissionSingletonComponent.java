/*
 * Builds the permission component. Builder takes a PermissionBusinessComponent, and build rejects
 * a missing one. The resulting PermissionSingletonComponentImpl asks that business component for a
 * permission checker whenever a PermissionFeature is requested, and wraps it in a new
 * PermissionFeatureImpl each time. The private constructor leaves builder as the only public entry
 * point.
 */
package ru.gardetra.sbis.permission.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.permission.contract.PermissionFeatureImpl;
import ru.gardetra.sbis.permission.di.internal.PermissionBusinessComponent;
import ru.gardetra.sbis.verification_decl.permission.PermissionFeature;

/**
 * Компонент с логикой проверки прав.
 *
 * @see Builder для создания.
 */
@DaggerGenerated
public final class DaggerPermissionSingletonComponent {
  private DaggerPermissionSingletonComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Используйте для создания {@link PermissionSingletonComponent}.
   */
  public static final class Builder {
    private PermissionBusinessComponent permissionBusinessComponent;

    private Builder() {
    }

    /**
     * Полученная зависимость, будет внедрена компонентом в свои имплы.
     */
    public Builder permissionBusinessComponent(
        PermissionBusinessComponent permissionBusinessComponent) {
      // checkNotNull throws NullPointerException at once on null, so a null argument fails at this
      // call rather than later in build.
      this.permissionBusinessComponent = Preconditions.checkNotNull(permissionBusinessComponent);
      return this;
    }

    /**
     * Создайте экземпляр {@link PermissionSingletonComponent}.
     */
    public PermissionSingletonComponent build() {
      // Throws IllegalStateException if the setter above was never called, since the field is then
      // still null.
      Preconditions.checkBuilderRequirement(permissionBusinessComponent, PermissionBusinessComponent.class);
      return new PermissionSingletonComponentImpl(permissionBusinessComponent);
    }
  }

  public static final class PermissionSingletonComponentImpl implements PermissionSingletonComponent {
    private final PermissionSingletonComponentImpl permissionSingletonComponentImpl = this;

    private final PermissionBusinessComponent permissionBusinessComponent;

    private PermissionSingletonComponentImpl(PermissionBusinessComponent permissionBusinessComponentParam) {
      this.permissionBusinessComponent = permissionBusinessComponentParam;
    }

    private PermissionFeatureImpl permissionFeatureImpl() {
      // Nothing is cached: each call fetches getPermissionChecker again, and
      // checkNotNullFromComponent throws NullPointerException if the business component returns
      // null.
      return new PermissionFeatureImpl(Preconditions.checkNotNullFromComponent(permissionBusinessComponent.getPermissionChecker()));
    }

    @Override
    public PermissionFeature getPermissionFeature() {
      return permissionFeatureImpl();
    }
  }
}
