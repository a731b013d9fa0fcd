/*
 * Creates one HostComponent per host fragment over the module-wide singleton component.
 * HostComponent.inject gives the host a router, then installs a child injector. That injector maps
 * each supported child fragment class to a function that fills the fragment's dependency field.
 * All children share the component's single router. Executors, store factories and view model
 * factories are built anew for each child. The child injector exists only after inject has run on
 * the host.
 */
package ru.gardetra.sbis.login.obnera.auth.host.di

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider
import ru.gardetra.sbis.login.common.entry.presentation.viewmodel.apihost.ClickThresholdManager
import ru.gardetra.sbis.login.common.utils.coroutines.DispatcherProvider
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeFragment
import ru.gardetra.sbis.login.obnera.auth.di.SabyClientsAuthSingletonComponent
import ru.gardetra.sbis.login.obnera.auth.entry.di.EntryModule
import ru.gardetra.sbis.login.obnera.auth.entry.di.EntryModule_ProvideAuthManagerFactory
import ru.gardetra.sbis.login.obnera.auth.entry.di.EntryViewModelFactory_Factory
import ru.gardetra.sbis.login.obnera.auth.entry.login.LoginPasswordFragment
import ru.gardetra.sbis.login.obnera.auth.entry.login.di.LoginPasswordAssistedFactory_Impl
import ru.gardetra.sbis.login.obnera.auth.entry.login.store.LoginPassExecutor
import ru.gardetra.sbis.login.obnera.auth.entry.login.store.LoginPasswordStoreFactory
import ru.gardetra.sbis.login.obnera.auth.entry.login.ui.LoginPasswordController_Factory
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryFragment
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryRouter
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostFragment
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostRouter
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.SocnetConfirmFragment
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.di.SocnetConfirmAssistedFactory_Impl
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store.SocnetConfirmExecutor
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store.SocnetConfirmStoreFactory
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.ui.SocnetConfirmController_Factory
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService

/** Создаёт компонент зависимостей хоста авторизации. */
internal object HostComponentProvider {

    /** Компонент хоста [fragment] над общими зависимостями модуля [singletonComponent]. */
    fun provide(fragment: HostFragment, singletonComponent: SabyClientsAuthSingletonComponent): HostComponent =
        HostComponent(fragment, singletonComponent)
}

/**
 * Компонент хоста авторизации: роутер хоста и внедрение зависимостей в его дочерние экраны.
 */
internal class HostComponent(
    private val host: HostFragment,
    private val singleton: SabyClientsAuthSingletonComponent
) {

    /**
     * Lazy, so the router is created on first use, and afterwards the host and every child
     * injected by this component get the same instance.
     */
    private val router: HostRouter by lazy {
        HostRouter(FragmentCommandRunner(host), host, singleton.dependency, singleton.globalInformer)
    }

    /** Внедрить зависимости в хост [fragment]. */
    fun inject(fragment: HostFragment) {
        fragment.hostRouter = router
        // Lookup is by fragment class. Only these four classes have entries, and the string-keyed
        // map is empty, so any other child class has no injector here.
        fragment.childFragmentInjector = DispatchingAndroidInjector_Factory.newInstance(
            mapOf(
                EntryFragment::class.java to injector(::injectEntry),
                LoginPasswordFragment::class.java to injector(::injectLoginPassword),
                SocnetConfirmFragment::class.java to injector(::injectSocnetConfirm),
                CodeFragment::class.java to injector<CodeFragment> { it.inject(router, singleton.fastEntryProcedure) }
            ),
            emptyMap()
        )
    }

    /**
     * A new EntryRouter wraps the shared host router for this fragment, and the provider lambdas
     * return fixed values. get builds the view model factory at once. The social auth manager
     * provider yields null when the social feature is absent.
     */
    private fun injectEntry(fragment: EntryFragment) {
        val entryRouter = EntryRouter(router, fragment)
        fragment.viewModelFactory = EntryViewModelFactory_Factory.create(
            { fragment },
            { entryRouter },
            { singleton.fastEntryProcedure },
            EntryModule_ProvideAuthManagerFactory.create(EntryModule(), { entryRouter }, { singleton.dependency }),
            { ClickThresholdManager() }
        ).get()
    }

    private fun injectLoginPassword(fragment: LoginPasswordFragment) {
        // Each get on this provider builds a new executor, so every store built for the screen
        // gets its own; the auth service is handed over as a lambda rather than as an instance.
        val executor = Provider { LoginPassExecutor(DependencyProvider { AuthService.instance() }, DispatcherProvider()) }
        fragment.assistedFactory = LoginPasswordAssistedFactory_Impl.create(
            LoginPasswordController_Factory.create({ LoginPasswordStoreFactory(executor) }, { router })
        ).get()
    }

    private fun injectSocnetConfirm(fragment: SocnetConfirmFragment) {
        // requireContext runs inside the provider when a store is built, not at injection time,
        // and it throws if the fragment is not attached then.
        val executor = Provider { SocnetConfirmExecutor(singleton.fastEntryProcedure, ResourceProvider(fragment.requireContext())) }
        fragment.assistedFactory = SocnetConfirmAssistedFactory_Impl.create(
            SocnetConfirmController_Factory.create({ SocnetConfirmStoreFactory(executor) }, { router })
        ).get()
    }

    /**
     * Adapts a plain function to AndroidInjector.Factory. Each provider get returns a new factory
     * whose injector calls inject on the instance. The argument of the factory's own create is
     * ignored.
     */
    private fun <T> injector(inject: (T) -> Unit): Provider<AndroidInjector.Factory<*>> =
        Provider { AndroidInjector.Factory<T> { AndroidInjector { instance -> inject(instance) } } }
}
