/*
 * Shows a list of word strings in a RecyclerView, inflating one item_hot_word row per entry, and
 * passes row taps to an optional HotWordItemListener. Each bind attaches a new
 * HotWordClickListener that carries the bound position. That listener fetches the adapter's
 * listener through getListener only when a click happens, so setListener works whether it is
 * called before or after binding.
 */
package app.read.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetix.read.R;

import java.util.List;

public class HotWordAdapter extends RecyclerView.Adapter<HotWordAdapter.HotWordViewHolder> {
    public List<String> words;
    public HotWordItemListener listener;

    public HotWordAdapter(List<String> words) {
        this.words = words;
    }

    /**
     * Only the backing list is replaced; no notify call happens here, so the caller must trigger a
     * refresh before the RecyclerView redraws.
     */
    public void setWords(List<String> words) {
        this.words = words;
    }

    @NonNull
    @Override
    public HotWordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_word, parent, false);
        return new HotWordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotWordViewHolder holder, int position) {
        String word = words.get(position);
        holder.textView.setText(word);
        // Each bind replaces the row's previous click listener with one holding the position bound
        // now.
        holder.itemView.setOnClickListener(new HotWordClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The list is stored exactly as given, so a null list makes this call throw.
        return words.size();
    }

    static class HotWordViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public HotWordViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_hot_word);
        }
    }

    public void setListener(HotWordItemListener listener) {
        this.listener = listener;
    }

    public interface HotWordItemListener {
        void onItemClick(int position);
    }

    public static HotWordItemListener getListener(HotWordAdapter adapter) {
        return adapter.listener;
    }
}
