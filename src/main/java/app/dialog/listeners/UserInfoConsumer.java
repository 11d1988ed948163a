package app.dialog.listeners;

import app.sign.model.DoublePointTimer;
import app.sign.model.EmptyRecordH;
import app.ui.main.session.UserSession;

import com.jalrarix.walke.base.BaseDataBean;

import events.bus.dispatch.EventDispatcher;

import reactive.functions.ConsumerCallback;

public final class UserInfoConsumer<T> implements ConsumerCallback<BaseDataBean<DoublePointTimer>> {
  public static final UserInfoConsumer INSTANCE = new UserInfoConsumer();

  @Override
  public final void call(BaseDataBean<DoublePointTimer> bean) {
    // bean.data is dereferenced directly, so it must not be null.
    MainFragment.Companion.setUserInfo(bean.data);
    // startDoublePoint is copied into the session before the session is saved back; an
    // EmptyRecordH event is posted afterwards.
    UserSession.instance.getUserSession().startDoublePoint = bean.data.startDoublePoint;
    UserSession session = UserSession.instance;
    session.setUserInfo(session.getUserSession());
    EventDispatcher.getDefault().post(new EmptyRecordH());
  }
}
