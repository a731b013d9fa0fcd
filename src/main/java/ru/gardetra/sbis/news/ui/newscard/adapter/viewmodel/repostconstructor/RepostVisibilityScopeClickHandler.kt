package ru.gardetra.sbis.news.ui.newscard.adapter.viewmodel.repostconstructor

/** Обработчик нажатия на область видимости репоста (кому он виден). */
fun interface RepostVisibilityScopeClickHandler {
    fun onRepostVisibilityScopeClick()
}
