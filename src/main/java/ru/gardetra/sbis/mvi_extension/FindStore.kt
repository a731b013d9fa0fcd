package ru.gardetra.sbis.mvi_extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.arkivanov.mvikotlin.core.store.Store

/**
 * Store вида [S], который предоставил ([provideStore]) ближайший из родительских фрагментов;
 * ищется при первом обращении.
 */
inline fun <reified S : Store<*, *, *>> Fragment.findStore(): Lazy<S> = lazy {
    generateSequence(parentFragment) { it.parentFragment }
        .firstNotNullOfOrNull { parent -> parent.storeOrNull(S::class.java.name) as? S }
        ?: throw IllegalStateException("No ${S::class.java.simpleName} in the parent fragments of $this")
}

/** Store фрагмента с ключом [storeTypeName], если фрагмент его предоставил. */
fun Fragment.storeOrNull(storeTypeName: String): Any? = try {
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = throw NoSuchElementException(storeTypeName)
    })["${ObjectViewModel::class.java.name}:$storeTypeName", ObjectViewModel::class.java].obj
} catch (e: NoSuchElementException) {
    null
}
