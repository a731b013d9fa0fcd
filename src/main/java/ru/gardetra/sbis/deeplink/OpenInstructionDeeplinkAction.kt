package ru.gardetra.sbis.deeplink

import java.io.Serializable
import java.util.UUID

/**
 * Действие глубокой ссылки: открыть инструкцию [contentId] с заголовком [title] по адресу [href].
 */
data class OpenInstructionDeeplinkAction(
    val contentId: UUID,
    val title: String,
    val href: String
) : Serializable
