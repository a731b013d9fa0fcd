package ru.gardetra.sbis.design.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import ru.gardetra.sbis.design.R

/**
 * Чтение значений атрибутов темы.
 */
object ThemeUtil {

    /**
     * Данные атрибута [attr] темы [context] (для ссылки на ресурс - его идентификатор,
     * если [resolveRefs] = false) или null, если атрибут в теме не задан.
     */
    @JvmStatic
    fun getDataFromAttrOrNull(context: Context, @AttrRes attr: Int, resolveRefs: Boolean = true): Int? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, resolveRefs)) value.data else null
    }

    /** Размер из атрибута темы, в пикселях (с дробной частью); 0, если атрибут не задан. */
    @JvmStatic
    fun getDimen(context: Context, @AttrRes attr: Int): Float {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0f
        return value.getDimension(context.resources.displayMetrics)
    }

    /** Размер из атрибута темы, в целых пикселях. */
    @JvmStatic
    fun getDimenPx(context: Context, @AttrRes attr: Int): Int = getDimen(context, attr).toInt()

    /** Цвет из атрибута темы (цвет или ссылка на цвет/селектор). */
    @JvmStatic
    @ColorInt
    fun getThemeColorInt(context: Context, @AttrRes attr: Int): Int {
        val array = context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            return array.getColor(0, 0)
        } finally {
            array.recycle()
        }
    }

    /** Логическое значение атрибута темы; false, если атрибут не задан. */
    @JvmStatic
    fun getThemeBoolean(context: Context, @AttrRes attr: Int): Boolean {
        val array = context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            return array.getBoolean(0, false)
        } finally {
            array.recycle()
        }
    }

    /** Идентификатор drawable-ресурса из атрибута темы; 0, если атрибут не задан. */
    @JvmStatic
    fun getThemeDrawable(context: Context, @AttrRes attr: Int): Int {
        val array = context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            return array.getResourceId(0, 0)
        } finally {
            array.recycle()
        }
    }

    /**
     * Цвет шапки экрана: в старом дизайне шапка акцентная ([androidx.appcompat.R.attr.colorPrimary]),
     * в новом - цвета фона [R.attr.unaccentedAdaptiveBackgroundColor].
     */
    @JvmStatic
    @ColorInt
    fun getHeaderColor(context: Context, isOldToolbarDesign: Boolean): Int =
        getThemeColorInt(
            context,
            if (isOldToolbarDesign) androidx.appcompat.R.attr.colorPrimary else R.attr.unaccentedAdaptiveBackgroundColor
        )
}

/** Отладочная ли сборка приложения. */
fun isDebug(): Boolean = ru.gardetra.sbis.common.BuildConfig.DEBUG
