package ru.gardetra.sbis.design.additional_fields_views.models

/** Фон доп. поля по месту в группе: одно, первое, среднее, последнее. */
enum class AdditionalFieldsBackgroundType { ONCE, FIRST, CENTER, LAST }
