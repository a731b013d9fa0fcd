package ru.gardetra.sbis.common.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Позиция последнего видимого элемента списка; [RecyclerView.NO_POSITION], если список не
 * раскладывается линейно или пуст.
 */
fun RecyclerView.findLastVisibleItemPosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
