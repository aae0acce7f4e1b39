/*
 * Adapter for one star level's tags in a flow layout. The set of selected positions decides each
 * tag's selected state and opacity, selectTag toggles one position and redraws, and
 * getSelectedTags turns the positions back into text. setTags edits the constructor's list in
 * place and clears the selection, since old positions would otherwise name other tags.
 */
package tag;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valralix.home.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The evaluation tags of one star level. A tap toggles a tag; the checked ones are sent joined by
 * commas. New tags clear the selection.
 */
public class StarTagAdapter extends TagAdapter<String> {

    private final List<String> tags;
    /**
     * Holds positions, not texts. LinkedHashSet keeps tap order, so getSelectedTags joins in the
     * order tags were checked: taps on 2 then 0 give "c,a" for tags a, b, c.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();

    public StarTagAdapter(List<String> tags) {
        super(tags);
        this.tags = tags;
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_tag, parent, false);
        TextView textView = view.findViewById(R.id.tv_tag);
        textView.setText(tag);
        textView.setSelected(selected.contains(position));
        textView.setAlpha(selected.contains(position) ? 1.0F : 0.5F);
        return view;
    }

    public void setTags(List<String> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
        selected.clear();
        notifyDataChanged();
    }

    public void selectTag(int position) {
        if (!selected.remove(position)) {
            selected.add(position);
        }
        notifyDataChanged();
    }

    public String getSelectedTags() {
        List<String> names = new ArrayList<>();
        for (int position : selected) {
            names.add(tags.get(position));
        }
        return String.join(",", names);
    }
}
