package ru.gardetra.sbis.viewer.decl.viewer

import kotlinx.parcelize.Parcelize

/**
 * Аргументы просмотрщика изображения из [imageSource].
 */
@Parcelize
data class ImageViewerArgs(val imageSource: ImageSource) : ViewerArgs
