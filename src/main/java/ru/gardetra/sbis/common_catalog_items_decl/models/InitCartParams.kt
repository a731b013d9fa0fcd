package ru.gardetra.sbis.common_catalog_items_decl.models

import android.os.Parcelable

/**
 * Параметры инициализации корзины. Реализуется приложением.
 */
interface InitCartParams : Parcelable
