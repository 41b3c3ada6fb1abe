/*
 * Wraps a data-binding object as a RecyclerView row holder. It hands the binding's root view to
 * the base class and exposes the binding through getBinding().
 */
package com.garvefen.message.ui.conversation;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public final ViewDataBinding getBinding() {
        return binding;
    }

    public ViewHolder(final ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
