package ru.gardetra.sbis.viewer.decl.slider

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.viewer.decl.slider.source.ViewerArgsSource
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollectionFactory
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Аргументы слайдера просмотрщиков.
 *
 * @property viewerArgsList аргументы просмотрщиков элементов слайдера
 * @property initialPosition позиция элемента, открываемого первым
 * @property thumbnailListDisplayArgs параметры ленты превью, null - без ленты
 * @property collectionFactory коллекция, из которой слайдер подгружает элементы; null - только [viewerArgsList]
 */
@Parcelize
data class ViewerSliderArgs(
    val viewerArgsList: List<ViewerArgs>,
    val initialPosition: Int = 0,
    val thumbnailListDisplayArgs: ThumbnailListDisplayArgs? = null,
    val collectionFactory: ViewerSliderCollectionFactory? = null
) : Parcelable {

    /** Источник элементов слайдера. */
    val source: ViewerArgsSource
        get() = collectionFactory?.let { ViewerArgsSource.Collection(it, viewerArgsList.getOrNull(initialPosition)) }
            ?: ViewerArgsSource.Fixed(viewerArgsList, initialPosition)

    /**
     * Слайдер из одного элемента.
     */
    constructor(viewerArgs: ViewerArgs) : this(listOf(viewerArgs))

    /**
     * Слайдер с лентой превью; три флага вызова (все false у страницы специалиста) задают возможности
     * слайдера, которых у этого просмотрщика нет, и не хранятся.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        viewerArgsList: List<ViewerArgs>,
        initialPosition: Int,
        thumbnailListDisplayArgs: ThumbnailListDisplayArgs?,
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean
    ) : this(viewerArgsList, initialPosition, thumbnailListDisplayArgs)
}
