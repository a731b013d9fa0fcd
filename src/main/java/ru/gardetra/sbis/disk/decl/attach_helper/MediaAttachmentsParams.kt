package ru.gardetra.sbis.disk.decl.attach_helper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Параметры выбора документов для вложения.
 *
 * @property maxAttachFiles сколько документов можно выбрать за раз.
 */
@Parcelize
class MediaAttachmentsParams(val maxAttachFiles: Int = Int.MAX_VALUE) : Parcelable
