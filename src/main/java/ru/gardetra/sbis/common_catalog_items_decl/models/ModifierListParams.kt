package ru.gardetra.sbis.common_catalog_items_decl.models

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 *  Параметры для МЛ.
 */
@Parcelize
data class ModifierListParams(
        val itemId: String,
        val createOrderAvailable: Boolean,
        val clientId: Int = -1,
        val isKit: Boolean = false,
        val isFirstItemAdded: Boolean = false,
        val initCartParams: InitCartParams? = null
) : Parcelable, Serializable
