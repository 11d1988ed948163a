/*
 * Keyword click handler: dismisses the dialog, then gives the url of the clicked entry to the
 * static listener.
 */
package app.read.list;

import com.garvetix.read.bean.ReadHotBean;

public class HotWordItemClickListener implements HotWordAdapter.HotWordItemListener {
    public final HotWordDialog dialog;

    public HotWordItemClickListener(HotWordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        this.dialog.dismiss();
        if (HotWordDialog.getListener() != null) {
            // The position indexes hotWords, which is valid because keywords were built from
            // hotWords in the same order; entry 2 in the grid is hotWords.get(2).
            ReadHotBean hotWord = this.dialog.hotWords.get(position);
            HotWordDialog.getListener().onKeywordClick(hotWord.url);
        }

    }
}
