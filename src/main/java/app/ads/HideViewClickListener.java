package app.ads;

import android.view.View;
import android.view.ViewGroup;

public final class HideViewClickListener implements View.OnClickListener {
   public final CoralFeedAdView bannerHolder;

   @Override
   public final void onClick(View view) {
      ViewGroup container = this.bannerHolder.container;
      if (container != null) {
         // GONE, so the hidden container also gives up its layout space. A null
         // container is ignored.
         container.setVisibility(View.GONE);
      }
   }

   public HideViewClickListener(CoralFeedAdView bannerHolder) {
      this.bannerHolder = bannerHolder;
   }
}
