package ru.gardetra.sbis.viewer.impl.stub

import android.content.Context
import javax.inject.Inject
import ru.gardetra.sbis.viewer.R
import ru.gardetra.sbis.viewer.decl.viewer.ImageUri
import ru.gardetra.sbis.viewer.decl.viewer.ImageViewerArgs
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Превью элемента слайдера: изображение по его адресу, остальное - заглушка с подписью.
 */
class StubThumbnailParamsFactory @Inject constructor(private val context: Context) {

    /** Превью элемента [args]. */
    fun create(args: ViewerArgs): ThumbnailParams =
        ((args as? ImageViewerArgs)?.imageSource as? ImageUri)?.let { ThumbnailParams(it.uri, null) }
            ?: ThumbnailParams(null, context.getString(R.string.viewer_stub_title))
}

/** Превью: изображение [imageUri] или заглушка с текстом [stubText]. */
data class ThumbnailParams(val imageUri: String?, val stubText: String?)
