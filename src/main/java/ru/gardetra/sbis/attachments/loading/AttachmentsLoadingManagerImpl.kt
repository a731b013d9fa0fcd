/*
 * Starts attachment downloads and uploads on the file loader and turns the loader's named events
 * into per-task state streams. Each public method runs its work on the io scheduler and delivers
 * results on the Android main thread. A started task is kept in `loads` together with a Download
 * or Upload whose state stream filters one shared subject by task id. Loader events arrive through
 * `onEvent`, which parses the event map, updates the matching load and emits the new state to
 * every subscriber. Some download requests are first checked against the content storage cache and
 * can finish at once with a completed Download, without starting any loader task.
 */
package ru.gardetra.sbis.attachments.loading

import androidx.annotation.WorkerThread

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import ru.gardetra.sbis.attachments.loading.decl.AttachmentsLoadingManager
import ru.gardetra.sbis.attachments.loading.decl.Download
import ru.gardetra.sbis.attachments.loading.decl.Load
import ru.gardetra.sbis.attachments.loading.decl.logFileLoaderUI
import ru.gardetra.sbis.attachments.loading.decl.Upload
import ru.gardetra.sbis.attachments.loading.decl.request.DefaultDownloadRequest
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadAsPdfRequest
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadByUrlRequest
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadDecryptByCertificateRequest
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadDecryptByPasswordRequest
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadEdoRequest
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadFedAttachmentRequest
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadOriginalRequest
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadPrintFormRequest
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadRequest
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadSabydocRequest
import ru.gardetra.sbis.attachments.loading.decl.request.UploadRequest
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadCancel
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadCompleted
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadFailure
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadFailureCause
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadInProcessing
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadState
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadWaitingNetwork
import ru.gardetra.sbis.attachments.loading.decl.state.UploadCancel
import ru.gardetra.sbis.attachments.loading.decl.state.UploadCompleted
import ru.gardetra.sbis.attachments.loading.decl.state.UploadFailure
import ru.gardetra.sbis.attachments.loading.decl.state.UploadInProcessing
import ru.gardetra.sbis.attachments.loading.decl.state.UploadState
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.attachments.models.id.safeRequireAppliedId
import ru.gardetra.sbis.attachments.models.id.safeRequireAppliedRedactionId
import ru.gardetra.sbis.attachments.models.id.safeRequireDiskId
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.FileUriUtil
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.diskmobile.generated.CacheInfo
import ru.gardetra.sbis.diskmobile.generated.ContentStorageApi
import ru.gardetra.sbis.diskmobile.generated.DownloadDecryptTaskParams
import ru.gardetra.sbis.diskmobile.generated.DownloadDiskTaskParams
import ru.gardetra.sbis.diskmobile.generated.DownloadFedViewTaskParams
import ru.gardetra.sbis.diskmobile.generated.DownloadParams
import ru.gardetra.sbis.diskmobile.generated.DownloadPdfTaskParams
import ru.gardetra.sbis.diskmobile.generated.DownloadPrintFormTaskParams
import ru.gardetra.sbis.diskmobile.generated.DownloadSabydocTaskParams
import ru.gardetra.sbis.diskmobile.generated.DownloadUrlTaskParams
import ru.gardetra.sbis.diskmobile.generated.DownloadVariant
import ru.gardetra.sbis.diskmobile.generated.FileLoaderApi
import ru.gardetra.sbis.diskmobile.generated.OperationErrorCode
import ru.gardetra.sbis.diskmobile.generated.UploadParams
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager

/**
 * Реализация дэлегата загружающего данные.
 *
 */
internal class AttachmentsLoadingManagerImpl @Inject constructor(
    private val fileLoader: DependencyProvider<FileLoaderApi>,
    private val fileUriUtil: FileUriUtil,
    private val contentStorageApi: DependencyProvider<ContentStorageApi>,
    private val errorMessageProvider: LoadErrorMessageProvider,
    private val subscriptionManager: SubscriptionManager
) : AttachmentsLoadingManager {

    /**
     * Holds pending Download and Upload entries. A download leaves on success, failure or stop. An
     * upload leaves on success, stop or a failed start, and stays after UploadFailure.
     */
    private val loads: MutableList<Load<*>> = CopyOnWriteArrayList()
    /**
     * Carries every download state, whether it comes from loader events or from `stop`; being a
     * PublishSubject, it gives a late subscriber no earlier states, so each Download also keeps
     * its own initial state.
     */
    private val downloadStateSubject: Subject<DownloadState> = PublishSubject.create()
    /**
     * Upload counterpart of `downloadStateSubject`, fed by `stop` and the upload event handlers.
     */
    private val uploadStateSubject: Subject<UploadState> = PublishSubject.create()


    /**
     * Registers `onEvent` as the loader's event listener exactly once per manager. The
     * subscription is handed to the subscription manager rather than kept here.
     */
    init {
        // Подписка на события загрузчика файлов выполняется в фоновом потоке.
        subscriptionManager.batch()
            .manage(
                null,
                Observable
                    .fromCallable {
                        // Every loader event, both download and upload, enters the class through
                        // this listener.
                        fileLoader.get().loaderEvent().subscribe(LoaderEventListener(::onEvent))
                    }
                    .subscribeOn(Schedulers.io()),
                true
            )
            .subscribe()
    }

    // region AttachmentsLoadingManager implementation
    override fun stop(loadingId: UUID): Completable =
        Completable
            .fromAction {
                // Looks the id up among pending loads; the branch taken decides which state stream
                // learns about the cancel.
                loads
                    .find { it.id == loadingId }
                    ?.let { existLoad ->
                        when (existLoad) {
                            is Download -> {
                                // The cancelled state is stored on the load first and only then
                                // published, so anyone reading the load's state after the event
                                // sees the same value.
                                val cancelled = DownloadCancel(loadingId)
                                existLoad.setState(cancelled)
                                downloadStateSubject.onNext(cancelled)
                            }
                            is Upload -> {
                                val cancelled = UploadCancel(loadingId)
                                existLoad.setState(cancelled)
                                uploadStateSubject.onNext(cancelled)
                            }
                        }
                        // Drops the entry once its cancel is published. A progress or failure
                        // event that arrives later still reaches the subjects, but it no longer
                        // finds the load.
                        loads.remove(existLoad)
                    }
                    ?: run {
                        // Операция не найдена в списке, нотифицируем оба потока состояний.
                        downloadStateSubject.onNext(DownloadCancel(loadingId))
                        // With no entry to tell an upload from a download, a cancel goes to both
                        // streams; a subscriber filtering by id receives it on whichever stream it
                        // listens to.
                        uploadStateSubject.onNext(UploadCancel(loadingId))
                    }

                logFileLoaderUI("Stop task $loadingId")
                // The loader is told to stop in every case, even when the id was not found in
                // `loads`.
                fileLoader.get().stopTask(loadingId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Picks the private overload that matches the request's runtime type. The chosen overload
     * starts a loader task or returns a completed Download found in the cache.
     */
    override fun download(request: DownloadRequest): Single<Download> =
        Single.fromCallable {
            when (request) {
                is DefaultDownloadRequest -> download(request)
                is DownloadAsPdfRequest -> download(request)
                is DownloadOriginalRequest -> download(request)
                is DownloadByUrlRequest -> download(request)
                is DownloadDecryptByCertificateRequest -> download(request)
                is DownloadDecryptByPasswordRequest -> download(request)
                is DownloadPrintFormRequest -> download(request)
                is DownloadFedAttachmentRequest -> download(request)
                is DownloadSabydocRequest -> download(request)
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Handles a request that does not name a format, turning it into a PDF request or an
     * original-file request.
     */
    @WorkerThread
    private fun download(request: DefaultDownloadRequest): Download {
        // When the file name is one the plugin accepts for PDF conversion, it is downloaded as a
        // PDF without a signature stamp; otherwise the original file is fetched by its relative
        // URL.
        return if (AttachmentsLoadingPlugin.isConvertibleToPDF(request.model.fileName)) {
            download(
                DownloadAsPdfRequest(
                    model = request.model,
                    blObjectName = request.blObjectName,
                    printSignatureStamp = false,
                    actionType = request.actionType,
                    destination = request.destination
                )
            )
        } else {
            download(
                DownloadOriginalRequest(
                    model = request.model,
                    relativeUrl = request.relativeUrl,
                    actionType = request.actionType,
                    destination = request.destination
                )
            )
        }
    }

    /**
     * Registers the upload before the loader is started, so events that arrive right after the
     * start already find the entry in `loads`.
     */
    override fun upload(request: UploadRequest): Single<Upload> {
        return Single.fromCallable {
            // The id is a name-based UUID of the local URI, so uploading the same URI again yields
            // the same id and the same filtered state stream.
            val processingUuid = toUUID(request.model.localUri)
            val initialState = UploadInProcessing(processingUuid, progress = 0)
            val states = uploadStateChangedEvents(processingUuid)
            val upload = Upload(processingUuid, initialState, states)
            // From here on any exception removes the entry again and is rethrown, so the returned
            // Single fails and no orphaned Upload stays in the list.
            loads.add(upload)
            try {

            // Prefers a real file path that exists and is readable. A path the resolver returns
            // for an unreadable file is dropped here.
            val file = fileUriUtil.getPath(request.model.localUri)
                ?.let(::File)
                ?.takeIf { it.exists() && it.canRead() }
            val localPath = when {
                file != null -> file.absolutePath
                request.model.localUri.startsWith("content") -> request.model.localUri
                else -> error("Unknown uri scheme ${request.model.localUri}")
            }
            val uploadParams = UploadParams(
                processingUuid,
                localPath,
                request.model.fileName,
                request.destinationId,
                request.model.size
            )

            logFileLoaderUI("New upload $uploadParams")
            fileLoader.get().upload(uploadParams)
            } catch (e: Throwable) {
                loads.remove(upload)
                throw e
            }
            // Returned only after the loader accepted the parameters; its state starts at progress
            // 0.
            upload
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Events pushed by the loader and by `stop` are delivered on the main thread, whatever thread
     * emitted them.
     */
    override fun downloadStates(): Observable<DownloadState> =
        downloadStateSubject
            .share()
            .observeOn(AndroidSchedulers.mainThread())

    override fun uploadStates(): Observable<UploadState> =
        uploadStateSubject
            .share()
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Only downloads still in `loads` are found; a completed or failed one, or a cache hit,
     * returns null, and so does an upload with the same id.
     */
    override fun getDownloadForId(loadingId: UUID): Download? =
        loads.find { it.id == loadingId } as? Download

    /**
     * Reads the original-file path of a cached attachment; a file missing from storage gives an
     * empty string rather than an error.
     */
    override fun getCachePath(attachmentId: UUID): Single<String> =
        Single.fromCallable { contentStorageApi.get().getFile(attachmentId)?.pathOriginal.orEmpty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits whatever Boolean the loader returns for the restart. The task is not added back to
     * `loads`.
     */
    override fun restart(loadingId: UUID): Single<Boolean> =
        Single.fromCallable {
            logFileLoaderUI("Restart task $loadingId")
            fileLoader.get().restartTask(loadingId)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Per-task view of the shared stream. Each Download and Upload gets one of these, so any
     * subscriber to it sees only its own task's states.
     */
    private fun downloadStateChangedEvents(downloadId: UUID): Observable<DownloadState> =
        downloadStates().filter { it.id == downloadId }

    private fun uploadStateChangedEvents(uploadId: UUID): Observable<UploadState> =
        uploadStates().filter { it.id == uploadId }
    // endregion

    @WorkerThread
    private fun download(request: DownloadByUrlRequest): Download {
        // The UUID is derived from the URL, so the same URL always maps to the same task id.
        val uuid = toUUID(request.url)
        return download(
            uuid,
            DownloadParams(
                uuid,
                request.fileName,
                request.destination?.absolutePath,
                DownloadVariant().apply {
                    value = DownloadUrlTaskParams(request.url)
                }
            )
        )
    }

    /**
     * Builds a PDF conversion task that goes through the cache check in the EDO overload, with the
     * PDF path selector and `isOriginalContent` false.
     */
    @WorkerThread
    private fun download(request: DownloadAsPdfRequest): Download =
        with(request) {
            // For the object name "FileSD" the request's name is kept and the id comes from
            // `safeRequireFileIdForFileSD`. Any other name is replaced by the fixed external
            // document object name, paired with the applied redaction id.
            val (blObjectFinal, objIdFinal) = if (request.blObjectName == "FileSD") {
                blObjectName to safeRequireFileIdForFileSD(attachmentId = model.attachmentId)
            } else {
                "ВнешнийДокумент" to safeRequireAppliedRedactionId(model.attachmentId)
            }
            download(
                request,
                false,
                PdfDownloadedPathSelector,
                DownloadParams(
                    model.downloadId,
                    model.fileName,
                    destination?.absolutePath,
                    DownloadVariant().apply {
                        value = DownloadPdfTaskParams(
                            blObjectFinal,
                            objIdFinal,
                            request.printSignatureStamp,
                            model.docType,
                            model.docSubType,
                            model.formatVersion,
                            model.formatSubVersion,
                            model.isFormalized
                        )
                    }
                )
            )
        }

    /**
     * Starts a decryption task at once, without a cache lookup; the certificate fills the last
     * slot of the task parameters and the password slot stays null.
     */
    @WorkerThread
    private fun download(request: DownloadDecryptByCertificateRequest): Download =
        with(request) {
            download(
                model.downloadId,
                DownloadParams(
                    model.downloadId,
                    model.fileName,
                    destination?.absolutePath,
                    DownloadVariant().apply {
                        // The null third argument is the password, which the password overload
                        // below fills instead.
                        value = DownloadDecryptTaskParams(
                            request.blObjectName,
                            safeRequireAppliedId(model.attachmentId),
                            null,
                            certificate
                        )
                    }
                )
            )
        }

    /**
     * Mirrors the certificate overload, with the password set and the certificate slot left null.
     */
    @WorkerThread
    private fun download(request: DownloadDecryptByPasswordRequest): Download =
        with(request) {
            download(
                model.downloadId,
                DownloadParams(
                    model.downloadId,
                    model.fileName,
                    destination?.absolutePath,
                    DownloadVariant().apply {
                        value = DownloadDecryptTaskParams(
                            request.blObjectName,
                            safeRequireAppliedId(model.attachmentId),
                            password,
                            null
                        )
                    }
                )
            )
        }

    /**
     * Fetches the stored original file. Here the cache check also compares file extensions
     * (`checkFileName` true) and keeps the original file name when copying.
     */
    @WorkerThread
    private fun download(request: DownloadOriginalRequest): Download =
        with(request) {
            download(
                request,
                isOriginalContent = true,
                pathSelector = OriginalDownloadedPathSelector,
                downloadParams = DownloadParams(
                    model.downloadId,
                    model.fileName,
                    destination?.absolutePath,
                    DownloadVariant().apply {
                        value = DownloadDiskTaskParams(
                            request.relativeUrl,
                            safeRequireFileIdForFileSD(model.attachmentId)
                        )
                    }
                ),
                checkFileName = true
            )
        }

    /**
     * A print form is always generated by a new loader task, with no cache lookup.
     */
    @WorkerThread
    private fun download(request: DownloadPrintFormRequest): Download =
        with(request) {
            download(
                downloadId,
                DownloadParams(
                    downloadId,
                    fileName,
                    destination?.absolutePath,
                    DownloadVariant().apply {
                        value = DownloadPrintFormTaskParams(
                            docSubType,
                            UUID.randomUUID(),
                            blObjectName,
                            documentId,
                            safeRequireFileIdForFileSD(attachmentId)
                        )
                    }
                )
            )
        }

    /**
     * Builds a view task that wraps PDF parameters; the redaction id is used both as the view's
     * object id and as the PDF's object id.
     */
    @WorkerThread
    private fun download(request: DownloadFedAttachmentRequest): Download =
        with(request) {
            val objId = safeRequireAppliedRedactionId(model.attachmentId)
            download(
                model.downloadId,
                DownloadParams(
                    model.downloadId,
                    model.fileName,
                    destination?.absolutePath,
                    DownloadVariant().apply {
                        val params = DownloadPdfTaskParams(
                            blObjectName,
                            objId,
                            false,
                            model.docType,
                            model.docSubType,
                            model.formatVersion,
                            model.formatSubVersion,
                            model.isFormalized
                        )

                        // The PDF parameters built above are nested inside the view task
                        // parameters rather than sent as their own task.
                        value = DownloadFedViewTaskParams(
                            objId,
                            blObjectName,
                            params
                        )
                    }
                )
            )
        }

    /**
     * Same flow as the original download, but the cached path is picked by the Sabydoc selector
     * and the task carries the applied id and the file id.
     */
    @WorkerThread
    private fun download(request: DownloadSabydocRequest): Download =
        with(request) {
            download(
                request,
                isOriginalContent = true,
                pathSelector = SabydocDownloadedPathSelector,
                downloadParams = DownloadParams(
                    model.downloadId,
                    model.fileName,
                    destination?.absolutePath,
                    DownloadVariant().apply {
                        value = DownloadSabydocTaskParams(
                            model.attachmentId.appliedId,
                            safeRequireFileIdForFileSD(model.attachmentId),
                            "frame"
                        )
                    }
                ),
                checkFileName = true
            )
        }

    /**
     * Shared cache-aware path for EDO requests. It returns a loader-backed Download on a cache
     * miss, a completed Download after copying the cached file to the destination, or a completed
     * Download pointing at the cached file.
     */
    @WorkerThread
    private fun download(request: DownloadEdoRequest,
                         isOriginalContent: Boolean,
                         pathSelector: (CacheInfo) -> String,
                         downloadParams: DownloadParams,
                         checkFileName: Boolean = false): Download {
        val api = contentStorageApi.get()
        val downloadId = request.model.downloadId
        // Looks the cached file up by download id. A null result means nothing is cached and a
        // real task will be started.
        val existingFile = api.getFile(downloadId).also {
            logFileLoaderUI("Check new download $downloadId, $it")
        }

        // The selector decides which stored path counts as the result, for example the PDF path
        // versus the original path.
        var filePath: String? = if (existingFile != null) pathSelector(existingFile) else null

        if (checkFileName && filePath != null) {
            // Example: cached "…/report.PDF" and file name "report.pdf" both give "pdf" and the
            // cache is kept. A cached ".docx" against an expected ".pdf" evicts the cache entry
            // and forces a new download. A name with no dot compares as a whole.
            val cachedExtension = filePath.substringAfterLast('.').lowercase()
            val expectedExtension = request.model.fileName.substringAfterLast('.').lowercase()
            if (cachedExtension != expectedExtension) {
                logFileLoaderUI("Check new download $$downloadId, " +
                        "unexpected filename $cachedExtension, $expectedExtension")

                api.removeFiles(arrayListOf(downloadId))
                filePath = null
            }
        }

        val createFileCopyPath = request.destination?.absolutePath
        // For PDFs the name comes from the title with its last extension replaced: "Act.docx"
        // becomes "Act.pdf" and "Act" becomes "Act.pdf".
        val createFileName = if (isOriginalContent) {
            request.model.fileName
        } else {
            "${request.model.title.substringBeforeLast('.')}.pdf"
        }

        // The copy branch runs only when a destination is given and the cached path lacks either
        // the destination path or the target name as a substring. Without a destination, the
        // cached path itself is returned.
        return if (filePath == null) {
            download(downloadId, downloadParams)
        }
        else if (createFileCopyPath != null &&
            (filePath.contains(createFileCopyPath).not() ||
                    filePath.contains(createFileName).not())) {
            // The cached file is copied synchronously on this worker thread before the completed
            // Download is returned.
            logFileLoaderUI("Check new download $$downloadId, " +
                    "createFileCopy isOriginalContent - $isOriginalContent")

            // The returned path is built by joining the destination and the file name with "/",
            // which assumes the copy lands at exactly that place.
            api.createFileCopy(downloadId, createFileCopyPath, createFileName, isOriginalContent)
            createCompletedDownload(
                downloadPath = createFileCopyPath + "/" + createFileName,
            )
        }
        else {
            // The cached file already sits at the wanted place, so no copy and no loader task are
            // made.
            createCompletedDownload(downloadPath = filePath)
        }
    }

    /**
     * Common start for loader-backed downloads: it registers the Download, then hands the
     * parameters to the loader.
     */
    @WorkerThread
    private fun download(id: UUID, params: DownloadParams): Download {
        val initialState = DownloadInProcessing(id, progress = 0)
        val states = downloadStateChangedEvents(id)
        val download = Download(id, initialState, states)
        // Added before the loader starts, so a success or failure event that comes right away can
        // find and remove the entry.
        loads.add(download)
        logFileLoaderUI("New download ${logDesc(params)}")
        fileLoader.get().download(params)

        return download
    }

    /**
     * Makes a finished Download for a cache hit. It gets a random id, is never added to `loads`,
     * and its stream emits the single completed state, so `stop` and `getDownloadForId` will not
     * find it.
     */
    private fun createCompletedDownload(downloadPath: String): Download {
        val downloadId = UUID.randomUUID()
        val downloadState = DownloadCompleted(downloadId, downloadPath)
        return Download(downloadId, downloadState, Observable.just(downloadState))
    }

    /**
     * Maps loader event names to handlers, and any other name is ignored. PDF generation progress
     * and failure are reported through the download handlers, so a PDF task looks like a normal
     * download to subscribers.
     */
    internal fun onEvent(eventName: String, eventParams: HashMap<String, String>) {
        when (eventName) {
            "OnDownloadOperationProgress" -> onDownloadProgressEvent(eventParams, ::DownloadInProcessing)
            "OnDownloadOperationSuccess" -> {onDownloadSuccessEvent(eventParams); }
            "OnDownloadOperationFailed" -> onDownloadFailedEvent(eventParams)
            "OnUploadOperationProgress" -> onUploadProgressEvent(eventParams)
            "OnUploadOperationSuccess" -> onUploadSuccessEvent(eventParams)
            "OnUploadOperationFailed"-> onUploadFailedEvent(eventParams)
            "OnPdfGenerateOperationProgress" -> onDownloadProgressEvent(eventParams, ::DownloadInProcessing)
            "OnPdfGenerateOperationFailed" -> onDownloadFailedEvent(eventParams)
        }
    }

    /**
     * A missing or non-UUID "Id", or a "Progress" that is not an integer, drops the event
     * silently.
     */
    private fun onDownloadProgressEvent(eventParams: HashMap<String, String>,
                                        progressStateFactory: (UUID, Int) -> DownloadState) {
        val progressUpdateEventId =
            getLoadId(eventParams)
                ?: return
        val progress =
            getProgress(eventParams)
                ?: return
        val newDownloadState =
            progressStateFactory(progressUpdateEventId, progress)

        // A progress event for a task not in `loads` is still published, so a subscriber filtering
        // by id gets it even if the entry was already removed.
        loads
            .findById<Download>(progressUpdateEventId)
            ?.let { it.setState(newDownloadState) }

        downloadStateSubject.onNext(newDownloadState)
    }

    /**
     * Обработка события успешного скачивания файла.
     */
    private fun onDownloadSuccessEvent(eventParams: HashMap<String, String>) {
        // An explicit "false" turns a success into a failure. Any other value, including a missing
        // key, is treated as success.
        if (eventParams["IsFedDownloaded"] == "false") {
            val params = eventParams.apply {
                // The map passed in is changed in place: the failure's ordinal is written as
                // "Status", which `onDownloadFailedEvent` parses back into a print form generation
                // error.
                put("Status", OperationErrorCode.PRINT_FORM_GENERATION_FAILED.ordinal.toString())
            }
            onDownloadFailedEvent(params)
        } else {
            val successEventId = getLoadId(eventParams)
                ?: return
            // Without "LocalUrl" there is no path to report, so the event is dropped and the load
            // stays pending.
            val pathToCachedFile = eventParams["LocalUrl"]
                ?: return

            val state = DownloadCompleted(successEventId, pathToCachedFile)
            loads
                .findById<Download>(successEventId)
                ?.let {
                    it.setState(state)
                    loads.remove(it)
                }

            downloadStateSubject.onNext(state)
        }
    }

    /**
     * Needs both a parsable id and a "Status" that is a valid OperationErrorCode ordinal; an
     * ordinal outside the enum's range drops the event.
     */
    private fun onDownloadFailedEvent(eventParams: HashMap<String, String>) {
        val failedEventId = getLoadId(eventParams)
            ?: return
        val operationErrorCode = eventParams["Status"]
            ?.toInt()
            ?.let { OperationErrorCode.values().getOrNull(it) }
            ?: return

        val cause = toFailureCause(
            operationErrorCode,
            errorMessageProvider.downloadErrorMessage(
                operationErrorCode,
                eventParams["UserMessage"]
            )
        )

        // A missing internet connection becomes a waiting-for-network state rather than a failure;
        // every other cause becomes DownloadFailure.
        val state: DownloadState = when (cause) {
            is DownloadFailureCause.ConnectionError -> DownloadWaitingNetwork(failedEventId, cause.userMessage)
            else -> DownloadFailure(failedEventId, cause)
        }

        // The entry is removed even for the waiting-for-network state, so later events for this id
        // find no Download in `loads`.
        loads
            .findById<Download>(failedEventId)
            ?.let {
                it.setState(state)
                loads.remove(it)
            }

        downloadStateSubject.onNext(state)
    }

    /**
     * Like download progress, but it always builds UploadInProcessing, with no state factory.
     */
    private fun onUploadProgressEvent(eventParams: HashMap<String, String>) {
        val progressUpdateEventId =
            getLoadId(eventParams)
                ?: return
        val progress =
            getProgress(eventParams)
                ?: return
        val newUploadState =
            UploadInProcessing(progressUpdateEventId, progress)

        loads
            .findById<Upload>(progressUpdateEventId)
            ?.let { it.setState(newUploadState) }

        uploadStateSubject.onNext(newUploadState)
    }

    /**
     * Success requires "Id" and "FileId"; a missing "VersionId" becomes an empty string rather
     * than dropping the event.
     */
    private fun onUploadSuccessEvent(eventParams: HashMap<String, String>) {
        val successEventId = getLoadId(eventParams)
            ?: return
        val fileId = eventParams["FileId"]
            ?: return
        val versionId = eventParams["VersionId"]
            .orEmpty()

        val state = UploadCompleted(successEventId, fileId, versionId)
        loads
            .findById<Upload>(successEventId)
            ?.let {
                it.setState(state)
                loads.remove(it)
            }

        uploadStateSubject.onNext(state)
    }

    /**
     * Unlike a download failure, the failed upload keeps its entry in `loads`, so a later `stop`
     * still finds it and publishes UploadCancel only once.
     */
    private fun onUploadFailedEvent(eventParams: HashMap<String, String>) {
        val failedEventId = getLoadId(eventParams)
            ?: return
        val operationErrorCode = eventParams["Status"]
            ?.toInt()
            ?.let { OperationErrorCode.values().getOrNull(it) }
            ?: return

        val message =
            errorMessageProvider.uploadErrorMessage(
                operationErrorCode,
                userMessage = eventParams["UserMessage"]
            )
        val state = UploadFailure(failedEventId, message)
        // The failure state is stored on the Upload, which is left in place.
        loads
            .findById<Upload>(failedEventId)
            ?.let { it.setState(state) }

        uploadStateSubject.onNext(state)
    }

    private fun restartDownloadFull(params: DownloadParams): Completable =
        Completable
            .fromCallable {
                logFileLoaderUI("Restart full $params")
                fileLoader.get().download(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Reads the task id that every loader event carries under "Id"; the result is used as null
     * when the value is missing or does not parse as a UUID.
     */
    private fun getLoadId(params: HashMap<String, String>): UUID? =
        UUIDUtils.fromString(params["Id"])

    /**
     * Null for a missing or non-numeric "Progress"; the value is not clamped to any range.
     */
    private fun getProgress(params: HashMap<String, String>): Int? =
        params["Progress"]?.toIntOrNull()

    /**
     * Returns the applied redaction id unless one of its '_'-separated parts validates to the nil
     * UUID, in which case the disk id is returned instead.
     */
    private fun safeRequireFileIdForFileSD(attachmentId: AttachmentId): String {
        val fileSdAttachmentId = safeRequireAppliedRedactionId(attachmentId)
        // Если одна из частей идентификатора приводится к NIL_UUID, используем идентификатор диска
        val uuidSdRandomParts = fileSdAttachmentId.split('_')
        // A single matching part is enough to switch to the disk id; an id with no '_' is checked
        // as one part.
        val attachmentIdIsSDDiskFileId = uuidSdRandomParts.any {
            UUIDUtils.validateUuid(it) == UUIDUtils.NIL_UUID
        }
        if (attachmentIdIsSDDiskFileId) {
            return safeRequireDiskId(attachmentId)
        }
        return fileSdAttachmentId
    }

    /**
     * Builds a log line from the fields of DownloadParams, with the wrapped task parameters
     * printed through their own `toString`.
     */
    private fun logDesc(params: DownloadParams) =
        "DownloadParams{" +
            "id=${params.id}" +
            ", fileName=${params.fileName}" +
            ", pathTo=${params.pathTo}" +
            ", opParams=${params.opParams.value}" +
            "}"

    /**
     * Matches by id and by runtime type together, so an Upload with the same id as a requested
     * Download gives null.
     */
    private inline fun <reified T : Load<*>> List<Load<*>>.findById(id: UUID): T? =
        find { it.id == id } as? T

    private inline fun <S : Any, reified T : Load<S>> onFailedEvent(
        eventParams: HashMap<String, String>,
        errorMessageProvider: (LoadErrorMessageProvider, OperationErrorCode, String?) -> String,
        stateCreator: (UUID, OperationErrorCode, String) -> S,
        subject: Subject<S>,
        isRemoveLoad: Boolean = false
    ) {
        val failedEventId = getLoadId(eventParams) ?: return
        val statusCode = eventParams["Status"]
            ?.toInt()
            ?.let { OperationErrorCode.values().getOrNull(it) } ?: return

        val message = errorMessageProvider(this.errorMessageProvider, statusCode, eventParams["UserMessage"])
        val state = stateCreator(failedEventId, statusCode, message)
        loads
            .findById<T>(failedEventId)
            ?.let {
                it.setState(state)
                if (isRemoveLoad) {
                    loads.remove(it)
                }
            }

        subject.onNext(state)
    }

    /**
     * NO_INTERNET and PRINT_FORM_GENERATION_FAILED get their own causes; every other code becomes
     * a common error, always carrying the message built for that code.
     */
    private fun toFailureCause(errorCode: OperationErrorCode, message: String): DownloadFailureCause =
        when (errorCode) {
            OperationErrorCode.NO_INTERNET -> DownloadFailureCause.ConnectionError(userMessage = message)
            OperationErrorCode.PRINT_FORM_GENERATION_FAILED -> DownloadFailureCause.PrintFormGenerationError(message)
            else -> DownloadFailureCause.CommonError(userMessage = message)
        }

    /**
     * Makes a name-based UUID from the string's bytes, so equal strings always give equal ids;
     * this makes upload and URL-download ids repeatable.
     */
    private fun toUUID(name: String): UUID =
        UUID.nameUUIDFromBytes(name.toByteArray())
}
