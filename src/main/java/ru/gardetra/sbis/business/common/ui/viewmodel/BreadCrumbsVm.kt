package ru.gardetra.sbis.business.common.ui.viewmodel

import androidx.annotation.StyleRes
import androidx.databinding.BaseObservable

import ru.gardetra.sbis.list.view.item.comparator.ComparableItem

/**
 * View model для хлебных крошек.
 *
 * @property id Идентификатор.
 * @property breadCrumbs Хлебные крошки.
 * @property style Стиль view.
 * @property clickAction Обработчик нажатия на элемент.
 */
data class BreadCrumbsVm(
    val id: String,
    val breadCrumbs: List<TextWithHighlights>,
    @StyleRes var style: Int,
    var clickAction: () -> Unit = {}
) : BaseObservable(), ComparableItem<BreadCrumbsVm> {

    fun onClick() = clickAction()

    // Items count as the same when their ids are equal, even if the crumbs or style differ.
    override fun areTheSame(otherItem: BreadCrumbsVm) = areItemsTheSame(otherItem, this)

    companion object {
        // A shared comparator lambda, so code outside an instance can compare two items by id.
        val areItemsTheSame = { item1: BreadCrumbsVm, item2: BreadCrumbsVm ->
            item1.id == item2.id
        }
    }

}
