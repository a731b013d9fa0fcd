package ru.gardetra.sbis.review.triggers

/**
 * Условие, при котором пользователю предлагается оценить приложение.
 */
interface ReviewTrigger
