package ru.gardetra.sbis.verification_decl.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Ключи, с которыми экран верификации возвращает результат.
 *
 * @property requestKey ключ запроса результата фрагмента.
 * @property resultKey ключ результата в данных.
 */
@Parcelize
data class VerificationResultKeys(
    val requestKey: String,
    val resultKey: String
) : Parcelable
