/*
 * Login click handler for the phone login screen: it debounces clicks, checks the phone number and
 * code fields, then posts both through LabelRepository and routes the result to
 * PhoneLoginSuccessCallback or LoginErrorAction.
 */
package app.ui.action;

import android.view.View;

import ads.mediation.PhoneValidator;
import ads.mediation.ToastUtil;
import app.data.repository.LabelRepository;
import com.jalrarix.walke.view.activity.PhoneLoginActicity;

import java.util.HashMap;

/** 处理登录点击事件 */
public final class PhoneLoginClickListener implements View.OnClickListener{

    public final PhoneLoginActicity activity;

    public PhoneLoginClickListener(PhoneLoginActicity acticity) {
        this.activity = acticity;
    }

    @Override
    public final void onClick(View view) {
        // 500ms 内的重复点击只记录时间
        if (System.currentTimeMillis() - PhoneLoginActicity.getLastSendTime(activity) < 500L) {
            PhoneLoginActicity.setLastSendTime(activity, System.currentTimeMillis());
        } else {
            PhoneLoginActicity.setLastSendTime(activity, System.currentTimeMillis());
            // An invalid number produces a toast, while an empty code field later makes the click
            // do nothing without any message.
            if (PhoneValidator.isValid(PhoneLoginActicity.getPhoneInput(activity).getText().toString())) {
                CharSequence text = PhoneLoginActicity.getPhoneInput(activity).getText().toString();
                if (!(text == null || text.length() == 0)) {
                    CharSequence textCode = PhoneLoginActicity.getCodeInput(activity).getText().toString();
                    if (!(textCode == null || textCode.length() == 0)) {
                        // The keys "mobile" and "verifyCode" are the request field names sent with
                        // the raw text of both inputs.
                        HashMap<String, String> map = new HashMap();
                        map.put("mobile", PhoneLoginActicity.getPhoneInput(activity).getText().toString());
                        map.put("verifyCode", PhoneLoginActicity.getCodeInput(activity).getText().toString());
                        LabelRepository.INSTANCE.postLabels(map)
                                .subscribe(new PhoneLoginSuccessCallback(this), LoginErrorAction.INSTANCE);
                    }
                }
            } else {
                ToastUtil.show("请输入正确的手机号");
            }

        }
    }
}
