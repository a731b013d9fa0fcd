package ru.gardetra.sbis.service

/** Модель коллекции ядра, у которой есть идентификатор типа [ID]. */
interface IdentifierProtocol<ID> {

    /** Идентификатор модели. */
    fun getIdentifier(): ID
}
