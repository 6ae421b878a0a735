/*
 * Keeps its own list of TopicViewModel rows, filled from TopicListItem lists, and shows each row
 * as a SwitchCompat. A flip is reported to the listener together with the current list and the
 * row's adapter position. setItems replaces the rows, addItems appends to them and updateItem
 * swaps one row. Each of them notifies the RecyclerView so it rebinds.
 */
package com.melretro.app.push;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.push.model.TopicViewModel;

import java.util.ArrayList;
import java.util.List;

/** The push topics, one switch a row; a toggle goes to the listener with the row's position. */
class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    interface OnTopicToggledListener {
        void onTopicToggled(List<TopicViewModel> topics, int position, boolean isSubscribed);
    }

    private final OnTopicToggledListener listener;
    private final Context context;
    private final List<TopicViewModel> topics = new ArrayList<>();

    TopicAdapter(OnTopicToggledListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    void setItems(List<TopicListItem> items) {
        topics.clear();
        addItems(items);
    }

    void addItems(List<TopicListItem> items) {
        for (TopicListItem item : items) {
            // The cast requires every item to be a TopicViewModel; any other TopicListItem throws
            // ClassCastException.
            topics.add((TopicViewModel) item);
        }
        notifyDataSetChanged();
    }

    void updateItem(List<TopicListItem> items, int position) {
        // Takes the item at the same position from the given list, so the position must be valid
        // in both lists.
        topics.set(position, (TopicViewModel) items.get(position));
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SwitchCompat toggle = new SwitchCompat(context);
        toggle.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TopicViewHolder(toggle);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        TopicViewModel topic = topics.get(position);
        // The listener is cleared before setChecked, so binding a recycled row does not report a
        // toggle the user never made.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setText(topic.getTopicName());
        holder.toggle.setChecked(topic.getSubscriptionStatus() == SubscriptionStatus.ENABLED);
        holder.toggle.setEnabled(topic.isEnabled());
        // The position is read when the switch flips, not at bind time, so it stays right after
        // rows shift.
        holder.toggle.setOnCheckedChangeListener((button, isChecked) ->
                listener.onTopicToggled(topics, holder.getAdapterPosition(), isChecked));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {
        final SwitchCompat toggle;

        TopicViewHolder(SwitchCompat toggle) {
            super(toggle);
            this.toggle = toggle;
        }
    }
}
