// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs 0.9.x): a list dialog on android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import java.util.Collection;

/**
 * Unlike the library's MaterialDialog, itself a Dialog, this is a plain object around an
 * AlertDialog with only show() and dismiss(). Its callback's itemView is null when the row is off
 * screen.
 */
public class MaterialDialog {

    private final AlertDialog dialog;

    MaterialDialog(Builder builder) {
        final CharSequence[] items = builder.items;
        final ListCallback callback = builder.listCallback;
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context);
        if (items != null) {
            alert.setItems(items, (d, which) -> {
                if (callback != null) {
                    ListView list = ((AlertDialog) d).getListView();
                    View itemView = list.getChildAt(which - list.getFirstVisiblePosition());
                    callback.onSelection(this, itemView, which, items[which]);
                }
            });
        }
        dialog = alert.create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public static class Builder {

        private final Context context;
        private CharSequence[] items;
        private ListCallback listCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder items(Collection<?> collection) {
            items = new CharSequence[collection.size()];
            int i = 0;
            for (Object item : collection) {
                items[i++] = item.toString();
            }
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            listCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
