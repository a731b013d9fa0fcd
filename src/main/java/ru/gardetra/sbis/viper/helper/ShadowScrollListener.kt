package ru.gardetra.sbis.viper.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Показывает тень [shadow] над списком, пока список прокручен от начала. */
class ShadowScrollListener(private val shadow: View) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        shadow.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
    }
}
