/*
 * Supplies the queue details screen to other modules. Each call returns the fragment that
 * BeautyMasterDetailsHostFragment.newInstance builds from the given params.
 */
package ru.gardetra.showcase.beautymasterdetails.contract

import androidx.fragment.app.Fragment
import ru.obnera.declaration.feature.beautymasterdetails.ui.QueueDetailsFragmentProvider
import ru.gardetra.sbis.queue_list_decl.QueueDetailsParams
import ru.gardetra.showcase.beautymasterdetails.presentation.view.BeautyMasterDetailsHostFragment

/**
 * Реализация фичи карточки очереди (мастера).
 */
internal class QueueDetailsHostFeature : QueueDetailsFragmentProvider {

    override fun getQueueDetailsFragment(params: QueueDetailsParams): Fragment =
        BeautyMasterDetailsHostFragment.newInstance(params)
}
