package ru.obnera.models.model

/** Параметры события аналитики [action] компании: её название с действием. */
fun Company.metricaEventMap(action: String): Map<String, Any> = mapOf(name to action)
