/*
 * Lists document MediaFile entries as cards with a name and an icon chosen by extension, with
 * per-row selection and a way to open a file in another app. Binding sets the name, shows or hides
 * the delete overlay from isChecked, and picks the PDF or generic icon. It then attaches a click
 * and a long-click listener built with this adapter, the position and a holder. openFile builds an
 * ACTION_VIEW intent with a MIME type looked up from the extension. It depends on context, which
 * is set only in onCreateViewHolder.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;
import app.statussaver.SelectionModeListener;
import app.statussaver.StatusFileRepository;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import statussaver.status.downloader.statusdownloader2020.R;

public final class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, held by reference. Its items' isChecked flags drive the delete overlay.
     */
    public ArrayList<MediaFile> savedImages;
    public SelectionModeListener selectionListener;
    public Context context;

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        try {
            DocumentHolder postHolder = (DocumentHolder) holder;
            postHolder.docName.setText(this.savedImages.get(position).fileName);

            // Both branches set visibility, because a recycled holder may still show another row's
            // overlay.
            if (savedImages.get(position).isChecked) {
                ((DocumentHolder) holder).deleteCard.setVisibility(View.VISIBLE);
            } else
                ((DocumentHolder) holder).deleteCard.setVisibility(View.GONE);

            String fileName = savedImages.get(position).fileName;
            // A null fileName makes this throw NullPointerException and ends the bind.
            Intrinsics.checkNotNull(fileName);
            // The match is case-sensitive, so "report.pdf" gets the PDF icon and "report.PDF" the
            // generic one.
            if (StringsKt.endsWith(fileName, ".pdf", false)) {
                postHolder.docIcon.setImageResource(R.drawable.pdf);
            } else {
                postHolder.docIcon.setImageResource(R.drawable.doc);
            }

            // The click listener gets the base holder, while the long-click listener gets the cast
            // DocumentHolder. Both capture position at bind time.
            postHolder.docCard.setOnClickListener(new DocumentClickListener(this, position, holder));
            postHolder.docCard.setOnLongClickListener(new DocumentSelectLongClickListener(this, position, postHolder));
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        // openFile uses the context of the parent that last
        // created a holder.
        context = parentContext;
        context.getSharedPreferences("WhatsDeletedPref", 0).edit();

        StatusFileRepository statusFileRepository = new StatusFileRepository(context);
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.documents_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "from(parent.context)\n            .inflate(R.layout.documents_layout, parent, false)");

        return new DocumentHolder(v);
    }

    /**
     * The extension goes straight to MimeTypeMap, which looks it up without a leading dot, as in
     * "pdf". An unknown extension gives a null type, and the intent then carries only the URI.
     */
    public final void openFile(File filePath, String extension) {
        try {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            Intent intent = new Intent("android.intent.action.VIEW");
            String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
            Uri path;
            // From API 24, file URIs passed to other apps are refused, so a content URI is taken
            // from the FileProvider whose authority is the package name plus ".provider".
            if (Build.VERSION.SDK_INT >= 24) {
                Context appContext = context;
                // These checks throw UninitializedPropertyAccessException when openFile runs
                // before any holder has been created.
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                }

                path = FileProvider.getUriForFile(appContext, appContext.getApplicationContext().getPackageName() + ".provider", filePath);
            } else {
                path = Uri.fromFile(filePath);
            }
            intent.setDataAndType(path, mimeType);
            // NEW_TASK lets a non-activity context start the intent. The read grant lets the
            // receiving app open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                Context startContext = context;
                if (startContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                }
                startContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Context toastContext = context;
                if (toastContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                }
                Toast.makeText(toastContext, "No Application found to open this type of file.", Toast.LENGTH_LONG).show();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public DocumentAdapter(@NotNull ArrayList<MediaFile> savedImagesArr, @NotNull SelectionModeListener isDeletedObj) {
        super();

        Intrinsics.checkNotNullParameter(savedImagesArr, "savedImagesArr");
        Intrinsics.checkNotNullParameter(isDeletedObj, "isDeletedObj");

        this.savedImages = savedImagesArr;
        this.selectionListener = isDeletedObj;
    }

    @Override
    public int getItemCount() {
        return savedImages.size();
    }

    /**
     * One view type per position, so a holder is only reused for the same index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the four row views once, when the holder is built.
     */
    public static final class DocumentHolder extends RecyclerView.ViewHolder {
        public final ImageView docIcon;
        public final TextView docName;
        public final CardView docCard;
        public final CardView deleteCard;

        public DocumentHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View view = itemView.findViewById(R.id.imgDoc);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.imgDoc)");
            this.docIcon = (ImageView) view;

            view = itemView.findViewById(R.id.nameDoc);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.nameDoc)");
            this.docName = (TextView) view;

            view = itemView.findViewById(R.id.cardDoc);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.cardDoc)");
            this.docCard = (CardView) view;

            view = itemView.findViewById(R.id.cardDel);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.cardDel)");
            this.deleteCard = (CardView) view;
        }
    }
}
