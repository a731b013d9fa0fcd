/*
 * Shows the balance of one nomenclature item: it puts the warehouse-mode child fragment into a
 * container and wires the toolbar and the search panel to the view model. newInstance packs the
 * item's UUID, name and short units into the arguments. injectDi reads them back and hands them to
 * the DI component that injects viewModel. Search panel events become viewModel.onSearch calls,
 * and view model navigation events become activity back presses. Search subscriptions are gathered
 * in one composite disposable that is cleared when the view is destroyed.
 */
package ru.gardetra.sbis.catalog_screens.presentation.balance.view

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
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
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentHostBalanceBinding
import ru.gardetra.sbis.catalog_screens.presentation.balance.contract.NomBalanceContract
import ru.gardetra.sbis.commonstorekeeper.add
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.view.AbstractFragment

class NomBalanceFragment : AbstractFragment<NomBalanceContract.ViewModel>(), NomBalanceContract.Host {
    private var binding: CatalogScreensFragmentHostBalanceBinding? = null
    private val onDestroyViewDisposable = CompositeDisposable()

    companion object {
        // The argument keys here must match the ones injectDi reads.
        fun newInstance(nom: Nomenclature): Fragment = NomBalanceFragment().apply {
            arguments = Bundle().apply {
                putSerializable("NOMENCLATURE_UUID_KEY", nom.uuid)
                putString("NOMENCLATURE_NAME_KEY", nom.name)
                putString("NOMENCLATURE_UNITS_KEY", nom.shortUnitsName)
            }
        }
    }

    /**
     * replace swaps out whatever fragment_container holds. commitAllowingStateLoss lets the commit
     * run even after state was saved, though the change may then be lost on restore.
     */
    private fun replaceFragment(f: Fragment) {
        childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, f)
                .commitAllowingStateLoss()
    }

    private fun showWhrMode() {
        replaceFragment(NomBalanceWhrFragment.newInstance())
    }

    override val getHostViewModel: NomBalanceContract.ViewModel
        get() = viewModel

    /**
     * The UUID is required: the !! throws if the argument is missing or is not a UUID. Name and
     * units fall back to an empty string.
     */
    override fun injectDi() {
        val args = requireArguments()
        val uuid: UUID =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("NOMENCLATURE_UUID_KEY", UUID::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                (args.getSerializable("NOMENCLATURE_UUID_KEY") as? UUID)!!
            }
        val nomName: String = args.getString("NOMENCLATURE_NAME_KEY") ?: ""
        val nomUnits: String = args.getString("NOMENCLATURE_UNITS_KEY") ?: ""

        CatalogScreenSingletonComponent.get(requireContext())
                .nomBalanceComponent()
                .with(this)
                .nomName(nomName)
                .nomUUID(uuid)
                .nomUnits(nomUnits)
                .build()
                .inject(this)
    }

    /**
     * Returning false leaves the back press unconsumed, so it still reaches the usual handling
     * after the keyboard is hidden.
     */
    override fun onBackPressed(): Boolean {
        binding?.filterSearchPanel?.hideKeyboard()
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding receives the view model's viewState so the layout can bind to it.
        binding = CatalogScreensFragmentHostBalanceBinding.inflate(
                inflater.cloneInThemeWrapper(requireContext()), container, false)
        binding?.let {
            it.viewState = viewModel.viewState
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        // The subscriptions are cleared before the binding is dropped, so no search callback runs
        // against a view that is gone.
        onDestroyViewDisposable.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view gets a fresh child fragment.
        showWhrMode()

        viewModel.navigation.observe(viewLifecycleOwner) {
            when (it) {
                NomBalanceContract.ViewModel.ModuleNavigationEvent.BackPress -> {
                    activity?.let {
                        it.onBackPressed()
                    }
                }
                // OnClickSearch needs no action in this fragment.
                NomBalanceContract.ViewModel.ModuleNavigationEvent.OnClickSearch -> {
                }
            }
        }

        binding!!.apply {
            catalogScreensToolbar.leftIcon.setOnClickListener { viewModel.viewState.onClickBack() }
            add(
                filterSearchPanel.cancelSearchObservable()
                    .subscribe { filterSearchPanel.setSearchText("") },
                onDestroyViewDisposable
            )
            // A blank query resets the search with null. A non-blank query is sent untrimmed only
            // if its trimmed length exceeds two: " ab " trims to length 2 and is ignored, while
            // "abc" is sent.
            add(
                filterSearchPanel.searchQueryChangedObservable().subscribe {
                    if (it.isBlank()) {
                        viewModel.onSearch(null)
                    } else {
                        // Поиск запускается только при запросе длиннее двух символов
                        if (it.trim().length > 2) {
                            viewModel.onSearch(it)
                        }
                    }
                }, onDestroyViewDisposable
            )
            // Only the IME search action or an Enter key-down passes the filter. Any non-blank
            // text then triggers a search, so "ab" is searched here even though typing it does
            // not.
            add(
                filterSearchPanel.searchFieldEditorActionsObservable()
                    .filter {
                        it.imeOptions == EditorInfo.IME_ACTION_SEARCH ||
                                (it.event?.keyCode == KeyEvent.KEYCODE_ENTER && it.event?.action == KeyEvent.ACTION_DOWN)
                    }
                    .map { it.textView.text.toString() }
                    .subscribe {
                        filterSearchPanel.hideKeyboard()
                        if (it.isNotBlank()) {
                            viewModel.onSearch(it)
                        }
                    }, onDestroyViewDisposable
            )

        }
    }
}
