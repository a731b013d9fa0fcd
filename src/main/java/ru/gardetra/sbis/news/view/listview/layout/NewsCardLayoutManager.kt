package ru.gardetra.sbis.news.view.listview.layout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Раскладка карточки новости: вертикальный список, который заранее раскладывает экран вперёд. */
class NewsCardLayoutManager(context: Context) : LinearLayoutManager(context) {

    init {
        isItemPrefetchEnabled = true
        initialPrefetchItemCount = 4
    }
}
