/*
 * Collapsible search field with a loupe button, a more button and a cross. setSearchVisible
 * switches between collapsed, where the loupe and, if allowed, the more button show, and expanded,
 * where the search container shows and the field takes focus. The visibility listener fires only
 * when the state actually changes. Every text change, including clearing, is pushed to the query
 * stream.
 */
package ru.obnera.chips_menu.chips_menu.presentation.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.isVisible
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.obnera.chips_menu.R

/**
 * Панель поиска, раскрывающаяся по кнопке с лупой, с кнопкой «ещё» (все папки). Крестик очищает
 * строку и сворачивает панель.
 */
class ExpandingSearchPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The text watcher emits after every edit, so setText and clearing emit too.
     */
    private val queryChanges = PublishSubject.create<String>()
    private var onSearchChangeVisible: (Boolean) -> Unit = {}
    /**
     * Requested visibility of the more button, kept apart from its actual visibility, which also
     * depends on whether search is open.
     */
    private var moreButtonVisible = true

    init {
        LayoutInflater.from(context).inflate(R.layout.expanding_search_panel, this, true)
    }

    /**
     * These initializers run after the first init block has inflated the layout, since Kotlin runs
     * initializers in declaration order; placed before it, the lookups would find nothing.
     */
    private val loupeButton: View = findViewById<View>(R.id.chips_menu_expanding_search_panel_button)!!
    private val moreButton: View = findViewById<View>(R.id.chips_menu_expanding_search_panel_more_button)!!
    private val searchContainer: View = findViewById<View>(R.id.chips_menu_expanding_search_panel_container)!!
    private val editText: EditText = findViewById<EditText>(R.id.chips_menu_expanding_search_panel_edit_text)!!
    private val crossButton: View = findViewById<View>(R.id.chips_menu_expanding_search_panel_cross_button)!!

    /** Раскрыт ли поиск. */
    val isVisibleSearch: Boolean
        get() = searchContainer.isVisible

    init {
        loupeButton.setOnClickListener { setSearchVisible(true) }
        crossButton.setOnClickListener { clearSearchPanel() }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = queryChanges.onNext(s?.toString().orEmpty())
        })
        // Starts collapsed; the listener is still the empty default here, so no one is notified.
        setSearchVisible(false)
    }

    /** Изменения строки поиска. */
    fun searchQueryChangedObservable(): Observable<String> = queryChanges.hide()

    fun setOnSearchChangeVisible(listener: (Boolean) -> Unit) {
        onSearchChangeVisible = listener
    }

    fun setOnMoreButtonClick(listener: () -> Unit) {
        moreButton.setOnClickListener { listener() }
    }

    fun setMoreButtonVisible(isVisible: Boolean) {
        moreButtonVisible = isVisible
        // While search is open the button stays hidden even when allowed; setSearchVisible(false)
        // shows it later from the stored flag.
        moreButton.isVisible = isVisible && !isVisibleSearch
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    /** Раскрыть или свернуть поиск. */
    fun setSearchVisible(isVisible: Boolean) {
        // Read before the container changes, so a repeated call with the same value does not call
        // the listener.
        val changed = isVisible != isVisibleSearch
        searchContainer.isVisible = isVisible
        loupeButton.isVisible = !isVisible
        moreButton.isVisible = moreButtonVisible && !isVisible
        if (isVisible) editText.requestFocus()
        if (changed) onSearchChangeVisible(isVisible)
    }

    /** Очистить строку и свернуть поиск. */
    fun clearSearchPanel() {
        // Only non-empty text is cleared, so collapsing an empty field does not emit an extra
        // empty query.
        if (editText.text.isNotEmpty()) editText.setText("")
        setSearchVisible(false)
    }
}
