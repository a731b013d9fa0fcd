/*
 * Implements SocnetConfirmAssistedFactory as a thin pass-through to
 * SocnetConfirmController_Factory. Callers pass the SocnetConfirmFragment and a function that
 * turns a View into a SocnetConfirmView. The delegate is held from construction onward. create
 * wraps a single instance in an InstanceFactory, so the returned provider hands out that same
 * object each time.
 */
package ru.gardetra.sbis.login.obnera.auth.socnet_confirm.di;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.SocnetConfirmFragment;
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.ui.SocnetConfirmController;
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.ui.SocnetConfirmController_Factory;
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.ui.SocnetConfirmView;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SocnetConfirmAssistedFactory_Impl implements SocnetConfirmAssistedFactory {
  private final SocnetConfirmController_Factory delegateFactory;

  public SocnetConfirmAssistedFactory_Impl(SocnetConfirmController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SocnetConfirmController inject(SocnetConfirmFragment fragment,
      Function1<? super View, ? extends SocnetConfirmView> viewCreator) {
    // Forwards the fragment and view creator unchanged; the creator is not invoked here.
    return delegateFactory.get(fragment, viewCreator);
  }

  public static Provider<SocnetConfirmAssistedFactory> create(
      SocnetConfirmController_Factory delegateFactory) {
    return InstanceFactory.create(new SocnetConfirmAssistedFactory_Impl(delegateFactory));
  }
}
