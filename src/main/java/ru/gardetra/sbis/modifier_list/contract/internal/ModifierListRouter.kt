package ru.gardetra.sbis.modifier_list.contract.internal

/** Переходы экрана списка модификаторов: своих переходов у списка нет. */
interface ModifierListRouter
