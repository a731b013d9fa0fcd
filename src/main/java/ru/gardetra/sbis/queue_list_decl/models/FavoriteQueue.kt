package ru.gardetra.sbis.queue_list_decl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Очередь для добавления в избранное.
 *
 * @property id идентификатор очереди.
 */
@Parcelize
data class FavoriteQueue(val id: Int) : Parcelable
