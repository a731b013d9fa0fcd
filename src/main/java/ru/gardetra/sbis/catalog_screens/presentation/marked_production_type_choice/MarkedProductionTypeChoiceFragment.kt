/*
 * Lists the marked production types of a group, led by a null "no type" row, marks the current
 * type and passes the tapped one to onSelected before closing. The list is built locally by
 * typesOf, with no view model, and it reuses the group-choice layout under its own title. The
 * callback cannot go into a Bundle, so it is kept in a field and the fragment is retained.
 */
package ru.gardetra.sbis.catalog_screens.presentation.marked_production_type_choice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.catalog_common.R as CommonR
import ru.gardetra.sbis.catalog_common.getTitle
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.presentation.SelectionAdapter

/**
 * Экран выбора вида маркированной продукции товарной группы: первым идёт «без вида», затем виды группы
 * (без группы - все виды); выбор отдаётся в [onSelected], экран закрывается.
 */
internal class MarkedProductionTypeChoiceFragment :
    Fragment(R.layout.catalog_screens_fragment_marked_production_group_choice) {

    /** Получатель выбранного вида. */
    private var onSelected: ((MarkedProductionType?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Получатель выбора в аргументы не сохранить: экземпляр с ним переживает поворот экрана.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Enum names are parsed back with valueOf; missing keys give null.
        val current = args.getString(CURRENT_TYPE_KEY)?.let(MarkedProductionType::valueOf)
        val group = args.getString(GROUP_KEY)?.let(MarkedProductionGroup::valueOf)
        requireNotNull(view.findViewById<TextView>(R.id.catalog_screens_title))
            .setText(R.string.catalog_screens_marked_production_type_title)
        val list = requireNotNull(view.findViewById<RecyclerView>(R.id.catalog_screens_recycler_view))
        list.layoutManager = LinearLayoutManager(requireContext())
        // The null row uses the empty-type string because getTitle returns null for it. A row is
        // marked by equality with current, so when current is null the "no type" row is the one
        // marked.
        list.adapter = SelectionAdapter<MarkedProductionType?>(
            { itemView, type ->
                itemView.context.getString(getTitle(type) ?: CommonR.string.catalog_common_marked_production_type_empty)
            },
            { it == current }
        ) { type ->
            onSelected?.invoke(type)
            // The callback runs before the screen closes.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }.apply { items = listOf(null) + typesOf(group) }
    }

    /** Виды продукции группы [group]; без группы - все. */
    private fun typesOf(group: MarkedProductionGroup?): List<MarkedProductionType> = when (group) {
        // A null group yields all types, MILK yields only the MILK type, and any other group
        // yields none, leaving just the "no type" row. For example, group MILK gives the items
        // [null, MILK].
        null -> MarkedProductionType.entries
        MarkedProductionGroup.MILK -> listOf(MarkedProductionType.MILK)
        else -> emptyList()
    }

    companion object {

        private const val CURRENT_TYPE_KEY = "CURRENT_TYPE_KEY"
        private const val GROUP_KEY = "GROUP_KEY"

        /** Экран выбора вида продукции группы [group] с выбранным [current]; выбор получает [onSelected]. */
        fun newInstance(
            current: MarkedProductionType?,
            group: MarkedProductionGroup?,
            onSelected: (MarkedProductionType?) -> Unit
        ): Fragment = MarkedProductionTypeChoiceFragment().apply {
            // Both values are stored as enum names, with null for absent ones.
            arguments = bundleOf(CURRENT_TYPE_KEY to current?.name, GROUP_KEY to group?.name)
            this.onSelected = onSelected
        }
    }
}
