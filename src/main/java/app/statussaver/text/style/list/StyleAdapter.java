/*
 * Binds a list of strings to rows of R.layout.item_style, one row per string. Each row shows its
 * string and gets two buttons: copy puts the string on the clipboard and confirms with a toast,
 * and share sends it as plain text to the com.whatsapp package. The list and context are kept as
 * given, so the row count and each row's text come straight from the list at bind time.
 */
package app.statussaver.text.style.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import statussaver.status.downloader.statusdownloader2020.R;

/**
 * One row per styled line, with copy and share-to-WhatsApp actions, as on the emoji screen.
 */
public final class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.Holder> {
    public final List<String> items;
    public final Context context;

    public StyleAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to its parent itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_style, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final String text = items.get(position);
        holder.styledText.setText(text);
        // Both listeners capture this row's text, so they are set again on every bind; a recycled
        // holder then copies and shares its newest text, not the one it first showed.
        holder.copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("style", text));
            Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_LONG).show();
        });
        holder.share.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // Setting the package sends the text to that one app rather than through a chooser;
            // when it is not installed, startActivity throws, and the catch below turns that into
            // a toast.
            intent.setPackage("com.whatsapp");
            try {
                context.startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(context, "WhatsApp not found", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView styledText;
        public final View copy;
        public final View share;

        public Holder(View view) {
            super(view);
            styledText = view.findViewById(R.id.styledText);
            copy = view.findViewById(R.id.copyStyle);
            share = view.findViewById(R.id.shareStyle);
        }
    }
}
