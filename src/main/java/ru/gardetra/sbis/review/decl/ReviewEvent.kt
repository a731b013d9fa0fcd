package ru.gardetra.sbis.review.decl

/**
 * Событие, которое учитывают триггеры показа оценки приложения.
 */
interface ReviewEvent
