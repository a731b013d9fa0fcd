package ru.gardetra.sbis.videocall.ui

import android.content.Context
import android.provider.Settings
import ru.gardetra.sbis.videocall.data.model.member.Member

/** Помощники экрана звонка. */
object Utils {

    /** Можно ли показывать окна поверх других приложений. */
    fun isManageOverlayPermissionGranted(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Фото участников для плашки звонка. */
    fun toPhotoDataList(members: List<Member>): List<String?> = members.map { it.photoUrl }
}
