/*
 * Builds stub content from a stub type: the type picks the title, and the refresh string is both
 * the action text and the key for onRefresh.
 */
package ru.gardetra.sbis.news.view.listview

import android.content.Context
import ru.gardetra.sbis.design.text_span.SimpleInformationView
import ru.gardetra.sbis.news.R

/** Заглушки списка новостей: текст по виду и "Обновить", которое вызывает [onRefresh]. */
class DefaultStubViewContentFactory(private val context: Context, private val onRefresh: () -> Unit) {

    fun create(type: PreparedInformationContent.StubType): SimpleInformationView.Content {
        // The when has no else branch, so a new StubType needs a branch here before the code
        // compiles.
        val title = when (type) {
            PreparedInformationContent.StubType.NO_NETWORK -> R.string.news_network_error
            PreparedInformationContent.StubType.LOAD_ERROR -> R.string.news_load_error
        }
        return SimpleInformationView.Content(context, title, 0, R.string.news_stub_refresh, mapOf(R.string.news_stub_refresh to onRefresh))
    }
}
