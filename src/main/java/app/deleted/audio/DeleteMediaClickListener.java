/*
 * Click handler on the saved-media screen that shows a confirm dialog. Only its positive button
 * deletes anything, through a DeleteSavedDialogListener built for the same SavedMediaFragment.
 */
package app.deleted.audio;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Asks for confirmation before deleting the selected saved media.
public final class DeleteMediaClickListener implements View.OnClickListener {
    public final SavedMediaFragment fragment;

    public DeleteMediaClickListener(SavedMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        // getContext() is null when the fragment is not attached, and then the click does nothing.
        if (context != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            // title and message
            dialogBuilder.setTitle("Delete Media");
            dialogBuilder.setMessage("Are you sure you want to delete?");
            // A new listener is made on every click and bound to this fragment, so it works on the
            // fragment's savedData when the button is pressed.
            DeleteSavedDialogListener deleteSavedDialogListener = new DeleteSavedDialogListener(fragment);
            dialogBuilder.setPositiveButton(android.R.string.yes, deleteSavedDialogListener);
            // negative button without listener, then the icon
            dialogBuilder.setNegativeButton(android.R.string.no, null);
            dialogBuilder.setIcon(android.R.drawable.ic_delete);
            dialogBuilder.show();
        }
    }
}
