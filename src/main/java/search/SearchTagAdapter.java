/*
 * Renders each search-history string as a centred TextView tag in a flow layout, in list order.
 */
package search;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * The search history as tags, one text per entry, in the order of the list.
 */
public final class SearchTagAdapter extends TagAdapter<String> {

    public SearchTagAdapter(List<String> history) {
        super(history);
    }

    @Override
    public View getView(FlowLayout parent, int position, String text) {
        TextView tag = new TextView(parent.getContext());
        // 8 dp converted to pixels; at density 2.0 that is 16 px, giving 32 px on the sides and 16
        // px top and bottom.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        tag.setPadding(padding * 2, padding, padding * 2, padding);
        tag.setGravity(Gravity.CENTER);
        tag.setText(text);
        return tag;
    }
}
