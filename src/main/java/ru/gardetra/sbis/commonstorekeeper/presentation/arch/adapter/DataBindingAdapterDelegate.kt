package ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Делегат, строки которого создаются из разметки [layoutId] и привязываются статическим
 * `bind(View)` класса привязки [B], указанного наследником.
 */
abstract class DataBindingAdapterDelegate<T, B : ViewBinding>(
    @LayoutRes private val layoutId: Int
) : BaseBindingAdapterDelegate<T, B>() {

    /**
     * The binding class is the second type argument of the direct subclass, so a subclass must name
     * it there.
     */
    private val bindMethod by lazy {
        val type = javaClass.genericSuperclass as ParameterizedType
        (type.actualTypeArguments[1] as Class<*>).getMethod("bind", View::class.java)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        @Suppress("UNCHECKED_CAST")
        return DataBindingHolder(bindMethod.invoke(null, view) as B)
    }
}
