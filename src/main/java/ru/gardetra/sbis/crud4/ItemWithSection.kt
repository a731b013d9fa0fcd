package ru.gardetra.sbis.crud4

/** Элемент списка и секция, в которой он стоит (тот же, что у списков crud3). */
typealias ItemWithSection<ITEM> = ru.gardetra.sbis.crud3.ItemWithSection<ITEM>
