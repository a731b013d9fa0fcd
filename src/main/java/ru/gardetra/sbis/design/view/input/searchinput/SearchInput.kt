/*
 * Builds a horizontal search row in code: an icon, a query field that takes the spare width, a
 * cancel button, the selected filters and a filter button. Typing, editor actions and the two
 * buttons are pushed into PublishSubjects, which are exposed as Observables. Text changes also
 * control whether the cancel button is shown. Setter methods change only the views, and a text set
 * through setSearchText passes through the same watcher as typing.
 */
package ru.gardetra.sbis.design.view.input.searchinput

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.isVisible
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView
import ru.gardetra.sbis.design.theme.global_variables.Offset
import ru.gardetra.sbis.design.utils.KeyboardUtils

/**
 * Строка поиска: поле запроса, кнопка очистки и, если включена, кнопка фильтра с выбранными
 * фильтрами.
 */
class SearchInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A PublishSubject sends only events emitted after subscription, so a new subscriber does not
     * receive the current query.
     */
    private val queryChanges = PublishSubject.create<String>()
    private val cancels = PublishSubject.create<Any>()
    private val editorActions = PublishSubject.create<Int>()
    private val filterClicks = PublishSubject.create<Any>()

    private val queryField = EditText(context).apply {
        hint = context.getString(R.string.design_search_input_hint)
        maxLines = 1
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        background = null
    }
    private val cancelButton = SbisTextView(context).apply {
        text = context.getString(R.string.design_mobile_icon_toolbar_close)
        isVisible = false
        // Only emits the event; clearing the text is left to subscribers.
        setOnClickListener { cancels.onNext(Unit) }
    }
    private val selectedFiltersView = SbisTextView(context).apply {
        maxLines = 1
        isVisible = false
    }
    private val filterButton = SbisTextView(context).apply {
        text = context.getString(R.string.design_mobile_icon_list_view)
        isVisible = false
        setOnClickListener { filterClicks.onNext(Unit) }
    }

    /** Текст запроса. */
    @set:JvmName("updateSearchText")
    var searchText: String
        get() = queryField.text.toString()
        set(value) = setSearchText(value)

    /** Показывать кнопку фильтра. */
    @set:JvmName("updateHasFilter")
    var hasFilter: Boolean
        get() = filterButton.isVisible
        set(value) = setHasFilter(value)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val offset = Offset.XS.getDimenPx(context)
        setPadding(offset, 0, offset, 0)
        addView(SbisTextView(context).apply { text = SEARCH_ICON })
        // Zero width with weight 1 gives the field all the width that the other children leave.
        addView(queryField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(cancelButton)
        addView(selectedFiltersView)
        addView(filterButton)
        queryField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString().orEmpty()
                // The cancel button is visible only while the query is non-empty. Example:
                // deleting the last character hides it.
                cancelButton.isVisible = query.isNotEmpty()
                // Emits on every change, including text set through setSearchText.
                queryChanges.onNext(query)
            }
        })
        queryField.setOnEditorActionListener { _, actionId, _ ->
            editorActions.onNext(actionId)
            // Returns false, so the action is not reported as handled and the field's own handling
            // still runs.
            false
        }
    }

    /** Изменения текста запроса. */
    fun searchQueryChangedObservable(): Observable<String> = queryChanges

    /** Нажатия кнопки очистки запроса. */
    fun cancelSearchObservable(): Observable<Any> = cancels

    /** Действия клавиатуры в поле запроса (идентификаторы из [EditorInfo]). */
    fun searchFieldEditorActionsObservable(): Observable<Int> = editorActions

    /** Нажатия кнопки фильтра. */
    fun filterClickObservable(): Observable<Any> = filterClicks

    /** Задаёт текст запроса. */
    fun setSearchText(text: String) {
        // Skips an equal text, so no duplicate query event is emitted and the cursor does not
        // move.
        if (text != searchText) {
            queryField.setText(text)
            // Puts the cursor at the end of the new text.
            queryField.setSelection(text.length)
        }
    }

    /** Показывать кнопку фильтра. */
    fun setHasFilter(hasFilter: Boolean) {
        filterButton.isVisible = hasFilter
    }

    /** Показывает выбранные фильтры [filters]. */
    fun setSelectedFilters(filters: List<String>) {
        // Example: ["A", "B"] shows "A, B". An empty list hides the view.
        selectedFiltersView.text = filters.joinToString(", ")
        selectedFiltersView.isVisible = filters.isNotEmpty()
    }

    /** Скрывает клавиатуру поля запроса. */
    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(queryField)
    }

    private companion object {
        const val SEARCH_ICON = "\u2315"
    }
}
