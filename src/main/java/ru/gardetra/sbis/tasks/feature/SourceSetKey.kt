package ru.gardetra.sbis.tasks.feature

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Ключ набора источников: по нему выбирается список разрешённых расширений файлов для открытия.
 */
interface SourceSetKey : Parcelable

/** Набор источников задач. */
@Parcelize
object TasksSourceSetKey : SourceSetKey
