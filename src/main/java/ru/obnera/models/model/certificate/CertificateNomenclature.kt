/*
 * Extension functions that read and build the certificate nomenclature model. The type checks
 * delegate to useType. map() turns the generated client object into the model and fills every
 * missing value with a default. mapDuration() builds the validity text, and for each part it
 * prefers the selected fixed nominal's value over the nomenclature's own.
 */
package ru.obnera.models.model.certificate

import android.graphics.Color

import java.math.BigDecimal

import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.design.utils.extentions.parseColor

/**
 * Returns false only when there are no fixed nominals and customNominal is the stub; map() puts
 * the stub in place whenever the server sends no custom nominal.
 */
fun CertificateNomenclature.hasCustomSumOrNominal(): Boolean =
    fixedNominal.isNotEmpty() || CertificateCustomNominal.isNotStub(customNominal)

fun CertificateNomenclature.isAbonementType(): Boolean = useType.isAbonementType()

fun CertificateNomenclature.isCertificateType(): Boolean = useType.isCertificateType()

fun CertificateNomenclature.isMoneyType(): Boolean = useType.isMoneyType()

/**
 * Null inputs become defaults: NIL_UUID for the company, empty strings, a zero price, duration 0
 * and Color.BLACK when fontColor is absent. Lists are mapped element by element.
 */
fun ru.evlaria.clients.common.generated.CertificateNomenclature.map() =
    CertificateNomenclature(
        id = id,
        companyUuid = companyUuid ?: UUIDUtils.NIL_UUID,
        name = name.orEmpty(),
        catalogPrice = catalogPrice ?: BigDecimal.ZERO,
        hidePrice = hidePrice,
        descriptionRich = descriptionRich.orEmpty(),
        descriptionPlain = descriptionPlain.orEmpty(),
        validUntilDate = validUntilDate,
        durationTimeMode = durationTimeMode.map(),
        duration = duration ?: 0,
        allAtOnce = allAtOnce,
        useType = useType.map(),
        fontColor = fontColor?.parseColor() ?: Color.BLACK,
        frontImages = frontImages.map { it.map() },
        backgroundImages = backgroundImages,
        fixedNominal = fixedNominal.map { it.map() },
        customNominal = customNominal?.map() ?: CertificateCustomNominal.stub()
    )

/**
 * Each of the three arguments falls back on its own, so the result can mix sources. For example, a
 * nominal with duration 30 but no validUntilDate yields the nomenclature's validUntilDate together
 * with 30.
 */
fun CertificateNomenclature.mapDuration(
    selectedNominal: CertificateFixedNominal?,
    resourceProvider: ResourceProvider
) = CertificateNomenclature.mapDuration(
    durationDate = selectedNominal?.validUntilDate ?: validUntilDate,
    durationTime = selectedNominal?.duration ?: duration,
    durationTimeMode = selectedNominal?.durationTimeMode ?: durationTimeMode,
    resourceProvider = resourceProvider
)
