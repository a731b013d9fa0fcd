/*
 * BaseSliderManager keeps the slider items in a state flow that starts as null, meaning not
 * loaded. From it, the manager derives the thumbnails and builds the thumbnail list config once.
 * FixedSliderManager sets the whole list at construction and clamps the start position.
 * CollectionSliderManager copies each crud3 data change into the items and finds the start
 * position by initialArgs. It asks for the next page when the last loaded item is opened, and ends
 * its subscription on dispose.
 */
package ru.gardetra.sbis.viewer.slider.presentation.manager

import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.crud3.CollectionViewModel
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailListDisplayArgs
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerArgsSource
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs
import ru.gardetra.sbis.viewer.decl.viewer.ViewerFacade
import ru.gardetra.sbis.viewer.impl.stub.StubThumbnailParamsFactory
import ru.gardetra.sbis.viewer.impl.stub.ThumbnailParams
import ru.gardetra.sbis.viewer.slider.presentation.thumbnail_list.config.ThumbnailListConfig
import ru.gardetra.sbis.viewer.slider.presentation.thumbnail_list.config.ThumbnailListConfigFactory

/**
 * Элементы слайдера, их превью и позиция, с которой он открывается.
 *
 * @param viewerFacades просмотрщики модулей приложения
 */
abstract class BaseSliderManager(
    val viewerFacades: List<ViewerFacade>,
    private val stubThumbnailParamsFactory: StubThumbnailParamsFactory,
    displayArgs: ThumbnailListDisplayArgs,
    configFactory: ThumbnailListConfigFactory
) {
    /**
     * Only subclasses write here; everyone else reads through the read-only items view.
     */
    protected val mutableItems = MutableStateFlow<List<ViewerArgs>?>(null)

    /** Элементы слайдера; null - ещё не загружены. */
    val items: StateFlow<List<ViewerArgs>?> = mutableItems

    /** Превью элементов. */
    val thumbnails: Flow<List<ThumbnailParams>> = items.map { it.orEmpty().map(stubThumbnailParamsFactory::create) }

    /** Лента превью. */
    val thumbnailListConfig: ThumbnailListConfig = configFactory.create(displayArgs)

    /** Позиция, с которой открывается слайдер, в загруженных [items]. */
    abstract val initialPosition: Int

    /** Открыт элемент [position]. */
    open fun onPositionChanged(position: Int) = Unit

    /** Слайдер закрыт. */
    open fun dispose() = Unit
}

/** Слайдер постоянного списка. */
class FixedSliderManager(
    viewerFacades: List<ViewerFacade>,
    stubThumbnailParamsFactory: StubThumbnailParamsFactory,
    configFactory: ThumbnailListConfigFactory,
    displayArgs: ThumbnailListDisplayArgs,
    source: ViewerArgsSource.Fixed
) : BaseSliderManager(viewerFacades, stubThumbnailParamsFactory, displayArgs, configFactory) {

    /**
     * Examples: with 3 items, a requested start of 7 becomes 2 and -1 becomes 0. With an empty
     * list the upper bound is raised to 0, so the result is 0.
     */
    override val initialPosition: Int = source.initialPosition.coerceIn(0, (source.viewerArgsList.size - 1).coerceAtLeast(0))

    init {
        // The items are set in init, so they are never null for a fixed list, and the presenter's
        // first emission already has them.
        mutableItems.value = source.viewerArgsList
    }
}

/** Слайдер коллекции: элементы подгружаются страницами, следующая - у конца загруженных. */
class CollectionSliderManager(
    viewerFacades: List<ViewerFacade>,
    stubThumbnailParamsFactory: StubThumbnailParamsFactory,
    displayArgs: ThumbnailListDisplayArgs,
    configFactory: ThumbnailListConfigFactory,
    private val source: ViewerArgsSource.Collection,
    private val collectionVM: CollectionViewModel<Unit, ViewerArgs>
) : BaseSliderManager(viewerFacades, stubThumbnailParamsFactory, displayArgs, configFactory) {

    /**
     * The subscription starts at construction. Each data change replaces the items with the full
     * allItems list, not a diff.
     */
    private val subscription: Disposable = collectionVM.dataChange.subscribe { mutableItems.value = it.allItems }

    /**
     * This is recomputed on every read and matches by equals. Example: items not loaded, or
     * initialArgs not found, gives indexOf -1, which becomes 0.
     */
    override val initialPosition: Int
        get() = items.value.orEmpty().indexOf(source.initialArgs).coerceAtLeast(0)

    override fun onPositionChanged(position: Int) {
        // Example: with 10 loaded items, position 9 triggers loadNext and 8 does not. With no
        // items the bound is -1, so any position triggers it.
        if (position >= items.value.orEmpty().size - 1) collectionVM.loadNext()
    }

    /**
     * Only the subscription is disposed. The collection view model belongs to its holder in the
     * view model store.
     */
    override fun dispose() = subscription.dispose()
}
