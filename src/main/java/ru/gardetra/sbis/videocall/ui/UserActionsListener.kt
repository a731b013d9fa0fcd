/*
 * Actions the call screen passes on from the user. They cover parallel calls (accepting while
 * finishing or holding the current room, rejecting, merging), local audio, video and camera
 * switches, inviting members, fullscreen and suggest-menu focus, and the output audio device.
 */
package ru.gardetra.sbis.videocall.ui

import java.util.UUID
import ru.gardetra.sbis.videocall.data.audio_output.AudioDeviceConfig
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.room.CallRoom

/** Действия пользователя на экране звонка. */
interface UserActionsListener {
    fun acceptCallAndFinishCurrentRoom(room: CallRoom)
    fun acceptCallAndHoldCurrentRoom(room: CallRoom)
    fun rejectParallelCall(roomId: UUID)
    fun enableAudio(value: Boolean)
    fun enableVideo(value: Boolean)
    fun enableLimitedMode(value: Boolean)
    fun switchCameraType()
    fun finishActiveCall()
    fun inviteNewMember(id: UUID)
    fun mergeWithActiveCall(roomId: UUID)
    fun setFullscreenModeFromUser(userId: String?)
    fun setMemberForSuggestMenu(memberForSuggestMenu: Member?)
    fun setOutputAudioDevice(audioDevice: AudioDeviceConfig)
}
