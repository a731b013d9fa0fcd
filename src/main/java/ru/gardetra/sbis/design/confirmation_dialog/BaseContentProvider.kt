package ru.gardetra.sbis.design.confirmation_dialog

/** Содержимое окна подтверждения: заголовок [title] и пояснение [comment]. */
open class BaseContentProvider(val title: String?, val comment: String?)
