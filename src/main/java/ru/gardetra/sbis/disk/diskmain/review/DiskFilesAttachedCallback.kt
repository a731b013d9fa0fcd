package ru.gardetra.sbis.disk.diskmain.review

import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.review.decl.ReviewEvent
import ru.gardetra.sbis.review.decl.ReviewFeature

/**
 * Событие оценки приложения: пользователь добавил файлы на Диск.
 */
object DiskFilesAttachedReviewEvent : ReviewEvent

/**
 * Слушатель прикреплённых на Диск файлов, сообщающий об этом триггерам оценки приложения; без
 * фичи оценки (null) - слушателя нет. Пустой набор файлов событием не считается.
 */
fun ReviewFeature?.createDiskFilesAttachedCallback(): ((List<SbisPickedItem>) -> Unit)? =
    this?.let { reviewFeature ->
        { files -> if (files.isNotEmpty()) reviewFeature.onEvent(DiskFilesAttachedReviewEvent) }
    }
