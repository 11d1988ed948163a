package app.dialog.listeners;

import android.widget.TextView;

import com.jalrarix.walke.base.BaseDataBean;

import java.text.DecimalFormat;

import app.ads.UserSession;
import rx.functions.Action1;

/**
 * Ignores the response body and redraws the gold and the cash it is worth from the session's user info.
 */
public final class GoldCountAction implements Action1<BaseDataBean<Object>> {

	public final MineFragment fragment;

	public GoldCountAction(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void call(BaseDataBean<Object> bean) {
		fragment.setDataLoaded(true);
		TextView totalIncomeText = fragment.getBeforeTotalIncomeText();
		// Groups thousands, e.g. 1234567 shows as "1,234,567".
		DecimalFormat decimalFormat = new DecimalFormat("#,###");
		totalIncomeText.setText(decimalFormat.format(UserSession.instance.getUserInfo().point));
		fragment.getBeforeJoinNumText().setText(String.valueOf(UserSession.instance.getUserInfo().money));
	}
}
