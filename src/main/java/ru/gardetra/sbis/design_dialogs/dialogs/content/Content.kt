package ru.gardetra.sbis.design_dialogs.dialogs.content

/**
 * Содержимое контейнера окон (фрагмент, который показывает контейнер).
 */
interface Content
