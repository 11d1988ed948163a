/*
 * Dialog base class that holds a single static list of ReadItem records.
 */
package app.read.award;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

import app.read.report.ReadItem;

public class AwardDialogBase extends Dialog {
    /**
     * Static, so one list is shared by every subclass and instance for the life of the process.
     */
    public static List<ReadItem> items = new ArrayList<>();

    protected AwardDialogBase() {
        super(null);
    }
}
