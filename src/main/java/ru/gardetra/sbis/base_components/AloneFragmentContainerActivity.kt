package ru.gardetra.sbis.base_components

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress

/**
 * Активность с единственным фрагментом на весь экран ([createFragment]); "назад" сначала
 * передаётся фрагменту.
 */
abstract class AloneFragmentContainerActivity : AppCompatActivity() {

    /** Фрагмент содержимого; создаётся при первом запуске активности (не при восстановлении). */
    protected abstract fun createFragment(): Fragment

    /** Можно ли закрыть активность жестом смахивания. */
    open fun swipeBackEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_components_activity_fragment_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(CONTAINER_ID, createFragment()).commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(CONTAINER_ID)
        if ((fragment as? FragmentBackPress)?.onBackPressed() == true) return
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    private companion object {
        val CONTAINER_ID = R.id.base_components_content_container
    }
}
