// Stand-in for the native core's advertising enums and gradient record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Расположение изображения объявления. */
enum class AdvertisingImageType { FULL_SCREEN, TOP, BOTTOM }

/** Форма блока объявления. */
enum class AdvertisingFormatType { RECTANGLE, GRADIENT_VERTICAL, IRREGULAR_TETRAGON }

/** Вид градиента. */
enum class GradientType { LINEAR, RADIAL }

/** Градиент фона объявления: вид [type] и цвета [colors]. */
class Gradient(var type: GradientType, var colors: ArrayList<String>)
