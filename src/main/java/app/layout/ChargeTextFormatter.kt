/*
 * Builds one rich-text line on a TextView from a charge label, a yen sign, an amount and a pay
 * type, each piece styled by a shared style object.
 */
package app.layout

import android.widget.TextView
import app.core.TextViewSpans

/**
 * 计费信息的富文本格式化工具。
 */
object ChargeTextFormatter {

    /**
     * 把计费信息渲染成 "chargeText: ¥ num payType" 形式的富文本。
     */
    @JvmStatic
    fun applyChargeText(
        tv: TextView,
        chargeText: String,
        num: String,
        payType: String
    ) {
        TextViewSpans.setRichText(tv) {
            appendText("$chargeText:", null)
            append("¥", BlackTextStyle10)
            appendText(" ", null)
            // For "Fee", "12.5", "Monthly" the text reads "Fee:¥ 12.5 Monthly".
            append(num, BlackTextStyle12)
            appendText(" ", null)
            append(payType, OrangeTextStyle10)
        }
    }
}
