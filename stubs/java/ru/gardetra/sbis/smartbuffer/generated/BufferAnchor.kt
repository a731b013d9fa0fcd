// Stand-in for the native core's binding (smart buffer module): the anchor of a buffer list page.
package ru.gardetra.sbis.smartbuffer.generated

/** Якорь страницы буфера: позиция последнего загруженного файла. */
class BufferAnchor(val position: Long)
