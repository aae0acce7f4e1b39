/*
 * Binds a message entry into an item_message row. Subject and date go straight to text views, the
 * first 【…】 run in the content is shown bold and in a muted colour, and the status flag picks a
 * state icon and a tab shape. For a non-empty flag, the content is first laid out at full height.
 * Once the view has measured it, long content is folded behind an expand button. Both branches set
 * maxLines and the button's visibility again, because row views are reused between items.
 */
package messagelist

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import com.ralveza.commonadapter.api.IItemProxy
import com.ralveza.commonadapter.base.CommonVh
import com.valralix.mine.R
import com.valralix.mine.model.MessageBean
import viewholder.createVh

class MessageItemProxy : IItemProxy {

    override fun onCreateVh(parent: ViewGroup, type: Int, adapter: ((Any?) -> Unit)?): CommonVh =
        parent.createVh(R.layout.item_message)

    override fun onBindVh(vh: CommonVh, pos: Int, item: Any, payloads: MutableList<out Any>, adapter: ((Any?) -> Unit)?) {
        val message = item as MessageBean.ListDTO
        val ctx = vh.itemView.context

        vh.setText(R.id.tv_title, message.subject)
        vh.setText(R.id.tv_date, message.createAt)

        val msg = message.content

        // This needs a 】 at or after the first 【. For "a【b】c", start is 1 and end is 3 + 1 = 4, so
        // the span covers 【b】 with both brackets. A 】 that comes only before the 【 leaves the text
        // plain.
        val ok = msg.contains("【") && msg.indexOf("】", msg.indexOf("【")) >= 0
        val msgTv = vh.getTextView(R.id.tv_content)
        msgTv.text = if (ok) {
            val start = msg.indexOf("【")
            val end = msg.indexOf("】", start) + 1
            SpannableString(msg).also {
                it.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                it.setSpan(ForegroundColorSpan(ctx.getColor(R.color.black50)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        } else msg

        val msgState = vh.getImageView(R.id.iv_state)
        val msgTab = vh.getImageView(R.id.iv_tab)
        val statFlag = message.statusFlag
        // An empty flag skips both icons and shows the content unfolded. Codes other than 1 to 6 match no
        // branch and leave the icons unchanged.
        if (statFlag.isNotEmpty()) {
            when (statFlag) {
                "1" -> {
                    msgState.setImageResource(R.mipmap.ic_book_success)
                    msgTab.setImageResource(R.drawable.shape_msg_tab_green)
                }
                "2" -> {
                    msgState.setImageResource(R.mipmap.ic_book_fail)
                    msgTab.setImageResource(R.drawable.shape_msg_tab_red)
                }
                "3", "4" -> {
                    msgState.setImageResource(R.mipmap.ic_book_cancel)
                    msgTab.setImageResource(R.drawable.shape_msg_tab_gray)
                }
                "5" -> {
                    msgState.setImageResource(R.mipmap.ic_plate_bind_success)
                    msgTab.setImageResource(R.drawable.shape_msg_tab_green)
                }
                "6" -> {
                    msgState.setImageResource(R.mipmap.ic_plate_bind_fail)
                    msgTab.setImageResource(R.drawable.shape_msg_tab_gray)
                }
            }
            val expand_btn = vh.getTextView(R.id.tv_expand)
            // 操作内容的展开收回
            msgTv.maxLines = Integer.MAX_VALUE
            // post defers the line count check until the view has laid out the text just set.
            msgTv.post {
                // More than two lines start folded to two, with the expand button to unfold them.
                if (msgTv.lineCount > 2) {
                    msgTv.maxLines = 2
                    expand_btn.visibility = android.view.View.VISIBLE
                    // Unfolding is one-way. The text stays unfolded until the row is bound again.
                    expand_btn.setOnClickListener {
                        msgTv.maxLines = Integer.MAX_VALUE
                        expand_btn.visibility = android.view.View.GONE
                    }
                } else {
                    expand_btn.visibility = android.view.View.GONE
                }
            }
        } else {
            // Without this reset, a reused row could keep a two-line fold and a visible button
            // from an earlier flagged message.
            msgTv.maxLines = Integer.MAX_VALUE
            vh.getTextView(R.id.tv_expand).visibility = android.view.View.GONE
        }
    }
}
