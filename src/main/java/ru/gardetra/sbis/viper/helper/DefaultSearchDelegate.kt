package ru.gardetra.sbis.viper.helper

import android.view.View

/**
 * Поиск по строке: передаёт в [onInputChanged] изменившийся запрос и помнит последний.
 *
 * @param searchInputContainer контейнер поля поиска, если он есть на экране
 */
class DefaultSearchDelegate(
    private val searchInputContainer: View?,
    private val onInputChanged: (String) -> Unit
) {

    /** Последний применённый запрос. */
    var lastSearchQuery: String = ""
        private set

    /** Новый текст поиска; повтор того же запроса не применяется. */
    fun onSearchQueryChanged(query: String) {
        if (query == lastSearchQuery) return
        lastSearchQuery = query
        onInputChanged(query)
    }
}
