package ru.gardetra.sbis.video_monitoring_decl.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Камера [id] с названием [name]. */
@Parcelize
data class CameraInfo(val id: String, val name: String) : Parcelable
