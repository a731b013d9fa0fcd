/*
 * Hand-wired dependency graph for the support channel screens. It builds the mapper factory, a
 * provider of view model factory factories, the router factory and one scroll helper, and exposes
 * member injectors for the host and detail fragments. Both injectors share the same router
 * factory, view model provider and scroll helper instance.
 */
package ru.gardetra.sbis.communicator_support_channel_list.di

import dagger.MembersInjector
import javax.inject.Provider
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.common.util.scroll.ScrollHelperImpl
import ru.gardetra.sbis.communicator_support_channel_list.mapper.SupportChannelsMapperFactory_Impl
import ru.gardetra.sbis.communicator_support_channel_list.mapper.SupportChannelsMapper_Factory
import ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListDetailFragment
import ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListDetailFragment_MembersInjector
import ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListHostFragment
import ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListHostFragment_MembersInjector
import ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelRouterFactory_Impl
import ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelRouter_Factory
import ru.gardetra.sbis.communicator_support_channel_list.viewmodel.SupportChannelListViewModelFactoryFactory
import ru.gardetra.sbis.communicator_support_consultation_list.feature.SupportConsultationListFragmentFactory

/**
 * Компонент экранов каналов поддержки: внедрение в фрагменты списка каналов.
 * Консультации канала открывает [consultationListFragmentFactory].
 */
internal class SupportChannelListComponent(
    consultationListFragmentFactory: SupportConsultationListFragmentFactory
) {

    /**
     * Assisted factory for the mapper; the date formatter and click command are supplied later,
     * when a mapper is created.
     */
    private val mapperFactory = SupportChannelsMapperFactory_Impl.create(SupportChannelsMapper_Factory.create())

    /**
     * Each get() builds a new SupportChannelListViewModelFactoryFactory around the mapper factory.
     */
    private val viewModelFactoryFactory = Provider { SupportChannelListViewModelFactoryFactory(mapperFactory.get()) }

    /**
     * The router factory always receives the consultation list factory given to this component.
     */
    private val routerFactory = SupportChannelRouterFactory_Impl.create(
        SupportChannelRouter_Factory.create { consultationListFragmentFactory }
    )

    /**
     * There is one helper per component, so the host and detail screens report scrolls to the same
     * instance.
     */
    private val scrollHelper: ScrollHelper = ScrollHelperImpl(SCROLL_THRESHOLD_PX)

    val hostInjector: MembersInjector<SupportChannelListHostFragment> =
        SupportChannelListHostFragment_MembersInjector.create(viewModelFactoryFactory, routerFactory) { scrollHelper }

    /**
     * Arguments are in the detail injector's order, which differs from the host injector's.
     */
    val detailInjector: MembersInjector<SupportChannelListDetailFragment> =
        SupportChannelListDetailFragment_MembersInjector.create(routerFactory, { scrollHelper }, viewModelFactoryFactory)

    private companion object {
        /** Прокрутка, после которой панели экрана скрываются или показываются. */
        const val SCROLL_THRESHOLD_PX = 24f
    }
}
