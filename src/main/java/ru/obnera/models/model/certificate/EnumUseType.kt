package ru.obnera.models.model.certificate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.evlaria.clients.common.generated.CertificateUseType

/** Вид сертификата. */
@Parcelize
enum class EnumUseType : Parcelable {

    /** Сертификат на номенклатуру. */
    NOMENCLATURE,

    /** Денежный сертификат. */
    MONEY,

    /** Абонемент. */
    ABONEMENT;

    /** Абонемент ли это. */
    fun isAbonementType(): Boolean = this == ABONEMENT

    /** Сертификат ли это (на номенклатуру или денежный), а не абонемент. */
    fun isCertificateType(): Boolean = this == NOMENCLATURE || this == MONEY

    /** Денежный ли это сертификат. */
    fun isMoneyType(): Boolean = this == MONEY
}

/** Вид сертификата из модели ядра. */
fun CertificateUseType.map(): EnumUseType = EnumUseType.valueOf(name)
