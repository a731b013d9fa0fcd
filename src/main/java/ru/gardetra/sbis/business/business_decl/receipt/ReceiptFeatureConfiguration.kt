package ru.gardetra.sbis.business.business_decl.receipt

import ru.gardetra.sbis.plugin_struct.feature.Feature

/** Настройки экрана чека, которые задаёт приложение. */
interface ReceiptFeatureConfiguration : Feature {

    /** Показывать тулбар на телефоне. */
    val withToolbar: Boolean

    /** Показывать тулбар на планшете. */
    val withToolbarTablet: Boolean

    /** Панель позиции на планшете - окно у позиции, иначе шторка снизу. */
    val supportTabletPanel: Boolean
}
