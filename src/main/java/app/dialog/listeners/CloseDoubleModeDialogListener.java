/*
 * On click, fetches the double-point list and hands a successful result to CloseDoubleModeAction,
 * which keeps this listener so it can later dismiss the stored dialog.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

import app.data.repository.DoublePointRepository;
import rx.functions.Action1;

public final class CloseDoubleModeDialogListener implements View.OnClickListener {


	public final Dialog dialog;

	@Override
	public final void onClick(View view) {
		DoublePointRepository repository = DoublePointRepository.INSTANCE;
		Action1 successAction = new CloseDoubleModeAction(this);
		// CloseDoubleModeAction handles success and dismisses this dialog. Errors go to
		// EmptyErrorAction (ignored).
		repository.getDoublePointList().subscribe(successAction, EmptyErrorAction.INSTANCE);
	}

	public CloseDoubleModeDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}
}
