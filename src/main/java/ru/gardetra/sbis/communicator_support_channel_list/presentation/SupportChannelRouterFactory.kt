/*
 * Assisted factory for SupportChannelRouter: callers pass the per-screen values declared in
 * create, while the consultation list fragment factory is supplied by injection.
 */
package ru.gardetra.sbis.communicator_support_channel_list.presentation

import androidx.fragment.app.FragmentManager
import dagger.assisted.AssistedFactory
import ru.gardetra.sbis.android_ext_decl.viewprovider.OverlayFragmentHolder
import ru.gardetra.sbis.communicator_support_channel_list.feature.SupportComponentConfig

/**
 * Фабрика роутера экрана каналов поддержки.
 */
@AssistedFactory
interface SupportChannelRouterFactory {

    /**
     * Passing containerId 0 makes the router open consultations over the screen instead of in a
     * container.
     */
    fun create(
        fragmentManager: FragmentManager,
        fragmentHolder: OverlayFragmentHolder,
        containerId: Int,
        isAuthenticated: Boolean,
        supportComponentConfig: SupportComponentConfig
    ): SupportChannelRouter
}
