/*
 * Creates the feature-management component from one ManageFeaturesDependency and answers both
 * account lookups by asking that dependency on each call, caching nothing. factory() hands out a
 * new Factory, whose create rejects a null dependency before wrapping it.
 */
package ru.gardetra.sbis.manage_features.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.manage_features.contract.ManageFeaturesDependency;
import ru.gardetra.sbis.verification_decl.account.PersonalAccount;
import ru.gardetra.sbis.verification_decl.account.UserAccount;


@DaggerGenerated
public final class DaggerManageFeaturesComponent {
  private DaggerManageFeaturesComponent() {
  }

  public static ManageFeaturesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ManageFeaturesComponent.Factory {

    @Override
    public ManageFeaturesComponent create(ManageFeaturesDependency manageFeaturesDependency) {
      // A null dependency fails here with a NullPointerException instead of later on first use.
      Preconditions.checkNotNull(manageFeaturesDependency);
      return new ManageFeaturesComponentImpl(manageFeaturesDependency);
    }

    private Factory() {
    }
  }

  public static final class ManageFeaturesComponentImpl implements ManageFeaturesComponent {
    private final ManageFeaturesComponentImpl manageFeaturesComponentImpl = this;

    private final ManageFeaturesDependency manageFeaturesDependency;

    private ManageFeaturesComponentImpl(ManageFeaturesDependency manageFeaturesDependency) {
      this.manageFeaturesDependency = manageFeaturesDependency;
    }

    @Override
    public UserAccount getCurrentAccount() {
      // Passed through with no check, so a null account reaches the caller.
      return manageFeaturesDependency.getCurrentAccount();
    }

    @Override
    public PersonalAccount getPersonalAccount() {
      // Unlike getCurrentAccount, a null personal account throws here.
      return Preconditions.checkNotNullFromComponent(manageFeaturesDependency.getCurrentPersonalAccount());
    }
  }
}
