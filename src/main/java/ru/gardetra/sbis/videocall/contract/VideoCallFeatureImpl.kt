/*
 * Turns call requests into outgoing calls. Phone-call requests, person calls, meeting calls and
 * call links are checked and turned into a CallType, which goes to the call manager from the
 * shared singleton component. Blank numbers and calls to the current user stop early with a toast.
 * Phone calls first look up on a background thread whether the current user has the mobile app,
 * then branch on the main thread. Call links are parsed by path segment and query keys, and the
 * link handler sends every link it receives into that parser.
 */
package ru.gardetra.sbis.videocall.contract

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.UUID

import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.communication_decl.videocall.ui.CallActivityProvider
import ru.gardetra.sbis.design_notification.SbisPopupNotification
import ru.gardetra.sbis.toolbox_decl.linkopener.builder.LinkOpenHandlerBuilder
import ru.gardetra.sbis.toolbox_decl.linkopener.builder.LinkOpenHandlerCreator
import ru.gardetra.sbis.toolbox_decl.linkopener.builder.SingleLinkHandlerBuilderCallback
import ru.gardetra.sbis.toolbox_decl.linkopener.handler.LinkOpenHandler
import ru.gardetra.sbis.videocall.R
import ru.gardetra.sbis.videocall.VideoCallPlugin
import ru.gardetra.sbis.videocall.data.CallType
import ru.gardetra.sbis.videocall.data.model.VideocallDocumentInfo
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.ui.PhoneNumberPickerFragment
import ru.gardetra.sbis.videocall.ui.VideocallActivity

/**
 * Starts outgoing calls and handles call links.
 *
 * @param linkOpenerHandlerCreatorProvider - provides creator of link opener handler
 */
class VideoCallFeatureImpl(
    private val linkOpenerHandlerCreatorProvider: LinkOpenHandlerCreator.Provider
) : CallActivityProvider, LinkOpenHandler.Provider {

    /**
     * A getter, so the singleton component is fetched again on each access and never cached in
     * this object.
     */
    private val component get() = VideoCallPlugin.getVideocallSingletonComponent()

    /**
     * The Disposable returned by subscribe is not kept, so the lint warning about an unused result
     * is suppressed and the lookup cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    override fun performSipOrPhoneCall(
        context: Context,
        fragmentManager: FragmentManager,
        memberToCallId: String?,
        isSIPTelephonyCanBeUsed: Boolean,
        phoneNumber: String?,
        isCompany: Boolean,
        calledName: String?,
        calledPhotoUrl: String?
    ) {
        // A null or blank number ends the call with a toast before the self-call check or the
        // background lookup runs.
        if (phoneNumber.isNullOrBlank()) {
            SbisPopupNotification.pushToast(context, ru.gardetra.sbis.common.R.string.common_profile_has_no_phone_number)
            return
        }

        if (checkIsCallToMyself(memberToCallId)) {
            return
        }

        currentUserHasMobileApp()
            .subscribe { hasCurrentPersonMobileApp ->
                when {
                    // Branch order matters: when SIP can be used it wins even if the user has the
                    // app, and the dialer fallback runs only when neither holds.
                    isSIPTelephonyCanBeUsed -> performOutgoingCall(
                        CallType.OutgoingSimple(
                            personId = memberToCallId,
                            isCompany = isCompany,
                            isUI = true,
                            sipNumber = phoneNumber,
                            predefinedMember = Member(
                                memberId = memberToCallId,
                                hasApp = true,
                                name = calledName,
                                phoneText = phoneNumber
                            )
                        )
                    )
                    hasCurrentPersonMobileApp -> {
                        // A null member id is stored as an empty string, because the bundle values
                        // here are non-null strings.
                        val args: MutableMap<String, String> = mutableMapOf(
                            PhoneNumberPickerFragment.TO_CALL_MEMBER_ID to memberToCallId.orEmpty()
                        )
                        calledName?.let { args.put(PhoneNumberPickerFragment.TO_CALL_MEMBER_NAME, it) }
                        // phoneIsWork and phoneIsMobile are exact opposites, so the number lands
                        // under exactly one of the work or mobile keys.
                        phoneNumber.takeIf { phoneIsWork(it) }?.let {
                            args.put(PhoneNumberPickerFragment.TO_CALL_MEMBER_WORK_NUMBER, it)
                        }
                        phoneNumber.takeIf { phoneIsMobile(it) }?.let {
                            args.put(PhoneNumberPickerFragment.TO_CALL_MEMBER_MOBILE_NUMBER, it)
                        }
                        PhoneNumberPickerFragment().apply {
                            arguments = bundleOf(*args.toList().toTypedArray())
                            show(fragmentManager, PhoneNumberPickerFragment.TAG)
                        }
                    }
                    else -> context.startActivity(Intent(Intent.ACTION_CALL, "tel:$phoneNumber".toUri()))
                }
            }
    }

    /**
     * Compares ignoring case. With no current account, the nil UUID's text is compared instead,
     * and a match shows a toast and returns true.
     */
    private fun checkIsCallToMyself(memberToCallId: String?): Boolean {
        val currentUid =
            component.getDependency().getLoginInterface().currentAccount?.personId ?: UUIDUtils.NIL_UUID
        return if (currentUid.toString().equals(memberToCallId, true)) {
            SbisPopupNotification.pushToast(component.getContext(), R.string.video_call_try_to_call_oneself)
            true
        } else {
            false
        }
    }

    /**
     * Runs the blocking controller call on the IO scheduler and delivers the single Boolean on the
     * main thread, where the fragment and activity calls need it.
     */
    private fun currentUserHasMobileApp(): Observable<Boolean> =
        Observable.fromCallable {
            component.getPersonDetailedController().get().currentUserHasMobileApp()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Builds a video call with no token and no document info. The call is skipped when the target
     * is the current user.
     */
    override fun performOutgoingCall(personId: String, isVideoCall: Boolean, phoneNumbers: List<String>?) {

        if (checkIsCallToMyself(personId)) {
            return
        }

        val callType = CallType.OutgoingVideo(
            videoCallToken = null,
            personId = personId,
            docInfo = null,
            isVideoCallEnabled = isVideoCall,
            phoneNumbers = phoneNumbers
        )

        component.getCallManager().startOutgoingCall(callType)
    }

    override fun performMeetingOutgoingCall(
        context: Context,
        conversationId: String,
        isVideoEnabled: Boolean,
        meetingId: String?,
        meetingName: String?,
        participantsUuids: List<String>?
    ) {
        var correctConversationId = conversationId
        var correctIsVideoEnabled = isVideoEnabled
        var correctMeetingId = meetingId
        var correctMeetingName = meetingName

        if (URLUtil.isNetworkUrl(conversationId)) {
            val uri = Uri.parse(conversationId)
            correctConversationId = uri.lastPathSegment.orEmpty()
            correctIsVideoEnabled = uri.getBooleanQueryParameter(VIDEO_KEY, false)
            correctMeetingId = uri.getQueryParameter(MEETING_KEY).orEmpty()
        }
        // Both blank gives an empty name. An id with a null name gets the default conference
        // title. Otherwise the given name stays, even a blank one next to a real id.
        if (correctMeetingId.isNullOrBlank() && correctMeetingName.isNullOrBlank()) {
            correctMeetingName = ""
        } else if (correctMeetingName == null) {
            correctMeetingName = context.getString(R.string.video_call_conference_title_text)
        }

        // docInfo is null when the meeting id does not parse to a UUID, so the meeting then starts
        // without document info.
        val docId = UUIDUtils.fromString(correctMeetingId)
        val conversationUUID = UUIDUtils.fromString(correctConversationId)
        val docInfo: VideocallDocumentInfo? = docId?.let { VideocallDocumentInfo(it, correctMeetingName, true) }
        // Participant ids that fail to parse are dropped. A null list stays null rather than
        // becoming empty.
        val uiPrincipals: java.util.ArrayList<UUID>? =
            participantsUuids?.mapNotNullTo(ArrayList()) { UUIDUtils.fromString(it) }

        performOutgoingCall(
            CallType.OutgoingMeeting(conversationUUID, correctIsVideoEnabled, docInfo, uiPrincipals)
        )
    }

    /**
     * Routes on the first known path segment, in the order user, room, meet. Missing query keys
     * become empty strings, so they count as blank below.
     */
    override fun performOutgoingCall(context: Context, callHref: String) {

        val uri = Uri.parse(callHref)
        val id = uri.lastPathSegment.orEmpty()
        val toInviteKey = uri.getQueryParameter(TO_INVITE_KEY).orEmpty()
        val biddenKey = uri.getQueryParameter(BIDDEN_KEY).orEmpty()
        val meetingKey = uri.getQueryParameter(MEETING_KEY).orEmpty()
        val isVideoEnabled = uri.getBooleanQueryParameter(VIDEO_KEY, false)
        when {
            uri.pathSegments.contains(USER_PATH) -> performOutgoingCall(id, isVideoEnabled)
            uri.pathSegments.contains(ROOM_PATH) -> when {
                // Inside room, toInvite beats bidden, which beats meeting. For
                // ".../room/r1?bidden=k", the call uses k as both of its key arguments.
                toInviteKey.isNotBlank() -> performOutgoingCall(
                    CallType.OutgoingVideo(UUIDUtils.fromString(id), toInviteKey, null, isVideoEnabled)
                )

                biddenKey.isNotBlank() -> performOutgoingCall(
                    CallType.OutgoingVideo(UUIDUtils.fromString(id), biddenKey, biddenKey, isVideoEnabled)
                )

                meetingKey.isNotBlank() -> performMeetingOutgoingCall(context, id, isVideoEnabled, meetingKey)
                else -> performOutgoingCall(
                    CallType.Unsupported(context.getString(R.string.video_call_on_join_failed_other_reason))
                )
            }

            // A meet link with no keys still starts a meeting call, with a null meeting id.
            uri.pathSegments.contains(MEET_PATH) -> when {
                toInviteKey.isNotBlank() -> performOutgoingCall(
                    CallType.OutgoingVideo(UUIDUtils.fromString(id), toInviteKey, null, isVideoEnabled)
                )

                meetingKey.isNotBlank() -> performMeetingOutgoingCall(context, id, isVideoEnabled, meetingKey)
                else -> performMeetingOutgoingCall(context, id, isVideoEnabled, null)
            }

            else -> context.startActivity(getCallIntent(context))
        }
    }

    private fun performOutgoingCall(callType: CallType) = component.getCallManager().startOutgoingCall(callType)

    companion object {

        private const val USER_PATH = "user"
        private const val ROOM_PATH = "room"
        private const val MEET_PATH = "meet"

        private const val VIDEO_KEY = "video"
        private const val MEETING_KEY = "meeting"
        private const val BIDDEN_KEY = "bidden"
        private const val TO_INVITE_KEY = "toInvite"

        // These flags bring an existing call screen to the front instead of stacking a new one,
        // allow a start from a non-activity context, and keep the task out of recents.
        internal fun getCallIntent(context: Context): Intent =
            Intent(context, VideocallActivity::class.java)
                .setAction("ru.example.clients.brand.samplebrand.VIDEO_CALL_ACTIVITY")
                .setFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        .or(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .or(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                )

        // Defined as the negation of phoneIsWork, so every string is either work or mobile.
        fun phoneIsMobile(phoneNumber: String): Boolean = !phoneIsWork(phoneNumber)

        @Suppress("MagicNumber")
        fun phoneIsWork(phoneNumber: String): Boolean = phoneNumber.length < 5
    }
    /**
     * A getter, so a new handler is built on each access. Each handled link goes through the same
     * parsing as performOutgoingCall(context, href).
     */
    override val linkOpenHandler: LinkOpenHandler get() =
        linkOpenerHandlerCreatorProvider.linkOpenerHandlerCreator
            .create { handlerBuilder: LinkOpenHandlerBuilder ->
                handlerBuilder.on(object : SingleLinkHandlerBuilderCallback() {
                    override fun handleLink(context: Context, href: String) {
                        performOutgoingCall(context, href)
                    }
                })
            }
}
