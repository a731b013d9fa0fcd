package ru.gardetra.sbis.design.view_ext

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import ru.gardetra.sbis.design.theme.global_variables.Offset

/**
 * Показывает изображение из [source].
 *
 * @param maskShape     форма, по которой обрезается изображение.
 * @param failureState  что показать, если изображение не загрузилось.
 * @param emptyStub     что показать, если у источника нет адреса.
 * @param mask          изображение поверх картинки.
 * @param placeholder   изображение на время загрузки.
 * @param fallbackImage изображение, если у источника нет адреса и не задан [emptyStub].
 * @param scaleType     масштабирование картинки.
 */
fun SimpleDraweeView.setImage(
    source: Source,
    maskShape: MaskShape? = null,
    failureState: Failure? = null,
    emptyStub: Failure? = null,
    mask: Drawable? = null,
    placeholder: Drawable? = null,
    fallbackImage: Drawable? = null,
    scaleType: ScalingUtils.ScaleType? = null
) {
    hierarchy.roundingParams = when (maskShape) {
        MaskShape.Circle -> RoundingParams.asCircle()
        MaskShape.RoundedSquare -> RoundingParams.fromCornersRadius(Offset.M.getDimen(context))
        null -> null
    }
    hierarchy.setOverlayImage(mask)
    hierarchy.setPlaceholderImage(placeholder)
    scaleType?.let { hierarchy.actualImageScaleType = it }
    when (failureState) {
        is Failure.ColorRes -> hierarchy.setFailureImage(colorDrawable(failureState.colorResId))
        else -> hierarchy.setFailureImage(null)
    }
    when (source) {
        is Source.Color -> {
            hierarchy.setPlaceholderImage(ColorDrawable(source.color))
            controller = null
        }
        is Source.Image -> when {
            !source.url.isNullOrBlank() -> loadUrl(source.url, (failureState as? Failure.Icon)?.image)
            emptyStub is Failure.Icon -> loadUrl(emptyStub.image, null)
            emptyStub is Failure.ColorRes -> showDrawable(colorDrawable(emptyStub.colorResId))
            else -> showDrawable(fallbackImage)
        }
    }
}

private fun SimpleDraweeView.colorDrawable(colorRes: Int) = ColorDrawable(ContextCompat.getColor(context, colorRes))

private fun SimpleDraweeView.showDrawable(drawable: Drawable?) {
    hierarchy.setPlaceholderImage(drawable)
    controller = null
}

/** Загружает [url]; при ошибке - иконку [failureIconUrl], если задана. */
private fun SimpleDraweeView.loadUrl(url: String?, failureIconUrl: String?) {
    controller = Fresco.newDraweeControllerBuilder()
        .setUri(url?.takeIf { it.isNotBlank() }?.let(Uri::parse))
        .setOldController(controller)
        .apply {
            if (!failureIconUrl.isNullOrBlank()) {
                controllerListener = object : BaseControllerListener<ImageInfo>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        loadUrl(failureIconUrl, null)
                    }
                }
            }
        }
        .build()
}
