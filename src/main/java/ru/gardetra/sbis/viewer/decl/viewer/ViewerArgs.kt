package ru.gardetra.sbis.viewer.decl.viewer

import android.os.Parcelable

/**
 * Аргументы просмотрщика одного элемента.
 */
interface ViewerArgs : Parcelable
