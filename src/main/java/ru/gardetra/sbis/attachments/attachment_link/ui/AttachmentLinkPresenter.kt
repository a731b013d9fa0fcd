/*
 * Presents an attachment's shareable link. On the first attach it loads the link state through the
 * interactor, or shows a no-connection stub when offline. Later attaches redisplay the cached
 * state. The switcher marks the state as switching and requests the opposite availability. It then
 * shows the returned state, or restores the previous one on error. View updates pass through
 * `show` and `showStub`, which keep the cached state and the empty view consistent.
 */
package ru.gardetra.sbis.attachments.attachment_link.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.sbis.attachments.R
import ru.gardetra.sbis.attachments.attachment_link.data.AttachmentLinkInteractor
import ru.gardetra.sbis.attachments.attachment_link.ui.viewmodel.AttachmentLinkVM
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.common.exceptions.LoadDataException
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.design_notification.SbisPopupNotification
import ru.gardetra.sbis.design_notification.popup.SbisPopupNotificationStyle
import ru.gardetra.sbis.mvp.presenter.AbstractBasePresenter
import ru.gardetra.sbis.mvp.presenter.BasePresenter

/** Экран ссылки на вложение. */
interface AttachmentLinkView {
    fun displayData(vm: AttachmentLinkVM)
    fun updateEmptyView(data: StubViewContent?)
    fun showLoadingProcess(show: Boolean)
    fun showLoadingError(message: String)
    fun showError(errorMessage: String)
    fun clearData()
}

interface AttachmentLinkPresenter : BasePresenter<AttachmentLinkView> {
    fun onPubliclyAvailableSwitcherClick()
    fun onCopyLinkBtnClick()
}

/**
 * Ссылка на вложение: без сети - заглушка, переключатель меняет публичный доступ (не чаще одного
 * запроса за раз и только с правом на это), кнопка копирует ссылку.
 */
internal class AttachmentLinkPresenterImpl @Inject constructor(
    @Named(BL_OBJECT_NAME) private val blObjectName: String,
    private val attachmentId: AttachmentId,
    private val interactor: AttachmentLinkInteractor,
    private val errorHandler: AttachmentLinkErrorHandler,
    private val networkUtils: NetworkUtils,
    private val context: Context
) : AbstractBasePresenter<AttachmentLinkView, Unit>(null), AttachmentLinkPresenter {

    private val disposables = CompositeDisposable()
    /**
     * This is the last state shown. It stays null until the first load succeeds, which makes
     * `attachView` load instead of redisplaying.
     */
    private var vm: AttachmentLinkVM? = null

    override fun attachView(view: AttachmentLinkView) {
        super.attachView(view)
        // A failed load leaves `vm` null, so each re-attach tries the load again.
        vm?.let(view::displayData) ?: load()
    }

    private fun load() {
        if (!networkUtils.isConnected) {
            // Offline, no request is made. The stub is built by the error handler from a
            // no-connection `LoadDataException`.
            showStub(LoadDataException(LoadDataException.Type.NO_INTERNET_CONNECTION))
            return
        }
        mView?.showLoadingProcess(true)
        disposables.add(
            interactor.getLink(blObjectName, attachmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mView?.showLoadingProcess(false) }
                .subscribe(::show, ::showStub)
        )
    }

    override fun onPubliclyAvailableSwitcherClick() {
        val current = vm ?: return
        // A click while a switch is running is ignored, so at most one request is in flight. The
        // flag ends up false again because both the freshly mapped result and the restored
        // `current` have it false.
        if (!current.canSwitchPubliclyAvailable || current.onPubliclyAvailableSwitching) return
        show(current.copy(onPubliclyAvailableSwitching = true))
        disposables.add(
            interactor.setPubliclyAvailable(blObjectName, attachmentId, !current.publiclyAvailable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::show) {
                    // `current` is the state from before the click, so the switcher returns to its
                    // old position.
                    show(current)
                    mView?.showError(errorHandler.changePubliclyAvailableErrorMessage(it))
                }
        )
    }

    override fun onCopyLinkBtnClick() {
        // Nothing is copied before a successful load or when the URL is empty. The URL serves as
        // both the clip label and its text.
        val url = vm?.url?.takeIf(String::isNotEmpty) ?: return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(url, url))
        SbisPopupNotification.push(SbisPopupNotificationStyle.SUCCESS, context.getString(R.string.attachments_link_copied))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Any stub is cleared before data is shown, so a successful result after an error replaces the
     * empty view.
     */
    private fun show(new: AttachmentLinkVM) {
        vm = new
        mView?.updateEmptyView(null)
        mView?.displayData(new)
    }

    private fun showStub(error: Throwable) {
        mView?.clearData()
        mView?.updateEmptyView(errorHandler.getErrorData(error).content)
    }

    companion object {
        /** Имя объекта бизнес-логики вложения. */
        const val BL_OBJECT_NAME = "attachment_link_bl_object_name"
    }
}
