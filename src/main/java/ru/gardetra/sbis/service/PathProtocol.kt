package ru.gardetra.sbis.service

/** Элемент пути коллекции ядра (папка): её идентификатор [ident] и название [title]. */
interface PathProtocol<ID> {
    val ident: ID?
    val title: String
}
