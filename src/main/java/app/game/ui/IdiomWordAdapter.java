/*
 * Binds ToggleState items to idiom word cells, choosing the text and background from the item's
 * flags. Enabled items show their text, with the selected background when visible and the default
 * one otherwise. Disabled items get empty text and the plain shape.
 */
package app.game.ui;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.csxx.walker.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.sign.model.ToggleState;

public final class IdiomWordAdapter extends BaseQuickAdapter<ToggleState, BaseViewHolder> {

    public IdiomWordAdapter(int layoutResId, @Nullable List<ToggleState> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull ToggleState toggleState) {
        TextView textView = baseViewHolder.getView(R.id.tv_world);
        if (toggleState.enabled) {
            if (toggleState.visible) {
                textView.setBackgroundResource(R.drawable.bg_idiom_word_select);
            } else {
                textView.setBackgroundResource(R.drawable.bg_idiom_word_default);
            }
            textView.setText(toggleState.text);
        } else {
            // The text is cleared explicitly because a recycled holder still has the previous
            // item's word.
            textView.setText("");
            textView.setBackgroundResource(R.drawable.shape_idiom_word_normal);
        }
    }
}
