/*
 * Rx success action, shared as a singleton, that stores the received DoublePointTimer on
 * MainFragment, copies its startDoublePoint into the session's user info, writes that user info
 * back, and posts an EmptyRecordH event.
 */
package app.dialog.listeners;

import app.sign.model.DoublePointTimer;
import app.sign.model.EmptyRecordH;
import app.ads.UserSession;
import com.jalrarix.walke.base.BaseDataBean;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public final class UserInfoConsumer implements Action1<BaseDataBean<DoublePointTimer>> {
  public static final UserInfoConsumer INSTANCE = new UserInfoConsumer();

  @Override
  public final void call(BaseDataBean<DoublePointTimer> bean) {
    MainFragment.Companion.setDoublePointTimer(bean.data);
    UserSession.instance.getUserInfo().startDoublePoint = bean.data.startDoublePoint;
    UserSession session = UserSession.instance;
    // The user info goes back through the setter after the in-place change, so whatever the setter
    // does applies to the updated value.
    session.setUserInfo(session.getUserInfo());
    EventBus.getDefault().post(new EmptyRecordH());
  }
}
