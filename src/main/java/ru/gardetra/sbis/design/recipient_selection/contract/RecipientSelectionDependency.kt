package ru.gardetra.sbis.design.recipient_selection.contract

/** Внешние зависимости модуля выбора получателей: модулю хватает общих синглтон-зависимостей. */
interface RecipientSelectionDependency
