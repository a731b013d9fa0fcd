package ru.obnera.models.model

import java.util.UUID

/** Позиции заказа [nomenclatureNames], которые оформляет компания [companyUuid] ([companyName]). */
data class OrderCompanyNomenclatures(
    val companyUuid: UUID,
    val companyName: String,
    val nomenclatureNames: List<String>
)
