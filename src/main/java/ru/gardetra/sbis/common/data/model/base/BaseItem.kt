package ru.gardetra.sbis.common.data.model.base

import android.view.View
import java.io.Serializable

/**
 * Элемент списка: тип (обычно id ресурса, он же тип view в адаптере), подтип и данные.
 */
data class BaseItem<T>(
    val type: Int,
    val subType: Int = View.NO_ID,
    val data: T
) : Serializable
