package ru.gardetra.sbis.viewer.decl.slider.source

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Источник элементов слайдера просмотрщиков.
 */
sealed interface ViewerArgsSource : Parcelable {

    /** Постоянный список [viewerArgsList], первым открывается [initialPosition]. */
    @Parcelize
    data class Fixed(val viewerArgsList: List<ViewerArgs>, val initialPosition: Int) : ViewerArgsSource

    /** Коллекция из [collectionFactory] от элемента [initialArgs], который открывается первым. */
    @Parcelize
    data class Collection(val collectionFactory: ViewerSliderCollectionFactory, val initialArgs: ViewerArgs?) : ViewerArgsSource
}
