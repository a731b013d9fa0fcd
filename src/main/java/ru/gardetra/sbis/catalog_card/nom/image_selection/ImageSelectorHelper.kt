package ru.gardetra.sbis.catalog_card.nom.image_selection

import android.content.Intent
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.common.util.FileUriUtil
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * Выбор изображений номенклатуры из галереи устройства.
 * Добавлять изображения можно, когда подключён медиаселектор ([mediaSelectionFeature]).
 */
class ImageSelectorHelper(
    private val fileUriUtil: FileUriUtil,
    private val mediaSelectionFeature: MediaSelectionFeature?,
    private val resourceProvider: ResourceProvider
) {

    /** Пути файлов, выбранных последними; их убирает [clearTempFile]. */
    private var selectedPaths: List<String> = emptyList()

    /** Можно ли добавлять изображения. */
    fun hasAddImagePosibility(): Boolean = mediaSelectionFeature != null

    /** Интент выбора изображений из галереи. */
    fun createSelectImagesIntent(): Intent = Intent.createChooser(
        Intent(Intent.ACTION_GET_CONTENT)
            .setType(IMAGE_MIME_TYPE)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true),
        resourceProvider.getString(R.string.catalog_card_menu_add_image)
    )

    /** Пути файлов, выбранных в галерее (результат интента [createSelectImagesIntent]). */
    fun getSelectedImages(data: Intent?): List<String> {
        val uris = data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
            ?: listOfNotNull(data?.data)
        selectedPaths = uris.mapNotNull { fileUriUtil.getPath(it.toString()) }
        return selectedPaths
    }

    /** Забыть выбранные файлы после их загрузки. */
    fun clearTempFile() {
        selectedPaths = emptyList()
    }

    private companion object {
        const val IMAGE_MIME_TYPE = "image/*"
    }
}
