package ru.obnera.models.model

import android.os.Parcelable
import java.util.Date
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.discountcard.ApplyableCompany
import ru.obnera.models.model.discountcard.map
import ru.gardetra.sbis.common.util.UUIDUtils

/**
 * Промокод.
 *
 * @property uuid идентификатор промокода.
 * @property code код для ввода при оплате.
 * @property description условия промокода.
 * @property expireDate действует до, null - бессрочно.
 * @property companyUuid компания, выдавшая промокод (NIL - нет).
 * @property companyName название компании.
 * @property applicableCompanies компании, где действует промокод (пусто - компания промокода).
 * @property gPayLink ссылка добавления в кошелёк, null - ещё нет.
 */
@Parcelize
data class Promocode(
    val uuid: UUID,
    val code: String,
    val description: String,
    val expireDate: Date?,
    val companyUuid: UUID,
    val companyName: String,
    val applicableCompanies: List<ApplyableCompany>,
    val gPayLink: String?
) : Parcelable {

    companion object {
        /** Промокода нет. */
        fun stub() = Promocode(UUIDUtils.NIL_UUID, "", "", null, UUIDUtils.NIL_UUID, "", emptyList(), null)
    }
}

/** Промокод из модели ядра; нет текстов - пустые строки, нет компании - NIL. */
fun ru.gardetra.sbis.discount_cards.generated.Promocode.map() = Promocode(
    uuid = uuid,
    code = code,
    description = description.orEmpty(),
    expireDate = expireDate,
    companyUuid = companyUuid ?: UUIDUtils.NIL_UUID,
    companyName = companyName.orEmpty(),
    applicableCompanies = applicableCompanies.map { it.map() },
    gPayLink = gPayLink
)
