package ru.gardetra.sbis.attachments.models

import ru.gardetra.sbis.common.util.FileUtil

/**
 * Локальная ссылка [localUri] как ссылка на превью: годится только непустая ссылка на изображение,
 * иначе null.
 */
fun validateLocalUriAsPreviewUri(type: FileUtil.FileType, localUri: String?): String? =
    localUri?.takeIf { type == FileUtil.FileType.IMAGE && it.isNotBlank() }
