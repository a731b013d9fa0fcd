/*
 * Shows serial numbers as wrapping chips, each with a remove icon. setData rebuilds every chip,
 * and tapping an icon reports that chip's list index to the single listener held by the view. The
 * view never removes chips itself, so the caller must update its list and call setData again.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemSerialNumberBinding

/**
 * Список выбранных серийных номеров.
 */
class SerialNumbersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Read at click time, so a listener set after setData still applies to existing chips; null
     * means clicks do nothing.
     */
    private var onClickRemoveListener: OnClickRemoveListener? = null

    init {
        // Chips flow onto new lines when a row is full.
        flexWrap = FlexWrap.WRAP
    }

    /**
     * Отобразить данные о серийных номерах.
     *
     * @param serialNumbers список серийных номеров.
     */
    fun setData(serialNumbers: List<String>) {
        removeAllViewsInLayout()

        LayoutInflater.from(context).also { inflater ->
            serialNumbers.forEachIndexed { index, serialNumber ->
                val binding = CatalogCardItemSerialNumberBinding.inflate(
                    inflater,
                    this,
                    true
                )

                binding.catalogCardSerialNumber.text = serialNumber
                binding.catalogCardIconRemove.setOnClickListener {
                    // The index is fixed when setData runs. Example: with three chips, if item 0
                    // is removed and setData is not called again, the last chip still reports 2,
                    // which no longer exists in the list.
                    onClickRemoveListener?.onClick(index)
                }
            }
        }
    }

    fun setOnClickRemoveListener(listener: OnClickRemoveListener?) {
        onClickRemoveListener = listener
    }

    interface OnClickRemoveListener {
        fun onClick(index: Int)
    }
}
