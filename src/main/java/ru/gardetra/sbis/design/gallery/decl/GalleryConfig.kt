package ru.gardetra.sbis.design.gallery.decl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Настройки экрана галереи; вызывающие пока не задают отдельных параметров. */
@Parcelize
class GalleryConfig : Parcelable
