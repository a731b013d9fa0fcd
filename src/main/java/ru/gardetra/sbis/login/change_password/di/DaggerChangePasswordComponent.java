/*
 * Builds the object graph for the change-password screen. factory() hands out a Factory whose
 * create checks its arguments and builds a component around a new ChangePasswordModule. That
 * component wires a chain of providers once in initialize, and viewModel() reads from them.
 * Providers wrapped in DoubleCheck (router, validator, view-model factory) build their object on
 * the first get and then return that same instance for the life of the component. The other
 * providers build anew on each get.
 */
package ru.gardetra.sbis.login.change_password.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.common.util.ResourceProvider_Factory;
import ru.gardetra.sbis.login.change_password.presentation.ChangePasswordConfig;
import ru.gardetra.sbis.login.change_password.presentation.ChangePasswordRouter;
import ru.gardetra.sbis.login.change_password.presentation.ChangePasswordRouter_Factory;
import ru.gardetra.sbis.login.change_password.presentation.view.ChangePasswordFragment;
import ru.gardetra.sbis.login.change_password.presentation.viewmodel.ChangePasswordViewModel;
import ru.gardetra.sbis.login.change_password.presentation.viewmodel.request.ChangePasswordDelegate;
import ru.gardetra.sbis.login.common.data.mappers.PasswordLevelMapper_Factory;
import ru.gardetra.sbis.login.common.data.repository.validation.ValidationRepository;
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner;
import ru.gardetra.sbis.login.common.utils.validators.PasswordValidator;
import ru.gardetra.sbis.login.common.utils.validators.PasswordValidator_Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChangePasswordComponent {
  // Private, so instances come only through factory() and Factory.create.
  private DaggerChangePasswordComponent() {
  }

  public static ChangePasswordComponent.Factory factory() {
    // The Factory holds no state, so a new one per call is harmless and each create builds an
    // independent graph.
    return new Factory();
  }

  private static final class Factory implements ChangePasswordComponent.Factory {
    @Override
    public ChangePasswordComponent create(ChangePasswordFragment fragment,
        ChangePasswordConfig config, int userId, ChangePasswordDelegate delegate) {
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(config);
      // userId is a primitive int boxed to Integer for this check, so it can never fail; zero or
      // negative ids pass through unchanged.
      Preconditions.checkNotNull(userId);
      Preconditions.checkNotNull(delegate);
      // Each component gets its own module instance, which every module-backed provider in
      // initialize shares.
      return new ChangePasswordComponentImpl(new ChangePasswordModule(), fragment, config, userId, delegate);
    }
  }

  private static final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    private final ChangePasswordModule changePasswordModule;

    private final ChangePasswordFragment fragment;

    /**
     * Self-reference kept in a field; nothing in the code shown here reads it.
     */
    private final ChangePasswordComponentImpl changePasswordComponentImpl = this;

    private Provider<ChangePasswordViewModelFactory> changePasswordViewModelFactoryProvider;

    private Provider<FragmentCommandRunner<ChangePasswordFragment>> provideCommandRunnerProvider;

    private Provider<ChangePasswordFragment> fragmentProvider;

    private Provider<Context> provideContextProvider;

    private Provider<ChangePasswordRouter> changePasswordRouterProvider;

    private Provider<PasswordValidator> passwordValidatorProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<Integer> userIdProvider;

    private Provider<ChangePasswordDelegate> delegateProvider;

    private Provider<ChangePasswordConfig> configProvider;

    private Provider<ValidationRepository> provideValidationRepositoryProvider;

    private ChangePasswordComponentImpl(ChangePasswordModule changePasswordModuleParam,
        ChangePasswordFragment fragmentParam, ChangePasswordConfig configParam, Integer userIdParam,
        ChangePasswordDelegate delegateParam) {
      this.changePasswordModule = changePasswordModuleParam;
      this.fragment = fragmentParam;
      // initialize must finish before viewModel() is called, because every provider field stays
      // null until it runs.
      initialize(changePasswordModuleParam, fragmentParam, configParam, userIdParam, delegateParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangePasswordModule changePasswordModuleParam,
        final ChangePasswordFragment fragmentParam, final ChangePasswordConfig configParam,
        final Integer userIdParam, final ChangePasswordDelegate delegateParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.provideCommandRunnerProvider = ChangePasswordModule_ProvideCommandRunnerFactory.create(changePasswordModuleParam, fragmentProvider);
      this.provideContextProvider = ChangePasswordModule_ProvideContextFactory.create(changePasswordModuleParam, fragmentProvider);
      // The command runner and context providers are unscoped, so the module is asked again on
      // each get. The router is cached by DoubleCheck, so all its users in this component share
      // one router.
      this.changePasswordRouterProvider = DoubleCheck.provider(ChangePasswordRouter_Factory.create(provideCommandRunnerProvider, fragmentProvider, provideContextProvider));
      // Unscoped: the validator and the view-model factory each receive their own ResourceProvider
      // built from the same context provider.
      this.resourceProvider = ResourceProvider_Factory.create(provideContextProvider);
      this.passwordValidatorProvider = DoubleCheck.provider(PasswordValidator_Factory.create(resourceProvider));
      this.userIdProvider = InstanceFactory.create(userIdParam);
      this.delegateProvider = InstanceFactory.create(delegateParam);
      this.configProvider = InstanceFactory.create(configParam);
      // The validation repository is unscoped and built through the module from a new mapper
      // factory.
      this.provideValidationRepositoryProvider = ChangePasswordModule_ProvideValidationRepositoryFactory.create(changePasswordModuleParam, PasswordLevelMapper_Factory.create());
      // This line must stay after every provider it names, since each create call captures the
      // provider references as they are now; moving it up would capture nulls that only fail
      // later, on get.
      this.changePasswordViewModelFactoryProvider = DoubleCheck.provider(ChangePasswordViewModelFactory_Factory.create(changePasswordRouterProvider, passwordValidatorProvider, userIdProvider, delegateProvider, resourceProvider, configProvider, provideValidationRepositoryProvider));
    }

    @Override
    public ChangePasswordViewModel viewModel() {
      // Each call passes the one cached view-model factory, so every view model made here shares
      // its router, validator, user id, delegate and config.
      return ChangePasswordModule_ProvideViewModelFactory.provideViewModel(changePasswordModule, fragment, changePasswordViewModelFactoryProvider.get());
    }
  }
}
