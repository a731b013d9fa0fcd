package ru.gardetra.sbis.design.view_ext


/** Что показать, если изображение не загрузилось или его нет. */
sealed class Failure {

    /** Заливку цветом из ресурса [colorResId]. */
    data class ColorRes(@androidx.annotation.ColorRes val colorResId: Int) : Failure()

    /** Иконку по адресу [image]. */
    data class Icon(val image: String?) : Failure()
}
