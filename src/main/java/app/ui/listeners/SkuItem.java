/*
 * Opens the remove-ads screen from the main activity when the attached view is clicked.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvavex.status.downloader.activities.MainActivity;
import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

public final class SkuItem implements View.OnClickListener {

    public final MainActivity activity;

    public SkuItem(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intent intent = new Intent(activity, RemoveAdsActivity.class);
        // With SINGLE_TOP set, a RemoveAdsActivity already on top of the task is reused instead of
        // a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
