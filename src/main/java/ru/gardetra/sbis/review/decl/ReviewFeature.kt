package ru.gardetra.sbis.review.decl

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича оценки приложения: модули сообщают ей о событиях, по которым триггеры решают, когда
 * предложить оценить приложение.
 */
interface ReviewFeature : Feature {

    /** Сообщить о событии. */
    fun onEvent(event: ReviewEvent)
}
