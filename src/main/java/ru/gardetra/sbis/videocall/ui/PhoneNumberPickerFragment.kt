/*
 * A dialog that lists ways to call a person. The in-app call always comes first, followed by the
 * mobile and work numbers when the arguments contain them. Each choice pairs its label with a
 * number, where null means the in-app call, so the click handler tells the two paths apart by that
 * number alone.
 */
package ru.gardetra.sbis.videocall.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import ru.gardetra.sbis.videocall.R
import ru.gardetra.sbis.videocall.VideoCallPlugin
import ru.gardetra.sbis.videocall.data.CallType

/**
 * Выбор, как позвонить персоне: звонком в приложении или на её мобильный или рабочий номер.
 */
class PhoneNumberPickerFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val memberId = args.getString(TO_CALL_MEMBER_ID).orEmpty()
        // listOfNotNull drops absent numbers. With only a work number, the list is in-app then
        // work, and index 1 means work.
        val choices = listOfNotNull(
            getString(R.string.video_call_in_app) to null,
            args.getString(TO_CALL_MEMBER_MOBILE_NUMBER)?.let { requireContext().getString(R.string.video_call_phone_mobile, it) to it },
            args.getString(TO_CALL_MEMBER_WORK_NUMBER)?.let { requireContext().getString(R.string.video_call_phone_work, it) to it }
        )
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TO_CALL_MEMBER_NAME))
            .setItems(choices.map { it.first }.toTypedArray()) { _, which ->
                val number = choices[which].second
                if (number == null) {
                    // The in-app call starts with video off and no token or document. A missing
                    // member id becomes an empty string.
                    VideoCallPlugin.getVideocallSingletonComponent().getCallManager()
                        .startOutgoingCall(CallType.OutgoingVideo(videoCallToken = null, personId = memberId, docInfo = null, isVideoCallEnabled = false))
                } else {
                    // ACTION_CALL dials directly and needs the CALL_PHONE permission. Without it,
                    // startActivity throws a SecurityException.
                    startActivity(Intent(Intent.ACTION_CALL, "tel:$number".toUri()))
                }
            }
            .create()
    }

    /**
     * Argument keys the caller puts into the fragment's arguments. requireArguments throws if no
     * arguments were set.
     */
    companion object {
        const val TAG = "PhoneNumberPickerFragment"
        const val TO_CALL_MEMBER_ID = "TO_CALL_MEMBER_ID"
        const val TO_CALL_MEMBER_NAME = "TO_CALL_MEMBER_NAME"
        const val TO_CALL_MEMBER_WORK_NUMBER = "TO_CALL_MEMBER_WORK_NUMBER"
        const val TO_CALL_MEMBER_MOBILE_NUMBER = "TO_CALL_MEMBER_MOBILE_NUMBER"
    }
}
