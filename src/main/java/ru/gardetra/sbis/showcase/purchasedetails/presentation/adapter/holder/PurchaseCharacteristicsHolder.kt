package ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import ru.obnera.design.view.SabyClientsViewUtils
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.utils.extentions.setRightPadding
import ru.gardetra.sbis.showcase.purchasedetails.R
import ru.gardetra.sbis.showcase.purchasedetails.databinding.PurchaseDetailCharacteristicBinding

/**
 * Вьюхолдер для отображения харатеристик услуги/товара
 */
internal class PurchaseCharacteristicsHolder(parent: ViewGroup) :
    AbstractViewHolder<BaseItem<Any>>(
        LinearLayout(parent.context).apply {
            id = R.id.purchase_details_characteristics_id
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = SabyClientsViewUtils.getDp(16)
                bottomMargin = SabyClientsViewUtils.getDp(8)
            }

            orientation = LinearLayout.VERTICAL
        }
    ) {

    companion object {
        private const val DOT = "."
        private const val DOT_SPACE = " "
        private const val MIN_DOTS_COUNT = 4
        /**
         * Four dots with a space before, between and after each, " . . . . ". This is the shortest
         * dot run, given to the widest value.
         */
        private val MIN_DOT_TEXT = List(MIN_DOTS_COUNT) { DOT }.joinToString(
            separator = DOT_SPACE,
            prefix = DOT_SPACE,
            postfix = DOT_SPACE
        )
    }

    //Сколько пикселей занимает текст
    private fun TextView.getTextWidth(text: CharSequence) = paint.measureText(text, 0, text.length)

    /**
     * @param dataModel - список пар "название - значение" для отображения на лайаут
     *
     * Алгоритм выравнивания:
     * 1) находим максимальную ширину значения среди всех характеристик
     * 2) получаем ширину MIN_DOT_TEXT (" . . . . ")
     * дальше для каждой характеристики
     * 3) вычитаем ширину её значения из суммы максимальной ширины и ширины MIN_DOT_TEXT
     * 4) заполняем полученную ширину точками через пробел
     * 5) остаток ширины отдаём в правый отступ поля с точками
     */
    override fun bind(dataModel: BaseItem<Any>) {
        super.bind(dataModel)

        // The cast holds because the constructor always passes a LinearLayout as itemView.
        val rootLayout = itemView as LinearLayout
        with(rootLayout) {
            // The holder is reused for other items, so rows from the previous bind are cleared
            // first. Otherwise they would pile up.
            removeAllViews()

            @Suppress("UNCHECKED_CAST")
            val characteristics = dataModel.data as List<Pair<String, String>>

            //1) сначала находим максимальную ширину из всех значений
            with(PurchaseDetailCharacteristicBinding.inflate(LayoutInflater.from(context))) {

                // This binding is inflated only to measure widths with its text views' paints and
                // is never added. maxOf throws on an empty list, so characteristics must not be
                // empty.
                val maxLengthByText = characteristics.map { it.second }.maxOf {
                    purchaseDetailCharacteristicValue.getTextWidth(it)
                }

                // Every row pads to the same total width, maxLengthByText + minDotTextWidth. That puts
                // the dots of each row in the same column as the widest value's row.
                val minDotTextWidth = purchaseDetailCharacteristicDots.getTextWidth(MIN_DOT_TEXT)

                //2) проходимся по каждому элементу
                characteristics.forEach { keyValue ->
                    with(PurchaseDetailCharacteristicBinding.inflate(LayoutInflater.from(context))) {

                        //3) сначала заполняем value
                        purchaseDetailCharacteristicValue.text = keyValue.second

                        //4) получаем, сколько осталось максимально возможной ширины
                        val remainingWidth = maxLengthByText +
                                minDotTextWidth -
                                purchaseDetailCharacteristicValue.getTextWidth(keyValue.second)

                        //5) получаем ширину пары "точка + пробел", чтобы знать сколько
                        //влезет точек в лайаут
                        val dotWidth = purchaseDetailCharacteristicValue.getTextWidth(DOT)
                        val spaceWidth = purchaseDetailCharacteristicValue.getTextWidth(DOT_SPACE)
                        val dotLength = dotWidth + spaceWidth

                        //6) получаем количество точек
                        val dotCharCount = ((remainingWidth - spaceWidth) / dotLength).toInt()

                        // Dot text with n dots holds n+1 spaces, so it is n*dotLength + spaceWidth
                        // wide. The leftover is under dotLength. E.g. remainingWidth 80, dot 4, space
                        // 6: (80-6)/10 = 7 dots, 76px of text, padding 4.
                        val dotPadding = remainingWidth - (dotCharCount * dotLength + spaceWidth)

                        //7) простой текст точек
                        val dotsText = List(dotCharCount) {
                            DOT
                        }.joinToString(
                            separator = DOT_SPACE,
                            prefix = DOT_SPACE,
                            postfix = DOT_SPACE
                        )

                        //8) остаток ширины отдаём в правый отступ
                        purchaseDetailCharacteristicDots.apply {
                            text = dotsText
                            // toInt truncates, so up to one pixel of the leftover is dropped.
                            setRightPadding(dotPadding.toInt())
                        }

                        purchaseDetailCharacteristicKey.text = keyValue.first

                        // Rows are appended in list order, and the vertical orientation stacks
                        // them.
                        addView(root)
                    }
                }
            }
        }
    }
}
