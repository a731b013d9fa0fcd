/*
 * Turns a callback-style content list call into a suspending one: the caller suspends on the
 * continuation, and when the call reports readiness, onReady reads the call's result and resumes
 * the caller with it.
 */
package ru.gardetra.sbis.catalog.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.gardetra.sbis.catalog.contents.generated.ContentListCall
import ru.gardetra.sbis.catalog.contents.generated.ContentListReadyCallback
import ru.gardetra.sbis.catalog.contents.generated.ContentModel

/**
 * Возобновляет [continuation] составами, полученными вызовом [call], когда он готов.
 */
internal class ContentsNomenclatureReadyCallback(
    private val continuation: Continuation<List<ContentModel>>,
    private val call: ContentListCall
) : ContentListReadyCallback() {

    override fun onReady() {
        continuation.resume(call.get())
    }
}
