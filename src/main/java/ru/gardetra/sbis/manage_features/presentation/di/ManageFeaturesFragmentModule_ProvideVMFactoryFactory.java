/*
 * Static helper that calls the module's provideVMFactory with the given user, personal account and
 * interactor and passes the result through a non-null check; its private constructor prevents
 * instances.
 */
package ru.gardetra.sbis.manage_features.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.manage_features.data.GetValueInteractor;
import ru.gardetra.sbis.manage_features.presentation.ManageFeaturesViewModel;
import ru.gardetra.sbis.verification_decl.account.PersonalAccount;
import ru.gardetra.sbis.verification_decl.account.UserAccount;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageFeaturesFragmentModule_ProvideVMFactoryFactory {
  private ManageFeaturesFragmentModule_ProvideVMFactoryFactory() {
  }

  public static ManageFeaturesViewModel.Factory provideVMFactory(ManageFeaturesFragmentModule instance,
      UserAccount user, PersonalAccount account, GetValueInteractor getValue) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVMFactory(user, account, getValue));
  }
}
