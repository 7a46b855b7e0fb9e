/*
 * Static helpers for dialogs. One shows a loading spinner that the caller must dismiss. Two build
 * list pickers on AlertDialog that report the tapped row, either by writing it into a TextView or
 * by passing its index to an OnSelectListener.
 */
package com.evvaro.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.evvaro.view.IOSLoadingDialog;

public class DialogUtils {

    /**
     * Callback for showSelectDialog; which is the 0-based position of the tapped row in items.
     */
    public interface OnSelectListener {
        void onSelect(int which);
    }

    /** Creates and shows the loading dialog; the caller dismisses it. */
    public static IOSLoadingDialog showLoadingDialog(Context context) {
        IOSLoadingDialog dialog = new IOSLoadingDialog(context);
        dialog.show();
        return dialog;
    }

    /** A list of items; the picked one becomes the text of textView. */
    public static void showTextSelectDialog(Context context, final String[] items, final TextView textView) {
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the same array that is shown, so the text is exactly the
                        // tapped row; AlertDialog closes the list after the tap.
                        textView.setText(items[which]);
                    }
                })
                .show();
    }

    /** A list of items; the listener gets the index of the picked one. */
    public static void showSelectDialog(Context context, String[] items, final OnSelectListener listener) {
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelect(which);
                    }
                })
                .show();
    }
}
