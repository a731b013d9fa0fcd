/*
 * Binds one group row of the modifier list: a vertical layout built in code, with a large name
 * line and a rule line under it. bind takes the folder from the item and builds the rule text from
 * its min and max counts. It also sets a click listener that forwards the folder id into
 * folderClicks only when the folder can be toggled.
 */
package ru.gardetra.sbis.modifier_list.presentation.adapter.holder

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.subjects.Subject
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.modifier_list.R
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListItem

/**
 * Холдер строки группы модификаторов: название и правило выбора (сколько модификаторов можно
 * выбрать); нажатие на сворачиваемую группу отправляет её идентификатор в [folderClicks].
 */
internal class ModifierGroupHolder(
    parent: ViewGroup,
    private val folderClicks: Subject<String>,
    @Suppress("UNUSED_PARAMETER") isReservationStage: Boolean
) : AbstractViewHolder<MenuCompositionListItem>(LinearLayout(parent.context)) {

    private val name = TextView(parent.context).apply {
        id = R.id.modifier_list_modifier_group_name_id
        textSize = NAME_SIZE
    }
    private val rule = TextView(parent.context).apply { id = R.id.modifier_list_modifier_group_rule_id }

    init {
        (itemView as LinearLayout).apply {
            id = R.id.modifier_list_modifier_group_id
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Padding is converted from dp to pixels; at density 2.0 this gives 32 px on three
            // sides and 16 px at the bottom.
            val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding / 2)
            addView(name)
            addView(rule)
        }
    }

    override fun bind(dataModel: MenuCompositionListItem) {
        super.bind(dataModel)
        // Items without a folder return here before any text or listener is set, so the row keeps
        // what was bound to it before.
        val folder = dataModel.folder ?: return
        name.text = folder.name
        val resources = itemView.resources
        // Zero and negative limits count as no limit. For example, min 0 and max 3 give the "low"
        // text with 3; min 2 and max 2 give "only"; min 1 and max 3 give "between"; min 2 with no
        // max gives "more".
        val min = folder.min?.takeIf { it > 0 }
        val max = folder.max?.takeIf { it > 0 }
        rule.text = when {
            min != null && min == max -> resources.getString(R.string.modifier_list_folder_rule_only, min)
            min != null && max != null -> resources.getString(R.string.modifier_list_folder_rule_between, min, max)
            max != null -> resources.getString(R.string.modifier_list_folder_rule_low, max)
            min != null -> resources.getString(R.string.modifier_list_folder_rule_more, min)
            else -> ""
        }
        // canToggle is checked at click time, on the folder captured by this bind.
        itemView.setOnClickListener { if (folder.canToggle) folderClicks.onNext(folder.id) }
    }

    private companion object {
        const val NAME_SIZE = 18f
        const val PADDING_DP = 16
    }
}
