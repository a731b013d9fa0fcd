package ru.gardetra.sbis.disk.decl.mode

import android.os.Parcelable

/**
 * Режим работы диска (выбор документов, добавление документов и т.п.).
 * Передаётся в параметрах открытия диска, поэтому [Parcelable].
 */
interface DocListViewerMode : Parcelable
