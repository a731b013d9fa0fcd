package ru.obnera.declaration.feature.beautymasterdetails.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.queue_list_decl.QueueDetailsParams

/**
 * Фабрика экрана карточки очереди (мастера).
 */
interface QueueDetailsFragmentProvider : Feature {

    /** Экран карточки очереди с параметрами [params]. */
    fun getQueueDetailsFragment(params: QueueDetailsParams): Fragment
}
