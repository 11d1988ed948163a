package app.read.list;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
   public final ReadListAdapter owner;
   public final int position;

   public PositionClickListener(ReadListAdapter readListAdapter, int position) {
      this.owner = readListAdapter;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      if (ReadListAdapter.getClickListener(owner) != null) {
         ReadListAdapter.getClickListener(owner).onItemClick(position);
      }
   }
}
