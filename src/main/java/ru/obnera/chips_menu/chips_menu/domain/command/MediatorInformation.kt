package ru.obnera.chips_menu.chips_menu.domain.command

import ru.obnera.models.model.chips_menu_elements.ChipsIds

/** Что верхний видимый элемент списка сообщает шапке: чипсы его папок [chipsIds]. */
data class MediatorInformation(val chipsIds: ChipsIds)
