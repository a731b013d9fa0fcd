package ru.gardetra.sbis.catalog_card.comment

import java.util.UUID

/**
 * Фича, предоставляющая API для работы в модуле комментариев
 */
interface CommentFeature {

    /**
     * Функция инициализации фичи
     *
     * @param nomenclatureUUID UUID номенклатуры, к которой применяется комментарий
     */
    fun init(nomenclatureUUID: UUID)

    /**
     * Установка комментария
     *
     * @param comment комментарий
     */
    fun setComment(comment: String)

    /**
     * Текущий комментарий
     */
    val comment: String
}
