package ru.gardetra.sbis.edo.additional_fields.decl

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика компонента дополнительных полей.
 */
interface AdditionalFieldsComponentFactory : Feature
