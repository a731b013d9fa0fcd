/*
 * Parcelable link with an optional title and a url, plus one lazily created shared stub with empty
 * values.
 */
package ru.gardetra.sbis.business_card_list_decl.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class BusinessCardLink(
    val title: String?,
    val url: String,
) : Parcelable {

    companion object {
        private val stub by lazy { BusinessCardLink("", "")  }

        fun stub(): BusinessCardLink = stub
    }
}
