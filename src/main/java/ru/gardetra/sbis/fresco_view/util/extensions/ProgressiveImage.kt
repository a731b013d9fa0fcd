/*
 * Builds a Fresco controller for the view from optional high- and low-resolution addresses,
 * turning each non-blank one into a progressive ImageRequest.
 */
package ru.gardetra.sbis.fresco_view.util.extensions

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * Загружает изображение [hiResImageUrl] с постепенной отрисовкой; пока оно грузится, показывается
 * изображение низкого разрешения [lowResImageUrl], если задано. Пустой адрес очищает изображение.
 */
fun SimpleDraweeView.setProgressiveImageURI(hiResImageUrl: String?, lowResImageUrl: String? = null) {
    // Passing the current controller lets Fresco reuse it instead of making a new one.
    val builder = Fresco.newDraweeControllerBuilder().setOldController(controller)
    hiResImageUrl.toProgressiveRequest()?.let(builder::setImageRequest)
    lowResImageUrl.toProgressiveRequest()?.let(builder::setLowResImageRequest)
    controller = builder.build()
}

/**
 * Null or blank text, such as "  ", gives null, so the builder gets no request for that slot.
 */
private fun String?.toProgressiveRequest(): ImageRequest? =
    this?.takeIf { it.isNotBlank() }?.let {
        ImageRequestBuilder.newBuilderWithSource(Uri.parse(it))
            .setProgressiveRenderingEnabled(true)
            .build()
    }
