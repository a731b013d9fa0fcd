package ru.gardetra.sbis.news

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.news.ui.newscard.host.NewsCardHostFragment

/**
 * Активность карточки новости: открывается по действию из [IntentUtils] и показывает
 * [NewsCardHostFragment] с extras интента в аргументах, в контейнере, куда открываются и экраны поверх
 * карточки.
 */
class NewsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.news_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.overlay_container, NewsCardHostFragment.newInstance(intent.extras ?: Bundle()), HOST_TAG)
                .commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val host = supportFragmentManager.findFragmentByTag(HOST_TAG) as? FragmentBackPress
        if (host?.onBackPressed() != true) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    private companion object {
        const val HOST_TAG = "NewsActivity.HOST"
    }
}
