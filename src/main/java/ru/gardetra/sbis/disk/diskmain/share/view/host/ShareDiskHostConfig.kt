package ru.gardetra.sbis.disk.diskmain.share.view.host

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.toolbox_decl.share.content.ShareMenuItem

/**
 * Конфигурация экрана "Поделиться" в раздел диска или в буфер.
 *
 * @param menuItem пункт меню "Поделиться", из которого открыт экран.
 * @param files uri файлов, которыми делятся.
 * @param shareTarget раздел, в который сохраняются файлы.
 */
@Parcelize
@TypeParceler<ShareMenuItem, ShareMenuItemParceler>
internal data class ShareDiskHostConfig(
    val menuItem: ShareMenuItem,
    val files: List<String>,
    val shareTarget: ShareTarget,
) : Parcelable {

    /** Раздел, в который сохраняются файлы. */
    enum class ShareTarget {
        /** Общий диск: "Мои файлы" или "Документы компании" на выбор. */
        DISK,
        /** "Мои файлы". */
        MY_DISK,
        /** "Документы компании". */
        COMPANY_DISK,
        /** Буфер обмена. */
        BUFFER,
    }
}

/** Пишет [ShareMenuItem] по полям: он сам не Parcelable. */
internal object ShareMenuItemParceler : Parceler<ShareMenuItem> {

    override fun create(parcel: Parcel): ShareMenuItem =
        ShareMenuItem(
            id = parcel.readString().orEmpty(),
            icon = SbisMobileIcon.Icon.valueOf(parcel.readString().orEmpty()),
            title = parcel.readInt(),
            order = parcel.readInt(),
        )

    override fun ShareMenuItem.write(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(icon.name)
        parcel.writeInt(title)
        parcel.writeInt(order)
    }
}
