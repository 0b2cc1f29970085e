/*
 * Shows each DeletedUserModel as a message bubble with its text and time, styled by two integer
 * flags. An isMediaSelected value of 1 shows the delete overlay. An isMediaDeleted value of 1
 * switches the bubble to the deleted background, shows containerLayout and colours both texts
 * colorPrimaryDark. Any other value restores the plain background and the chats_text_dark colour.
 * Each bind attaches a click and a long-click listener built with this adapter, the position and
 * the holder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.deleteduser.db.DeletedUserModel;
import app.statussaver.SelectionModeListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import statussaver.status.downloader.statusdownloader2020.R;

public final class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Given at construction and never replaced here.
     */
    public SelectionModeListener selectionListener;
    /**
     * Backing list, held by reference. getItemCount reads its current size on each call.
     */
    public ArrayList<DeletedUserModel> messages;

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast comes before the null check, so a null holder passes the cast and is then
        // rejected by checkNotNullParameter.
        MessageHolder postHolder = (MessageHolder) holder;
        Intrinsics.checkNotNullParameter(postHolder, "holder");

        // Colours are resolved against the row's own context, since this adapter keeps no context
        // field.
        Context context = postHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        try {
            postHolder.messageBody.setText(messages.get(position).deletedUserMessage);
            postHolder.timeDate.setText(messages.get(position).deletedUserTime);
            // Both branches set visibility, because a recycled holder may still show another row's
            // overlay.
            if (messages.get(position).isMediaSelected == 1) {
                postHolder.deleteLayout.setVisibility(View.VISIBLE);
            } else
                postHolder.deleteLayout.setVisibility(View.GONE);

            if (this.messages.get(position).isMediaDeleted == 1) {
                try {
                    postHolder.containerLayout.setVisibility(View.VISIBLE);
                    postHolder.parentLayout.setBackgroundResource(R.drawable.rectangle_rounded_deleted);
                    postHolder.messageBody.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                    postHolder.timeDate.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                // The background, containerLayout visibility and text colors go back to the
                // layout's, whatever an earlier bind of this holder set.
                postHolder.parentLayout.setBackgroundResource(R.drawable.rectangle_rounded);
                postHolder.containerLayout.setVisibility(View.GONE);
                postHolder.messageBody.setTextColor(ContextCompat.getColor(context, R.color.chats_text_dark));
                postHolder.timeDate.setTextColor(ContextCompat.getColor(context, R.color.chats_text_dark));
            }

            // Both listeners capture position at bind time and keep it until the row is bound
            // again.
            postHolder.parentLayout.setOnClickListener(new MessageClickListener(this, position, postHolder));

            postHolder.parentLayout.setOnLongClickListener(new MessageSelectLongClickListener(postHolder, this, position));
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        // The parent context is checked for null but not stored. The row is inflated from it just
        // below.
        Intrinsics.checkNotNullParameter(parentContext, "<set-?>");

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new MessageHolder(v);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * One view type per position, so a holder is only reused for the same index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Both arguments are checked for null and stored as given.
     */
    public MessageAdapter(@NotNull ArrayList<DeletedUserModel> msgArr, @NotNull SelectionModeListener isDeletedObj) {
        super();

        Intrinsics.checkNotNullParameter(msgArr, "msgArr");
        Intrinsics.checkNotNullParameter(isDeletedObj, "isDeletedObj");

        this.messages = msgArr;
        this.selectionListener = isDeletedObj;
    }

    /**
     * Looks up the five row views once, when the holder is built.
     */
    public static final class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView messageBody;
        public TextView timeDate;
        public RelativeLayout parentLayout;
        public LinearLayout containerLayout;
        public final RelativeLayout deleteLayout;

        public MessageHolder(@NotNull View itemView) {
            super(itemView);

            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View view = itemView.findViewById(R.id.message_body);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.message_body)");
            this.messageBody = (TextView) view;

            view = itemView.findViewById(R.id.time_date);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.time_date)");
            this.timeDate = (TextView) view;

            view = itemView.findViewById(R.id.llParent);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.llParent)");
            this.parentLayout = (RelativeLayout) view;

            view = itemView.findViewById(R.id.llContainer);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.llContainer)");
            this.containerLayout = (LinearLayout) view;

            view = itemView.findViewById(R.id.deleteRl);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.deleteRl)");
            this.deleteLayout = (RelativeLayout) view;
        }
    }
}
