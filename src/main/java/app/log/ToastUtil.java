package app.log;

import android.view.Gravity;
import android.widget.Toast;

import app.config.ConfigManager;

public class ToastUtil {
    public static void showToast(String title) {
        // Uses the application context so it can show without an Activity, centred on screen.
        Toast toast = Toast.makeText(ConfigManager.getContext(), title, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
