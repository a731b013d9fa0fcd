package ru.gardetra.sbis.news.view.votingview.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Опрос в новости.
 *
 * @property interviewUuid идентификатор опроса
 * @property title вопрос опроса
 */
@Parcelize
data class InterviewVM(
    val interviewUuid: UUID,
    val title: String
) : Parcelable
