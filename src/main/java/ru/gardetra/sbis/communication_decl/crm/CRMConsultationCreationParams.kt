package ru.gardetra.sbis.communication_decl.crm

import kotlinx.parcelize.Parcelize

/**
 * Новая консультация.
 *
 * @property showRating показывать оценку консультации.
 * @property title заголовок чата.
 * @property imageURL картинка чата.
 * @property isNeedStories показывать истории.
 * @property shouldForceRefresh загрузить чат заново, а не из кэша.
 */
@Parcelize
data class CRMConsultationCreationParams(
    val showRating: Boolean,
    val title: String,
    val imageURL: String?,
    override val case: CRMConsultationCase,
    val isNeedStories: Boolean,
    val shouldForceRefresh: Boolean
) : CRMConsultationParams
