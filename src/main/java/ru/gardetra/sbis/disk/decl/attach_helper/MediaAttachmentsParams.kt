package ru.gardetra.sbis.disk.decl.attach_helper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Параметры выбора документов для вложения.
 */
@Parcelize
class MediaAttachmentsParams : Parcelable
