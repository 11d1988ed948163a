/*
 * Handles the send-code button on the phone login screen. After the debounce and countdown checks,
 * it validates the typed number and requests a code through LabelRepository.getLabelNames with the
 * number under "mobile". A reply goes to SmsCodeResponseAction, which schedules focus on the code
 * field and starts the countdown; errors go to PersonalErrorConsumer.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.PhoneLoginActicity;

import java.util.HashMap;

import app.data.repository.LabelRepository;
import ads.mediation.PhoneValidator;
import ads.mediation.ToastUtil;

public final class SendSmsClickListener implements View.OnClickListener {

    public final PhoneLoginActicity activity;

    @Override
    public final void onClick(View it) {
        // Ignore rapid repeated clicks and clicks while the countdown is running
        if (System.currentTimeMillis() - PhoneLoginActicity.getLastSendTime(this.activity) >= 500
                && PhoneLoginActicity.getCountdown(this.activity) >= 60) {
            PhoneLoginActicity.setLastSendTime(this.activity, System.currentTimeMillis());
            String phoneNumber = PhoneLoginActicity.getPhoneInput(this.activity).getText().toString();
            // An invalid number shows a toast and stops here, but the click time is already
            // recorded, so a retry must wait 500 ms.
            if (!PhoneValidator.isValidPhone(phoneNumber)) {
                ToastUtil.show("请输入正确的手机号");
                return;
            }

            if (!PhoneLoginActicity.isCounting(this.activity)) {
                String phone = PhoneLoginActicity.getPhoneInput(this.activity).getText().toString();
                // If the field is read as empty at this point, the click sends nothing.
                boolean isEmpty = phone == null || phone.length() == 0;
                if (!isEmpty) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("mobile", PhoneLoginActicity.getPhoneInput(this.activity).getText().toString());

                    LabelRepository.INSTANCE.getLabelNames(params)
                           .subscribe(new SmsCodeResponseAction(this), PersonalErrorConsumer.INSTANCE);

                }
            }
        } else {
            // Rejected clicks also reset the time, so clicks that each come under 500 ms apart
            // keep being dropped until there is a 500 ms gap.
            PhoneLoginActicity.setLastSendTime(this.activity, System.currentTimeMillis());
        }
    }

    public SendSmsClickListener(PhoneLoginActicity activity) {
        this.activity = activity;
    }

}
