package app.fenrero;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.pelvavex.status.downloader.fenrero.FenreRoActivity;

/**
 * Activity back button
 */
public final class BackClickListener implements View.OnClickListener {
    public final FenreRoActivity activity;

    public BackClickListener(FenreRoActivity activity) { this.activity = activity; }

    /**
     * Every click goes back through the activity's back dispatcher, whichever view was clicked;
     * the view argument is ignored.
     */
    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = activity;
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
