/*
 * Creates the RequestCodeRouter with everything it needs to drive the request-code screen. That is
 * a FragmentCommandRunner bound to RequestCodeFragment, the host's CodeHostRouter, the fragment
 * itself, Android Resources, the pin-code feature, the module's RequestCodeConfig and an
 * ActivityResultLauncher for starting a social-network app. get() resolves the seven providers in
 * field order and passes them positionally to newInstance, which calls the constructor. Nothing is
 * kept between calls, so each get() builds a new router from whatever the providers return at that
 * moment.
 */
package ru.gardetra.sbis.auth_request_code.code.presentation;

import android.content.Intent;
import android.content.res.Resources;
import androidx.activity.result.ActivityResultLauncher;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.auth_request_code.host.presentation.RequestCodeConfig;
import ru.gardetra.sbis.auth_request_code.host.presentation.router.CodeHostRouter;
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner;
import ru.gardetra.sbis.pin_code.decl.PinCodeFeature;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestCodeRouter_Factory implements Factory<RequestCodeRouter> {
  // The runner is typed to RequestCodeFragment, which is the same fragment type that every
  // RequestCodeCommand receives.
  private final Provider<FragmentCommandRunner<RequestCodeFragment>> commandRunnerProvider;

  private final Provider<CodeHostRouter> hostRouterProvider;

  private final Provider<RequestCodeFragment> fragmentProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PinCodeFeature<Object>> pinCodeFeatureProvider;

  private final Provider<RequestCodeConfig> configProvider;

  // The launcher is received ready-made. AndroidX requires activity-result launchers to be
  // registered before their fragment or activity reaches the started state.
  private final Provider<ActivityResultLauncher<Intent>> socialAppLauncherProvider;

  public RequestCodeRouter_Factory(Provider<FragmentCommandRunner<RequestCodeFragment>> commandRunnerProvider, Provider<CodeHostRouter> hostRouterProvider, Provider<RequestCodeFragment> fragmentProvider, Provider<Resources> resourcesProvider, Provider<PinCodeFeature<Object>> pinCodeFeatureProvider, Provider<RequestCodeConfig> configProvider, Provider<ActivityResultLauncher<Intent>> socialAppLauncherProvider) {
    this.commandRunnerProvider = commandRunnerProvider;
    this.hostRouterProvider = hostRouterProvider;
    this.fragmentProvider = fragmentProvider;
    this.resourcesProvider = resourcesProvider;
    this.pinCodeFeatureProvider = pinCodeFeatureProvider;
    this.configProvider = configProvider;
    this.socialAppLauncherProvider = socialAppLauncherProvider;
  }

  @Override
  public RequestCodeRouter get() {
    // All seven providers are called on every get(), including the fragment provider. The new
    // router is therefore bound to whichever fragment instance that provider yields at the time.
    return newInstance(commandRunnerProvider.get(), hostRouterProvider.get(), fragmentProvider.get(), resourcesProvider.get(), pinCodeFeatureProvider.get(), configProvider.get(), socialAppLauncherProvider.get());
  }

  public static RequestCodeRouter_Factory create(Provider<FragmentCommandRunner<RequestCodeFragment>> commandRunnerProvider, Provider<CodeHostRouter> hostRouterProvider, Provider<RequestCodeFragment> fragmentProvider, Provider<Resources> resourcesProvider, Provider<PinCodeFeature<Object>> pinCodeFeatureProvider, Provider<RequestCodeConfig> configProvider, Provider<ActivityResultLauncher<Intent>> socialAppLauncherProvider) {
    return new RequestCodeRouter_Factory(commandRunnerProvider, hostRouterProvider, fragmentProvider, resourcesProvider, pinCodeFeatureProvider, configProvider, socialAppLauncherProvider);
  }

  // Positional call onto the constructor. The argument order must be kept in step with
  // RequestCodeRouter's parameters.
  public static RequestCodeRouter newInstance(FragmentCommandRunner<RequestCodeFragment> commandRunner, CodeHostRouter hostRouter, RequestCodeFragment fragment, Resources resources, PinCodeFeature<Object> pinCodeFeature, RequestCodeConfig config, ActivityResultLauncher<Intent> socialAppLauncher) {
    return new RequestCodeRouter(commandRunner, hostRouter, fragment, resources, pinCodeFeature, config, socialAppLauncher);
  }
}
