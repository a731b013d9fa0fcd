/*
 * Sends a reply typed into a message notification. onReady builds a QuickReplyModel from the
 * RemoteInput results and the dialog, message and sender extras, and checks it. It then gets a
 * QuickReplyManager from a Dagger component seeded with that model and hands it the send, keeping
 * the broadcast alive until the manager calls back.
 */
package ru.gardetra.sbis.communicator.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.RemoteInput;

import java.util.UUID;

import ru.gardetra.sbis.communicator.di.quickreply.DaggerQuickReplyComponent;
import ru.gardetra.sbis.communicator.push.model.MessagePushModel;
import ru.gardetra.sbis.communicator.quickreply.QuickReplyManager;
import ru.gardetra.sbis.communicator.quickreply.QuickReplyModel;
import ru.gardetra.sbis.entrypoint_guard.bcr.EntryPointBroadcastReceiver;

import ru.gardetra.sbis.communicator.common.di.DependencyProvider;
import ru.gardetra.sbis.communicator.common.di.CommunicatorCommonComponentProvider;

/**
 * BroadcastReceiver для быстрого ответа на сообщение из нотификации
 */
public class QuickReplyReceiver extends EntryPointBroadcastReceiver {

    @SuppressWarnings("CheckResult")
    @Override
    public void onReady(@NonNull Context context, @NonNull Intent intent) {
        final QuickReplyModel model = getModelFromIntent(intent);
        // Nothing is sent unless the sender and its uuid are set and hasIllegalParams finds no
        // gap; otherwise onReady just returns.
        if (model.getRecipient() != null && model.getRecipient().uuid != null &&
                !hasIllegalParams(intent, model)) {
            // goAsync has to run before the send so the broadcast outlives onReady; passing
            // asyncResult::finish as the callback lets the manager release it once the send
            // finishes.
            final BroadcastReceiver.PendingResult asyncResult = goAsync();
            final QuickReplyManager quickReplyManager = getManager(context, model);
            quickReplyManager.sendMessage(model, asyncResult::finish);
        }
    }

    private boolean hasIllegalParams(Intent intent, QuickReplyModel model) {
        // Returns true when any of these holds: no RemoteInput results, no dialog uuid, a null or
        // empty target message, or no message uuid.
        return RemoteInput.getResultsFromIntent(intent) == null || model.getDialogUuid() == null ||
                TextUtils.isEmpty(model.getTargetMessage()) || model.getMessageUuid() == null;
    }

    private QuickReplyManager getManager(@NonNull Context context, QuickReplyModel model) {
        // A fresh component is built for each broadcast, so the manager is bound to this reply's
        // model.
        return DaggerQuickReplyComponent.builder()
                .communicatorCommonComponent(CommunicatorCommonComponentProvider.get(context))
                .userActivityService(DependencyProvider.get(context).getDependency()
                        .getUserActivityService())
                .quickReplyModel(model)
                .build()
                .getManager();
    }

    private QuickReplyModel getModelFromIntent(Intent intent) {
        final BaseBundle data = RemoteInput.getResultsFromIntent(intent);
        // With no RemoteInput results the text stays null, and hasIllegalParams then rejects the
        // model.
        final String comment = (data != null ? data.getString("ReplyMessage") : null);
        // Missing extras become null; an extra of another type makes the cast throw
        // ClassCastException.
        return new QuickReplyModel(
                (UUID) intent.getSerializableExtra("DialogUuid"),
                (UUID) intent.getSerializableExtra("MessageUuid"),
                (MessagePushModel.Sender) intent.getSerializableExtra("PersonModel"),
                comment,
                false
        );
    }
}
