/*
 * Shows a themed folder title with an expanding search panel stacked over it in the same frame,
 * and passes the panel's state outward. When the panel opens or closes, onSearchVisibilityChanged
 * publishes the new state to searchVisibilityEvents and then hides or restores the title. Each
 * query from the panel is pushed into clicksWrapper.searchTextChanges by a subscription kept in
 * disposables, which is handed to disposeOnDestroy at construction.
 */
package ru.obnera.chips_menu.chips_menu.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ru.obnera.chips_menu.R
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuClicksWrapper
import ru.obnera.declaration.feature.chips_menu.ui.FolderHeader
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.design.view.disposeOnDestroy
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.design.breadcrumbs.CurrentFolderView
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView
import ru.gardetra.sbis.design.utils.extentions.getColorFromAttr
import ru.gardetra.sbis.design.utils.extentions.setRightPadding

/**
 * Вью заголовка папки с раскрывающейся панелью поиска
 */
@SuppressLint("ViewConstructor")
class FolderHeaderView(
    context: Context,
    private val clicksWrapper: ChipsMenuClicksWrapper
) : FrameLayout(context), FolderHeader {

    private val disposables = CompositeDisposable()

    /**
     * The ContextThemeWrapper applies CatalogFolderViewStyle only to this child, not to the
     * header's own context.
     */
    private val folderView: CurrentFolderView = CurrentFolderView(
        ContextThemeWrapper(
            context,
            R.style.CatalogFolderViewStyle
        )
    ).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        setRightPadding(SabyClientsViewUtils.getDp(40))
    }

    private val searchPanel: ExpandingSearchPanel = ExpandingSearchPanel(context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        setOnSearchChangeVisible { onSearchVisibilityChanged(it) }
        setMoreButtonVisible(false)
    }

    private fun onSearchVisibilityChanged(isVisible: Boolean) {
        getSearchVisibilityChangeEvents().onNext(isVisible)
        // INVISIBLE rather than GONE keeps the title measured, so the frame's height does not
        // change while the search is open.
        folderView.visibility = if (isVisible) INVISIBLE else VISIBLE
    }

    fun clearSearchPanel() {
        searchPanel.clearSearchPanel()
    }

    /**
     * Taken once at construction, so every getChangeTextEvents call returns this same instance.
     */
    private val changeTextObservable: Observable<String> = searchPanel.searchQueryChangedObservable()

    override fun getChangeTextEvents(): Observable<String> {
        return changeTextObservable
    }

    fun isVisibleSearch(): Boolean {
        return searchPanel.isVisibleSearch
    }

    override fun setSearchPanelText(text: String) {
        searchPanel.setText(text)
    }

    fun setSearchPanelVisible(isVisible: Boolean) {
        // GONE removes the whole panel from layout, unlike setSearchVisible, which leaves the
        // choice to the panel.
        searchPanel.visibility = if (isVisible) VISIBLE else GONE
    }

    override fun setSearchVisible(isVisible: Boolean) {
        searchPanel.setSearchVisible(isVisible)
    }

    override fun setTitle(title: String) {
        folderView.setTitle(title)
    }

    private val searchVisibilityEvents = PublishSubject.create<Boolean>()
    override fun getSearchVisibilityChangeEvents(): PublishSubject<Boolean> {
        return searchVisibilityEvents
    }

    /**
     * Children added in this order make the search panel draw over the title in the FrameLayout.
     */
    init {
        disposeOnDestroy(disposables)
        addView(folderView)
        addView(searchPanel)
        // The safe call keeps the default title colour if the breadcrumbs layout has no view with
        // this id.
        folderView
            .findViewById<SbisTextView>(ru.gardetra.sbis.design.breadcrumbs.R.id.breadcrumbs_title)
            ?.setTextColor(getColorFromAttr(ru.obnera.design.R.attr.obnera_design_textColorAccent))

        disposables += searchPanel.searchQueryChangedObservable().subscribe {
            clicksWrapper.searchTextChanges.onNext(it)
        }
    }
}
