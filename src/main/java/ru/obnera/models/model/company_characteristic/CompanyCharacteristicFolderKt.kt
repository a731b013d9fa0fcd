package ru.obnera.models.model.company_characteristic

/**
 * Маппер для преобразования папки характеристик компании
 * по обмену из [ru.evlaria.clients.common.generated.CompanyCharacteristicFolder]
 * в модель [CompanyCharacteristicFolder].
 */
fun ru.evlaria.clients.common.generated.CompanyCharacteristicFolder.map(): CompanyCharacteristicFolder {
    val title: String = this.title ?: ""
    // Each characteristic records this folder's id as its parentId.
    val characteristics: List<CompanyCharacteristic> = items.map { it.map(id) }
    // The folder takes its type from the first item; an empty folder falls back to FEATURE.
    val type: CompanyCharacteristicType =
        items.firstOrNull()?.type?.map() ?: CompanyCharacteristicType.FEATURE
    val isExpanded = false
    return CompanyCharacteristicFolder(id, title, characteristics, type, isExpanded, singleChoice)
}
