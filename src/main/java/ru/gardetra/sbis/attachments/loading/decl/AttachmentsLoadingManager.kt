package ru.gardetra.sbis.attachments.loading.decl

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadRequest
import ru.gardetra.sbis.attachments.loading.decl.request.UploadRequest
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadState
import ru.gardetra.sbis.attachments.loading.decl.state.UploadState
import ru.gardetra.sbis.plugin_struct.feature.Feature
import timber.log.Timber

/**
 * Скачивание и загрузка файлов вложений: состояния приходят на главном потоке.
 */
interface AttachmentsLoadingManager : Feature {

    /** Остановить загрузку [loadingId]. */
    fun stop(loadingId: UUID): Completable

    fun download(request: DownloadRequest): Single<Download>

    fun upload(request: UploadRequest): Single<Upload>

    /** Состояния всех скачиваний. */
    fun downloadStates(): Observable<DownloadState>

    /** Состояния всех загрузок. */
    fun uploadStates(): Observable<UploadState>

    /** Идущее скачивание [loadingId], null - его нет. */
    fun getDownloadForId(loadingId: UUID): Download?

    /** Путь к файлу [attachmentId] в кэше, пустой - файла там нет. */
    fun getCachePath(attachmentId: UUID): Single<String>

    /** Перезапустить загрузку [loadingId]; false - такой задачи нет. */
    fun restart(loadingId: UUID): Single<Boolean>
}

/**
 * Загрузка [id] с состоянием [state] и потоком его изменений [states].
 */
sealed class Load<S>(val id: UUID, initialState: S, val states: Observable<S>) {

    /** Последнее состояние. */
    var state: S = initialState
        private set

    fun setState(state: S) {
        this.state = state
    }
}

/** Скачивание файла. */
class Download(id: UUID, initialState: DownloadState, states: Observable<DownloadState>) :
    Load<DownloadState>(id, initialState, states)

/** Загрузка файла в облако. */
class Upload(id: UUID, initialState: UploadState, states: Observable<UploadState>) :
    Load<UploadState>(id, initialState, states)

/** Журнал загрузчика файлов. */
fun logFileLoaderUI(message: String) = Timber.tag("FileLoaderUI").d(message)
