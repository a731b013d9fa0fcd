package ru.gardetra.sbis.edo.additional_fields.decl.model

/**
 * Модели дополнительных полей документа: их загружает и применяет компонент доп-полей.
 */
class AdditionalItemsModels
