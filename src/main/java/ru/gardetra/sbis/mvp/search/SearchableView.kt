package ru.gardetra.sbis.mvp.search

/**
 * View списка с поиском; [T] - элемент списка.
 */
interface SearchableView<T>
