// Stand-in for the native core's binding (attachments module): the public link of an attachment.
package ru.gardetra.sbis.attachments.generated

/**
 * Ссылка на вложение.
 *
 * @property url адрес ссылки
 * @property publiclyAvailable файл доступен по ссылке всем
 * @property canChangePubliclyAvailable пользователь может менять публичный доступ
 */
class LinkInfo(val url: String, val publiclyAvailable: Boolean, val canChangePubliclyAvailable: Boolean)
