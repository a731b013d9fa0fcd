/*
 * Implements LoginPasswordAssistedFactory by forwarding to LoginPasswordController_Factory. The
 * caller passes the two values that only exist at runtime: the fragment, and a function that turns
 * a View into a LoginPasswordView. create wraps one instance in an InstanceFactory, so every
 * lookup through that provider returns the same object.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.login.di;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.login.obnera.auth.entry.login.LoginPasswordFragment;
import ru.gardetra.sbis.login.obnera.auth.entry.login.ui.LoginPasswordController;
import ru.gardetra.sbis.login.obnera.auth.entry.login.ui.LoginPasswordController_Factory;
import ru.gardetra.sbis.login.obnera.auth.entry.login.ui.LoginPasswordView;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginPasswordAssistedFactory_Impl implements LoginPasswordAssistedFactory {
  private final LoginPasswordController_Factory delegateFactory;

  public LoginPasswordAssistedFactory_Impl(LoginPasswordController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoginPasswordController inject(LoginPasswordFragment fragment,
      Function1<? super View, ? extends LoginPasswordView> viewCreator) {
    // The view creator is handed on uncalled, so the View-to-LoginPasswordView conversion happens
    // wherever the controller invokes it.
    return delegateFactory.get(fragment, viewCreator);
  }

  public static Provider<LoginPasswordAssistedFactory> create(
      LoginPasswordController_Factory delegateFactory) {
    return InstanceFactory.create(new LoginPasswordAssistedFactory_Impl(delegateFactory));
  }
}
