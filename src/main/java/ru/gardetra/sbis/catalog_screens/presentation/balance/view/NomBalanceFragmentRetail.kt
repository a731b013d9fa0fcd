/*
 * Shows the retail balance report for one nomenclature item, whose UUID, name and units travel in
 * the fragment arguments. injectDi reads those arguments and builds the DI component that supplies
 * the view model. onCreateView inflates the layout and binds the view model's state to it.
 * onViewCreated puts the warehouse balance fragment into the child container, reacts to navigation
 * events and turns search panel input into viewModel.onSearch calls. The search subscriptions live
 * in one CompositeDisposable, which onDestroyView clears together with the binding.
 */
package ru.gardetra.sbis.catalog_screens.presentation.balance.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_screens.CatalogScreenSingletonComponent
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentHostBalanceRetailBinding
import ru.gardetra.sbis.catalog_screens.presentation.balance.contract.NomBalanceContract
import ru.gardetra.sbis.commonstorekeeper.add
import ru.gardetra.sbis.commonstorekeeper.isVisible
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.view.AbstractFragment
import ru.gardetra.sbis.commonstorekeeper.visible

/**
 * Экран отчета по Остаткам для Розницы.
 * Отображает общий остаток номенклатуры во всех хранилищах, а также список хранилищ с остатками.
 * Данный экран является основным на модуле Остатков по номеклатуре
 */
class NomBalanceFragmentRetail : AbstractFragment<NomBalanceContract.ViewModel>(), NomBalanceContract.Host {

    /**
     * Holds a value only between onCreateView and onDestroyView; at any other time it is null.
     */
    private var binding: CatalogScreensFragmentHostBalanceRetailBinding? = null
    /**
     * Collects the search panel subscriptions. clear() rather than dispose() lets the same
     * container take new subscriptions when the view is created again.
     */
    private val onDestroyViewDisposable = CompositeDisposable()
    companion object {
        private const val NOMENCLATURE_UUID_KEY = "NOMENCLATURE_UUID_KEY"
        private const val NOMENCLATURE_NAME_KEY = "NOMENCLATURE_NAME_KEY"
        private const val NOMENCLATURE_UNITS_KEY = "NOMENCLATURE_UNITS_KEY"

        /**
         * Формируем фрагмент локального ОСТ(по номенклатуре)
         */
        fun newInstance(nom: Nomenclature): Fragment {
            val fragment = NomBalanceFragmentRetail()
            val arguments = Bundle()
            // The values go into arguments so they survive re-creation of the fragment; injectDi
            // reads them back under the same keys.
            arguments.putSerializable(NOMENCLATURE_UUID_KEY, nom.uuid)
            arguments.putString(NOMENCLATURE_NAME_KEY, nom.name)
            arguments.putString(NOMENCLATURE_UNITS_KEY, nom.shortUnitsName)
            fragment.arguments = arguments
            return fragment
        }
    }

    override val getHostViewModel: NomBalanceContract.ViewModel
        get() = viewModel

    override fun injectDi() {
        val arguments = requireArguments()
        // The typed getSerializable overload exists only from TIRAMISU on, so older versions cast
        // instead. The !! throws when the UUID entry is missing; name and units fall back to an
        // empty string.
        val nomUUID = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable(NOMENCLATURE_UUID_KEY, UUID::class.java)
            } else {
                arguments.getSerializable(NOMENCLATURE_UUID_KEY) as? UUID
            }
            )!!
        val nomName = arguments.getString(NOMENCLATURE_NAME_KEY).orEmpty()
        val nomUnits = arguments.getString(NOMENCLATURE_UNITS_KEY).orEmpty()

        // The built component receives this fragment and the three argument values, and inject
        // fills the viewModel that onCreateView and onViewCreated read.
        CatalogScreenSingletonComponent.get(requireContext())
            .nomBalanceComponent()
            .with(this)
            .nomName(nomName)
            .nomUUID(nomUUID)
            .nomUnits(nomUnits)
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CatalogScreensFragmentHostBalanceRetailBinding.inflate(
            inflater.cloneInThemeWrapper(requireContext()),
            container,
            false
        )
        binding.viewState = viewModel.viewState
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        onDestroyViewDisposable.clear()
        binding = null
        super.onDestroyView()
    }

    private fun changeVisibilitySearchPanel() {
        binding?.filterSearchPanel?.run {
            visible(!isVisible())
            // After the toggle, a hidden panel has its text cleared so that no stale query stays
            // in it.
            if (!isVisible())
                setText("")
        }
    }

    private fun replaceFragment(f: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, f)
            .commitAllowingStateLoss()
    }

    /**
     * Вывод фрагмента из состава фрагменов по ВХР.
     * Вывод фрагмента с итоговым остатком по ном-ре во всех складах + подробный список по складам(ВХР)
     */
    private fun showWhrMode() {
        replaceFragment(NomBalanceWhrFragment.newInstance())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so any child fragment restored in the container is replaced
        // by a fresh one.
        showWhrMode()
        viewModel.navigation.observe(viewLifecycleOwner) {
            when (it) {
                // Back press is passed to the activity; events not listed here are ignored.
                NomBalanceContract.ViewModel.ModuleNavigationEvent.BackPress -> activity?.onBackPressed()
                NomBalanceContract.ViewModel.ModuleNavigationEvent.OnClickSearch -> changeVisibilitySearchPanel()
                else -> {
                    //Nothing to do
                }
            }
        }

        // подписываемся на события поиска
        val binding = this.binding!!
        binding.filterSearchPanel.cancelObservable()
            .subscribe { binding.filterSearchPanel.setText("") }
            .add(onDestroyViewDisposable)

        // поиск запускается при пустом запросе или от трёх значимых символов
        binding.filterSearchPanel.textChangedObservable()
            .subscribe {
                // The query is trimmed only for the length test: "ab" is ignored, "   " resets
                // with onSearch(null), and " abc" is passed as " abc".
                when {
                    it.isBlank() -> viewModel.onSearch(null)
                    it.trim().length > 2 -> viewModel.onSearch(it)
                }
            }
            .add(onDestroyViewDisposable)

        // Pressing the keyboard search key submits the current text without the three-character
        // limit, so "ab" is sent here; blank text is dropped.
        binding.filterSearchPanel.fieldEditorActionsObservable()
            .filter { it.actionId == EditorInfo.IME_ACTION_SEARCH }
            .map {
                binding.filterSearchPanel.text.toString()
            }.subscribe { query ->
                binding.filterSearchPanel.hideKeyboard()
                if (!query.isBlank()) viewModel.onSearch(query)
            }
            .add(onDestroyViewDisposable)
    }

    override fun onBackPressed(): Boolean {
        // Never consumes the back press itself.
        return false
    }
}
