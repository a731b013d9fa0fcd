package ru.gardetra.sbis.news.ui.repost.wizard

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Параметры репоста: репостируемая новость.
 */
@Parcelize
data class RepostWizardParams(
    val newsUuid: UUID
) : Parcelable
