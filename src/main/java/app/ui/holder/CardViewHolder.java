/*
 * View holder whose item view is the root of a GiftCodeBaseBinding; it keeps that binding and a
 * ContentListAdapter reference for later use.
 */
package app.ui.holder;

import app.adapter3.ContentListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GiftCodeBaseBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ContentListAdapter adapter;
    public final GiftCodeBaseBinding binding;

    public CardViewHolder(ContentListAdapter adapter, GiftCodeBaseBinding binding) {
        // The binding's root becomes the item view, so the binding must be inflated before the
        // holder is constructed.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
