/*
 * Callback that receives a clicked RecyclerView row's holder, its position and a file URI string.
 */
package app.statussaver;

import androidx.recyclerview.widget.RecyclerView;

public interface AudioPlayCallback {
    public void onItemClick(RecyclerView.ViewHolder holder, int position, String fileUri);
}
