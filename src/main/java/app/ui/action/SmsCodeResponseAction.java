/*
 * When the SMS code request replies, schedules focus on the code field 500 ms later through the
 * phone input view and starts the login countdown. The reply's content and code are not checked.
 */
package app.ui.action;

import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.PhoneLoginActicity;

public final class SmsCodeResponseAction<T> implements rx.functions.Action1<BaseDataBean<String>> {

    public final SendSmsClickListener owner;

    @Override
    public final void call(BaseDataBean<String> it) {
        PhoneLoginActicity.getPhoneInput(owner.activity).postDelayed(new PhoneLoginFocusRunnable(this), 500L);
        PhoneLoginActicity.tickCountdownFrom(owner.activity);

    }

    public SmsCodeResponseAction(SendSmsClickListener owner) {
        this.owner = owner;
    }

}
