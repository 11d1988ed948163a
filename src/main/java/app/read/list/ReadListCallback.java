package app.read.list;

import com.garvetix.read.bean.ReadBean;
import com.garvetix.read.module.main.ReadListActivity;

import app.config.callback.ResultCallback;
import app.log.AppConfig2;
import app.log.ToastUtil;
import app.read.award.AwardClaimListener;

public class ReadListCallback implements AwardClaimListener {
   public final ReadListItemClickListener owner;
   public final ReadBean bean;

   public ReadListCallback(ReadListItemClickListener readListItemClickListener, ReadBean readBean) {
      this.owner = readListItemClickListener;
      this.bean = readBean;
   }

   @Override
   public void onError(String msg) {
      ToastUtil.showToast(msg);
   }

   @Override
   public void onSuccess(String amount) {
      ((ReadListPresenter) ReadListActivity.presenterOf(owner.activity)).loadReadData();
      ResultCallback session = AppConfig2.session;
      if (session != null) {
         session.onResult(bean.gold);
      }
   }
}
