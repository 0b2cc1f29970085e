/*
 * Binds a list of DeletedUserModel chat rows to RecyclerView cards that show a fixed profile
 * drawable, a name, a message and a time. onCreateViewHolder inflates chat_layout into a
 * ChatHolder, which looks up its views once. onBindViewHolder fills that holder from chats at the
 * given position. It then attaches a click listener and a long-click listener, each built with
 * this adapter, the position and the holder. An isMediaSelected value of 1 shows the row's delete
 * overlay, and any other value hides it.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.deleteduser.db.DeletedUserModel;
import app.statussaver.SelectionModeListener;
import app.statussaver.StatusFileRepository;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import statussaver.status.downloader.statusdownloader2020.R;

/**
 * Raw RecyclerView.Adapter, so holders arrive as the base ViewHolder type and onBindViewHolder
 * casts them to ChatHolder.
 */
public final class ChatAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    public Context context;
    /**
     * Given at construction and never replaced here.
     */
    public SelectionModeListener selectionListener;
    /**
     * Backing list, held by reference with no copy, so getItemCount reads its current size on each
     * call.
     */
    public ArrayList<DeletedUserModel> chats;

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        try {
            ChatHolder postHolder = (ChatHolder) holder;

            // Both branches set visibility, because a recycled holder can still show the overlay
            // from a row bound before.
            if (chats.get(position).isMediaSelected == 1)
                postHolder.deleteLayout.setVisibility(View.VISIBLE);
            else
                postHolder.deleteLayout.setVisibility(View.GONE);

            // Every row loads the same drawable through Glide, whatever the chat.
            Glide.with(postHolder.itemView.getContext()).load(R.drawable.dp).into(postHolder.profileImage);

            postHolder.nameView.setText(this.chats.get(position).deletedUserName);
            postHolder.messageText.setText(this.chats.get(position).deletedUserMessage);
            postHolder.timeView.setText(this.chats.get(position).deletedUserTime);
            // Both listeners capture position at bind time, so they keep that index until the row
            // is bound again.
            postHolder.chatCard.setOnClickListener(new ChatItemClickListener(this, position, postHolder));

            postHolder.chatCard.setOnLongClickListener(new ChatSelectLongClickListener(postHolder, this, position));
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            // Concatenating with "" turns a null message into the text "null", so Log.e always
            // gets a non-null string.
            Log.e("DeletedChatAdapter",""+ e.getMessage());
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        this.context = parentContext;
        context.getSharedPreferences("WhatsDeletedPref", 0).edit();

        StatusFileRepository statusFileRepository = new StatusFileRepository(context);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ChatHolder(v);
    }


    @Override
    public int getItemCount() {
        return chats.size();
    }

    /**
     * Each position is reported as its own view type, so RecyclerView only reuses a holder for the
     * same index. onCreateViewHolder ignores viewType and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Both arguments are checked for null and stored as given.
     */
    public ChatAdapter(@NotNull ArrayList<DeletedUserModel> chatArr, @NotNull SelectionModeListener isDeletedObj) {
        super();

        Intrinsics.checkNotNullParameter(chatArr, "chatArr");
        Intrinsics.checkNotNullParameter(isDeletedObj, "isDeletedObj");

        this.chats = chatArr;
        this.selectionListener = isDeletedObj;
    }

    /**
     * Looks up the six row views once, when the holder is built. Each lookup fails at once through
     * checkNotNullExpressionValue if the id is absent from the inflated layout.
     */
    public static final class ChatHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView profileImage;
        public final TextView messageText;
        public TextView timeView;
        public final CardView chatCard;
        public final CardView deleteLayout;

        public ChatHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View view = itemView.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.name)");
            this.nameView = (TextView) view;

            view = itemView.findViewById(R.id.profile);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.profile)");
            this.profileImage = (ImageView) view;

            view = itemView.findViewById(R.id.tvt);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tvt)");
            this.messageText = (TextView) view;

            view = itemView.findViewById(R.id.times);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.times)");
            this.timeView = (TextView) view;

            view = itemView.findViewById(R.id.cardView1);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.cardView1)");
            this.chatCard = (CardView) view;

            view = itemView.findViewById(R.id.deleteRl);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.deleteRl)");
            this.deleteLayout =(CardView)view;
        }
    }
}
