/*
 * Builds the main screen's component by pulling each dependency out of the providers on MainPlugin
 * and handing them to MainComponentInitializer, whose init() returns the MainComponent. The object
 * stores nothing between calls. Each invoke() creates a new MainPluginDependency and calls get()
 * on every provider again, so whether instances are shared across calls depends on what those
 * providers return.
 */
package ru.evlaria.clients.brand.application

import ru.evlaria.clients.brand.presentation.main.di.DomainCommandProvider
import ru.evlaria.clients.brand.presentation.main.di.MainComponent
import ru.evlaria.clients.brand.presentation.main.di.MainComponentInitializer

/**
 * Создание синглтон-компонента главного плагина.
 */
internal object MainPluginSingletonComponent : () -> MainComponent {
    override fun invoke(): MainComponent {
        val dep = MainPluginDependency()
        // The ten command providers are passed by position, so this order must match the order of
        // DomainCommandProvider's constructor parameters.
        val domainCommandProvider = DomainCommandProvider(
                MainPlugin.cartCommandProvider.get(),
                MainPlugin.companyCommandProvider.get(),
                MainPlugin.favoriteCompaniesCommandProvider.get(),
                MainPlugin.orderFromTableCommandProvider.get(),
                MainPlugin.purchaseCommandProvider.get(),
                MainPlugin.reviewCommandProvider.get(),
                MainPlugin.utilsCommandProvider.get(),
                MainPlugin.chatUnreadCounterCommandProvider.get(),
                MainPlugin.supportChatsCommandProvider.get(),
                MainPlugin.cityCommandProvider.get()
        )
        val commonSingletonComponent = MainPlugin.commonSingletonComponentProvider.get()
        val appNetworkService = MainPlugin.appNetworkService.get()
        // Several providers wrap a single value, so the code reads that field right after get()
        // instead of passing the provider itself.
        val codeReaderEventSubject = MainPlugin.codeReaderEventProvider.get().codeReaderEventSubject
        val changeStandTypePublisherSubject = MainPlugin.changeStandTypePublisherProvider.get().changeStandTypePublisherSubject
        val intentChangeEvent = MainPlugin.sabyClientsIntentChangeEventProvider.get().intentChangeEvent
        val loginInterface = MainPlugin.loginInterfaceProvider.get().loginInterface
        val containerFrameId = MainPlugin.containerFrameIdProvider.get().containerFrameId
        val globalInformerInterface = MainPlugin.globalInformerInterface.get()
        val chatCounterEventSubject = MainPlugin.chatCounterEventProvider.get().chatCounterEventSubject
        val cityChooserCityEventSubject = MainPlugin.cityChooserCityEventProvider.get().cityChooserCityEventSubject
        // The arguments are positional: dep sits eighth, between loginInterface and
        // containerFrameId. Any reordering has to follow the initializer's parameter list.
        return MainComponentInitializer(
                commonSingletonComponent,
                domainCommandProvider,
                appNetworkService,
                codeReaderEventSubject,
                changeStandTypePublisherSubject,
                intentChangeEvent,
                loginInterface,
                dep,
                containerFrameId,
                globalInformerInterface,
                chatCounterEventSubject,
                cityChooserCityEventSubject
        ).init()
    }
}
