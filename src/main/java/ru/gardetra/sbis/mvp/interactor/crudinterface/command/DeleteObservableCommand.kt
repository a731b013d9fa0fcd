package ru.gardetra.sbis.mvp.interactor.crudinterface.command

import io.reactivex.Completable
import java.util.UUID

/** Команда удаления модели по идентификатору. */
fun interface DeleteObservableCommand {
    fun delete(uuid: UUID): Completable
}
