package ru.gardetra.sbis.disk.diskmain.v2.list_component.model

/**
 * Дисковая модель элемента списка.
 */
internal sealed interface DiskCollectionModel
