/*
 * Shows the marked production groups from MarkedProductionGroupChoiceViewModel as a selectable
 * list and passes the chosen group to the onSelected callback before closing. The current group
 * travels in the arguments as its enum name. The callback cannot go into a Bundle, so it is held
 * in a field and the fragment is retained across configuration changes. The view model does the
 * loading. Its progress, items and stubData LiveData switch the views, and its navigation event
 * calls the callback and presses back.
 */
package ru.gardetra.sbis.catalog_screens.presentation.marked_production_group_choice.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.catalog.generated.MarkedProductionController
import ru.gardetra.sbis.catalog_common.domain.CatalogScopeCheckerImpl
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.presentation.SelectionAdapter
import ru.gardetra.sbis.catalog_screens.presentation.marked_production_group_choice.contract.MarkedProductionGroupChoiceContract
import ru.gardetra.sbis.catalog_screens.presentation.marked_production_group_choice.viewModel.MarkedProductionGroupChoiceViewModel
import ru.gardetra.sbis.catalog_screens.presentation.marked_production_group_choice.viewModel.MarkedProductionGroupItem
import ru.gardetra.sbis.design.stubview.StubView

/**
 * Экран выбора товарной группы маркированной продукции: выбор отдаётся в [onSelected], экран закрывается.
 */
internal class MarkedProductionGroupChoiceFragment :
    Fragment(R.layout.catalog_screens_fragment_marked_production_group_choice) {

    /** Получатель выбранной группы. */
    private var onSelected: ((MarkedProductionGroup?) -> Unit)? = null

    /**
     * Built lazily on first use in onViewCreated. The current group is parsed with valueOf, which
     * throws on an unknown name.
     */
    private val viewModel: MarkedProductionGroupChoiceContract.ViewModel by lazy {
        val current = arguments?.getString(CURRENT_GROUP_KEY)?.let(MarkedProductionGroup::valueOf)
        // The factory builds the view model whatever modelClass asks for, which makes the cast
        // unchecked. The controller is passed lazily, so it is obtained only when the view model
        // first uses it.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MarkedProductionGroupChoiceViewModel(
                lazy { MarkedProductionController.instance() }, CatalogScopeCheckerImpl(), current
            ) as T
        }
        // The provider is scoped to this fragment, so it returns the existing view model when
        // there is one and uses the factory only the first time.
        ViewModelProvider(this, factory)[MarkedProductionGroupChoiceViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Получатель выбора в аргументы не сохранить: экземпляр с ним переживает поворот экрана.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = requireNotNull(view.findViewById<RecyclerView>(R.id.catalog_screens_recycler_view))
        val stub = requireNotNull(view.findViewById<StubView>(R.id.catalog_screens_stub_view))
        val progress = requireNotNull(view.findViewById<View>(R.id.catalog_screens_progress_bar))
        // Row text is the item's PlatformSbisString resolved with the row's context. The
        // isSelected flag marks the row, and a click goes to viewModel.onChoiceItem.
        val adapter = SelectionAdapter<MarkedProductionGroupItem>(
            { view, item -> item.title.getString(view.context) }, { it.isSelected }, viewModel::onChoiceItem
        )
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        viewModel.progress.observe(viewLifecycleOwner) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        // The items and stub observers each show their own view and hide the other, so whichever
        // emitted last stays visible.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.items = it
            list.visibility = View.VISIBLE
            stub.visibility = View.GONE
        }
        viewModel.stubData.observe(viewLifecycleOwner) {
            stub.setContent(it)
            stub.visibility = View.VISIBLE
            list.visibility = View.GONE
        }
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            when (event) {
                is MarkedProductionGroupChoiceContract.ModuleNavigationEvent.ChoiceGroup -> {
                    // When no callback was set, the screen only closes.
                    onSelected?.invoke(event.group)
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    companion object {

        private const val CURRENT_GROUP_KEY = "CURRENT_GROUP_KEY"

        /** Экран выбора группы с выбранной [current]; выбор получает [onSelected]. */
        fun newInstance(
            current: MarkedProductionGroup?,
            onSelected: (MarkedProductionGroup?) -> Unit
        ): Fragment = MarkedProductionGroupChoiceFragment().apply {
            // The group is stored by enum name, or null for no group.
            arguments = bundleOf(CURRENT_GROUP_KEY to current?.name)
            this.onSelected = onSelected
        }
    }
}
