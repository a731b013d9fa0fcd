/*
 * Drives the slider screen. When a view is attached, the presenter shows the title, then collects
 * the manager's items, thumbnails and the immersive flag in the view's lifecycle scope. Page and
 * thumbnail selections share one position, and onPageSelected is the only path that changes it: it
 * notifies the manager, which may load more, and scrolls the view. onDestroy drops the view and
 * disposes the manager.
 */
package ru.gardetra.sbis.viewer.slider.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.gardetra.sbis.design_dialogs.dialogs.container.util.immersive_mode.ImmersiveModeHandler
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs
import ru.gardetra.sbis.viewer.impl.stub.ThumbnailParams
import ru.gardetra.sbis.viewer.slider.di.LifecycleHolder
import ru.gardetra.sbis.viewer.slider.presentation.manager.BaseSliderManager
import ru.gardetra.sbis.viewer.slider.presentation.thumbnail_list.config.ThumbnailListConfig

/** Аргументы презентера: заголовок [title] в шапке слайдера. */
data class PresenterArgs(val title: String?)

/** Экран слайдера. */
interface ViewerSliderView {
    fun showTitle(title: String?)
    fun showItems(items: List<ViewerArgs>, position: Int)
    fun showThumbnails(thumbnails: List<ThumbnailParams>, config: ThumbnailListConfig, selected: Int)
    fun showPage(position: Int)
    fun setImmersive(isImmersive: Boolean)
}

interface ViewerSliderPresenter {
    fun attachView(view: ViewerSliderView)
    fun onPageSelected(position: Int)
    fun onThumbnailClick(position: Int)
    fun onContentClick()
    fun onDestroy()
}

/**
 * Слайдер: листание страниц и ленты превью согласованы, нажатие на содержимое переключает режим
 * погружения (панели скрываются).
 */
class ViewerSliderPresenterImpl @Inject constructor(
    private val args: PresenterArgs,
    private val sliderManager: BaseSliderManager,
    private val immersiveModeHandler: ImmersiveModeHandler,
    private val lifecycleHolder: LifecycleHolder
) : ViewerSliderPresenter {

    /**
     * This is null before attachView and after onDestroy, so calls made then reach no view.
     */
    private var view: ViewerSliderView? = null
    /**
     * -1 means no page has been chosen yet. The first item emission replaces it with the manager's
     * initialPosition.
     */
    private var position = -1

    override fun attachView(view: ViewerSliderView) {
        this.view = view
        (view as? LifecycleOwner)?.let { lifecycleHolder.lifecycleOwner = it }
        view.showTitle(args.title)
        // With no lifecycle owner nothing is collected, and only the title is shown.
        val scope = lifecycleHolder.lifecycleOwner?.lifecycleScope ?: return
        scope.launch {
            sliderManager.items.filterNotNull().collect { items ->
                if (position < 0) position = sliderManager.initialPosition
                view.showItems(items, position)
            }
        }
        scope.launch {
            // combine emits only after the first non-null item list, so thumbnails never come
            // before pages. The selected index is read when each value arrives.
            combine(sliderManager.thumbnails, sliderManager.items.filterNotNull()) { thumbnails, _ -> thumbnails }
                .collect { view.showThumbnails(it, sliderManager.thumbnailListConfig, position) }
        }
        scope.launch { immersiveModeHandler.isImmersive.collect(view::setImmersive) }
    }

    override fun onPageSelected(position: Int) {
        // Selecting the current page again is ignored, so the manager is not notified twice for
        // one page.
        if (position == this.position) return
        this.position = position
        sliderManager.onPositionChanged(position)
        view?.showPage(position)
    }

    /**
     * A thumbnail click takes the same path as a page swipe, which keeps both in step.
     */
    override fun onThumbnailClick(position: Int) = onPageSelected(position)

    override fun onContentClick() = immersiveModeHandler.toggle()

    override fun onDestroy() {
        view = null
        sliderManager.dispose()
    }
}
