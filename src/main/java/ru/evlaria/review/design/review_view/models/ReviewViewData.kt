package ru.evlaria.review.design.review_view.models

import ru.evlaria.review.design.review_answer_view.ReviewViewModel
import ru.evlaria.review.design.review_vote_view.VoteState
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentRegisterModelMapper
import ru.gardetra.sbis.common.data.model.base.BaseItem

/**
 * Данные вью отзыва.
 *
 * @property reviewViewModel отзыв.
 * @property type вид показа отзыва.
 * @property mapper маппер вложений отзыва в модели реестра вложений.
 * @property isFavoritePass пользователь может оценить отзыв (авторизован и отзыв не его).
 * @property onVoteClicked нажата реакция: элемент списка с отзывом и новое состояние голоса.
 * @property showAnswerVoteElements показывать реакции на отзыв.
 */
data class ReviewViewData(
    val reviewViewModel: ReviewViewModel,
    val type: ReviewType,
    val mapper: AttachmentRegisterModelMapper?,
    val isFavoritePass: Boolean,
    val onVoteClicked: (BaseItem<Any>, VoteState) -> Unit,
    val showAnswerVoteElements: Boolean
)
