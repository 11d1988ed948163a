package app.read.list;

import android.view.View;

public class ClearHistoryClickListener implements View.OnClickListener {
   public final HotWordDialog owner;

   public ClearHistoryClickListener(HotWordDialog hotWordDialog) {
      owner = hotWordDialog;
   }

   @Override
   public void onClick(View v) {
      owner.keywords.clear();
      owner.adapter.notifyDataSetChanged();
      HotWordDialog.reloadHotWords(owner);
   }
}
