/*
 * Binds notification rows: subject, date, and content with its first 【…】 part bolded and coloured.
 * A status icon and tab colour are picked by statusFlag. Long content collapses to two lines with
 * an expand control. The line count is estimated from measured text width. The open state is read
 * from the item, so it survives rebinding, and MultiClickListener gets the expand view, content
 * view and item.
 */
package com.valralix.mine.ui.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.mine.R;
import com.valralix.mine.model.MessageBean;

import java.util.List;

import app.ui.listeners.MultiClickListener;
import tools.ScreenUtils;
import app.util.MiscUtils;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListDTO, BaseViewHolder> {

    public MessageAdapter(List<MessageBean.ListDTO> data) {
        super(R.layout.item_message, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MessageBean.ListDTO item) {
        holder.setText(R.id.tv_title, item.getSubject())
                .setText(R.id.tv_date, item.getCreateAt());

        AppCompatTextView tvContent = holder.getView(R.id.tv_content);
        AppCompatTextView tvExpand = holder.getView(R.id.tv_expand);


        String content = item.getContent();
        // Both marks must be present. The span covers the first 【 through the first 】. For
        // "ab【cd】e", start is 2 and end is 5+1=6, which covers "【cd】".
        if (content.contains("【") && content.contains("】")) {
            int startIndex = content.indexOf("【");
            int endIndex = content.indexOf("】") + 1;
            SpannableString span = new SpannableString(content);
            // setSpan's end is exclusive, which is why endIndex adds 1 to include the closing
            // mark.
            span.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.black50)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvContent.setText(span);
        } else {
            tvContent.setText(content);
        }


        AppCompatImageView ivTab = holder.getView(R.id.iv_tab);
        AppCompatImageView ivState = holder.getView(R.id.iv_state);

        // A null or unlisted flag skips the switch, so no image is set for it here.
        String statusFlag = item.getStatusFlag();
        if (statusFlag != null) {
            switch (statusFlag) {
                case "1": // 预约成功
                    ivState.setImageResource(R.mipmap.ic_book_success);
                    ivTab.setImageResource(R.drawable.shape_msg_tab_green);
                    break;
                case "2": // 预约失败
                    ivState.setImageResource(R.mipmap.ic_book_fail);
                    ivTab.setImageResource(R.drawable.shape_msg_tab_red);
                    break;
                case "3": // 预约取消
                // Flag "4" gets the same cancel icon and grey tab as "3".
                case "4":
                    ivState.setImageResource(R.mipmap.ic_book_cancel);
                    ivTab.setImageResource(R.drawable.shape_msg_tab_gray);
                    break;
                case "5": // 车牌绑定成功
                    ivState.setImageResource(R.mipmap.ic_plate_bind_success);
                    ivTab.setImageResource(R.drawable.shape_msg_tab_green);
                    break;
                case "6": // 车牌绑定失败
                    ivState.setImageResource(R.mipmap.ic_plate_bind_fail);
                    ivTab.setImageResource(R.drawable.shape_msg_tab_gray);
                    break;
            }
        }
        // 计算内容行数
        int screenWidth = ScreenUtils.getScreenWidth() - MiscUtils.dpToPx(getContext(), 16 + 20 + 8 + 9);
        // Estimated lines are the text's pixel width divided by the available width, plus 1,
        // truncated. For example, 900 px over 400 px gives 2.25+1 = 3 lines; 700 px gives 2.
        int maxLine= (int) (tvContent.getPaint().measureText(tvContent.getText().toString()) / screenWidth + 1);
        // 默认点击展开
        if (maxLine > 2) {
            if (item.isOpen()) {
                tvContent.setMaxLines(Integer.MAX_VALUE);
                tvExpand.setVisibility(View.GONE);
            }else {
                tvContent.setMaxLines(2);
                tvExpand.setVisibility(View.VISIBLE);
            }
        } else {
            // Short content is always shown in full with no expand control, which also resets a
            // recycled row that had been collapsed.
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvExpand.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind, so a recycled view always acts on the item it
        // currently shows.
        tvExpand.setOnClickListener(new MultiClickListener(tvExpand, tvContent, item));
    }
}
