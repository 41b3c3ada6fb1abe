/*
 * Base RecyclerView adapter for one row layout. It keeps its own list of items, inflates each row
 * through data binding, and binds each row to its item through the layout variable `item`.
 */
package com.garvefen.message;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final int layoutId;
    /**
     * Callers change rows through getDataSet(), which returns this live list. Nothing here calls a
     * notify method, so callers must tell the adapter after every change.
     */
    private final List<T> dataSet;

    public BaseAdapter(int layoutId) {
        this.layoutId = layoutId;
        dataSet = new ArrayList<>();
    }

    public final List<T> getDataSet() {
        return dataSet;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row layout must declare a variable named item. Otherwise setVariable returns false
        // and the row shows nothing.
        holder.getBinding().setVariable(BR.item, dataSet.get(position));
        // Applies the binding now, so a recycled row never draws its previous item for a frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId, parent, false, null);
        return new ViewHolder(binding);
    }

}
