package ru.gardetra.sbis.design.list_utils.decoration.dsl

import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.design.list_utils.decoration.Decoration

/** Предикат: вид элемента — один из [types]. */
fun viewTypeIn(vararg types: Int) = Decoration.Predicate { view, parent, _ -> parent.viewTypeAt(parent.getChildAdapterPosition(view))?.let { it in types } == true }

/** Предикат: вид следующего элемента — ни один из [types] (последний элемент подходит). */
fun nextViewTypeNotIn(vararg types: Int) = Decoration.Predicate { view, parent, _ ->
    parent.viewTypeAt(parent.getChildAdapterPosition(view) + 1)?.let { it !in types } ?: true
}

/** Декорировать только элементы вида [type]. */
fun Decoration.viewType(type: Int) = viewTypes(type)

/** Добавляет условие [predicate], которое должно выполняться вместе с остальными. */
@Suppress("FunctionName")
fun Decoration.And(predicate: Decoration.Predicate) = setPredicate(predicate)

private fun RecyclerView.viewTypeAt(position: Int): Int? = adapter
    ?.takeIf { position != RecyclerView.NO_POSITION && position >= 0 && position < it.itemCount }
    ?.getItemViewType(position)
