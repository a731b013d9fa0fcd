package ru.gardetra.sbis.viewer.decl.slider

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Аргументы слайдера просмотрщиков.
 *
 * @property viewerArgsList аргументы просмотрщиков элементов слайдера
 * @property initialPosition позиция элемента, открываемого первым
 * @property thumbnailListDisplayArgs параметры ленты превью, null - без ленты
 */
@Parcelize
data class ViewerSliderArgs(
    val viewerArgsList: List<ViewerArgs>,
    val initialPosition: Int = 0,
    val thumbnailListDisplayArgs: ThumbnailListDisplayArgs? = null
) : Parcelable {

    /**
     * Слайдер из одного элемента.
     */
    constructor(viewerArgs: ViewerArgs) : this(listOf(viewerArgs))
}
