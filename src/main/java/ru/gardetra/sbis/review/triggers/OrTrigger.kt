package ru.gardetra.sbis.review.triggers

/**
 * Условие: выполнено хотя бы одно из условий [triggers].
 */
class OrTrigger(vararg val triggers: ReviewTrigger) : ReviewTrigger
