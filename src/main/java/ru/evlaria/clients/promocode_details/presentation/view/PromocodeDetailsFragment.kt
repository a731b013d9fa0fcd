package ru.evlaria.clients.promocode_details.presentation.view

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.obnera.declaration.feature.promocode.PromocodeDetailsParams

/**
 * Экран промокода. Данные промокода и кнопку кошелька показывает презентер
 * (PromocodeDetailsPresenter), которого ещё нет в сборке: экран пока несёт только свои параметры.
 */
internal class PromocodeDetailsFragment : Fragment() {

    companion object {
        private const val ARG_PARAMS = "PROMOCODE_DETAILS_PARAMS"

        /** Экран промокода с параметрами [params]. */
        fun newInstance(params: PromocodeDetailsParams) = PromocodeDetailsFragment().apply {
            arguments = bundleOf(ARG_PARAMS to params)
        }
    }
}
