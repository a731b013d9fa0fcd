package ru.gardetra.sbis.viewer.decl.slider

import android.os.Parcelable
import androidx.annotation.DimenRes

import kotlinx.parcelize.Parcelize

/**
 * Параметры отображения ленты превью слайдера.
 *
 * @property isVisible показывать ли ленту превью
 * @property itemsHorizontalOffsetRes отступ между превью
 * @property thumbnailDisplayArgs параметры одного превью
 */
@Parcelize
data class ThumbnailListDisplayArgs(
    val isVisible: Boolean,
    @DimenRes val itemsHorizontalOffsetRes: Int,
    val thumbnailDisplayArgs: ThumbnailDisplayArgs
) : Parcelable

/**
 * Параметры отображения одного превью.
 *
 * @property sizeRes размер превью
 * @property cornerRadiusRes радиус скругления углов превью
 */
@Parcelize
data class ThumbnailDisplayArgs(
    @DimenRes val sizeRes: Int,
    @DimenRes val cornerRadiusRes: Int
) : Parcelable
