/*
 * Starts an outgoing call. Unsupported types and a busy client end at once with a toast. Otherwise
 * the client creates the conversation on the io scheduler. Then, on the main thread, the call
 * screen opens and the client starts the call. A failure to create the conversation is logged and
 * shown as a toast.
 */
package ru.gardetra.sbis.videocall.data

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.design_notification.SbisPopupNotification
import ru.gardetra.sbis.videocall.R
import ru.gardetra.sbis.videocall.contract.VideoCallFeatureImpl
import timber.log.Timber

/**
 * Начало исходящих звонков: беседа создаётся клиентом [client], открывается экран звонка, и клиент
 * начинает звонок. Звонок, который нельзя начать ([CallType.Unsupported]), только сообщает причину.
 */
class CallManager(private val context: Context, private val client: WebRtcClient) {

    fun startOutgoingCall(callType: CallType) {
        if (callType is CallType.Unsupported) {
            SbisPopupNotification.pushToast(context, callType.message)
            return
        }
        // A client that reports it is already running blocks a second call.
        if (!client.isNotRunning()) {
            SbisPopupNotification.pushToast(context, R.string.video_call_already_running)
            return
        }
        client.createConversation(callType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The screen opens only after the conversation exists, and before the client
                // starts the call.
                context.startActivity(VideoCallFeatureImpl.getCallIntent(context))
                client.startOutgoingCall(callType)
            }, { error ->
                Timber.e(error)
                // Any error from createConversation ends here: no screen opens and no call starts.
                SbisPopupNotification.pushToast(context, R.string.video_call_on_join_failed_other_reason)
            })
    }
}
