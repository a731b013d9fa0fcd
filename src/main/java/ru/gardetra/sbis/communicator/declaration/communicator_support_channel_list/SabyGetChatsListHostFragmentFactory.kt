/*
 * Feature contract through which other modules get the client app's chat list screen, configured
 * by SabyGetOpenChatsParams.
 */
package ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Создание экрана списка чатов приложения клиента.
 */
interface SabyGetChatsListHostFragmentFactory : Feature {
    fun createSabyGetChatsListHostFragment(sabyGetOpenChatsParams: SabyGetOpenChatsParams): Fragment
}
