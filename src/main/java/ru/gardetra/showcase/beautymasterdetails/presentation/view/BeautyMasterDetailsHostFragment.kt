package ru.gardetra.showcase.beautymasterdetails.presentation.view

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.queue_list_decl.QueueDetailsParams

/**
 * Хост вкладок карточки мастера. Вкладки, избранное и переходы ведёт
 * BeautyMasterDetailsHostController со своим store, которых ещё нет в сборке:
 * экран пока несёт только свои параметры.
 */
internal class BeautyMasterDetailsHostFragment : Fragment() {

    companion object {
        private const val ARG_PARAMS = "QUEUE_DETAILS_PARAMS"

        /** Карточка мастера с параметрами [params]. */
        fun newInstance(params: QueueDetailsParams) = BeautyMasterDetailsHostFragment().apply {
            arguments = bundleOf(ARG_PARAMS to params)
        }
    }
}
