package ru.gardetra.sbis.modifier_list.presentation.presenter

import timber.log.Timber

/** Код ошибки, при котором показывается сообщение о сетевой ошибке. */
private const val NETWORK_ERROR_CODE = 32769

/** Показывает сообщение о сетевой ошибке или текст ошибки, если он не пустой, и пишет его в лог. */
internal class ShowNetworkErrorOrErrorMessageAction(
    private val errorCode: Int?,
    private val presenter: ModifierListPresenter,
    private val message: String?
) : () -> Unit
{
    override fun invoke() {
        when (errorCode) {
            // With no view attached nothing is shown, but the message is still logged below.
            NETWORK_ERROR_CODE -> presenter.mView?.showNetworkErrorMessage()
            else -> if (!message.isNullOrBlank()) {
                presenter.mView?.showErrorInfo(message)
            }
        }
        // Logs for every code, including the network case and a null or blank message.
        Timber.e(message)
    }
}
