package ru.gardetra.sbis.videocall.data.model.member

/** Участник звонка и его медиа. */
interface MemberInfo {
    val uuid: String
    val isRemoteVideoEnabled: Boolean
    val isDesktopEnabled: Boolean
}
