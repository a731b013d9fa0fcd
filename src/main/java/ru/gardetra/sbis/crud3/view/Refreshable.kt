package ru.gardetra.sbis.crud3.view

/**
 * Элемент списка, который при смене его данных обновляется на месте (без анимации смены).
 */
interface Refreshable
