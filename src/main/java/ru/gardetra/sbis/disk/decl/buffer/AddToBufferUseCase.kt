package ru.gardetra.sbis.disk.decl.buffer

import io.reactivex.Completable
import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Добавление файлов в буфер диска.
 */
interface AddToBufferUseCase : Feature {

    /** Добавить файлы по их URI в буфер. */
    fun addFilesToBuffer(fileUriList: List<String>)

    /** Добавить файлы по их URI в буфер. */
    fun addFilesToBufferRx(fileUriList: List<String>): Completable

    /** Добавить файлы по их URI в буфер, вернуть идентификаторы добавленных. */
    suspend fun addFilesToBufferKt(fileUriList: List<String>): List<UUID>
}
