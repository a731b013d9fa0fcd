package ru.obnera.domain.company.command

import android.util.Log

import java.util.HashMap

import ru.evlaria.clients.common.generated.CompanyCallbackResult

/**
 * Gives null when the map is null, the key is absent or the value is not a decimal number. For
 * example, "42" gives 42L.
 */
internal fun HashMap<String, String>?.getFilterHash(): Long? {
    try {
        return this?.get("FilterHash")?.toLongOrNull()
    } catch (e: Exception) {
        Log.e("", "", e)
    }
    return null
}

/**
 * The result is a fresh map. It holds only the keys whose conditions below hold.
 */
internal fun CompanyCallbackResult.map(): HashMap<String, String> {
    val extention = hashMapOf<String, String>()
    if (favoriteChanged) {
        extention["FavoriteChanges"] = "FavoriteChanges"
    }
    // Stored as a decimal string, so getFilterHash reads the same Long back.
    filterHash?.run {
        extention["FilterHash"] = toLong().toString()
    }
    return extention
}
