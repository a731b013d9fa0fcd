/*
 * Pairs an incomplete flag with a nullable queueId that can be reassigned after construction.
 */
package ru.obnera.models.model

data class OrderRepeatInfo(val incomplete: Boolean, var queueId: Int?)
