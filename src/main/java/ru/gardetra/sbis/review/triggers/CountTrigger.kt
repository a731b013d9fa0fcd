package ru.gardetra.sbis.review.triggers

import ru.gardetra.sbis.review.decl.ReviewEvent

/**
 * Условие: событие [event] произошло не меньше [count] раз.
 */
class CountTrigger(val event: ReviewEvent, val count: Int) : ReviewTrigger
