/*
 * Binds a list of items to view-binding holders for a RecyclerView: setData copies the given items
 * into a list the adapter owns and refreshes, getItemCount reports its size, and onBindViewHolder
 * hands each row's binding, item and position to the subclass's init.
 */
package com.garvefen.base.ui.base.vb;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.base.ext.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

public abstract class BaseListAdapter<M, T extends ViewBinding> extends RecyclerView.Adapter<BindingViewHolder<T>> {
    private ArrayList<M> mList;

    public final void clear() {
        ArrayList<M> mList2 = getMList();
        if (mList2 != null) {
            mList2.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ArrayList<M> mList2 = getMList();
        if (mList2 != null) {
            return mList2.size();
        }
        // With no list yet the adapter reports zero rows, so no bind can reach the list before one
        // exists.
        return 0;
    }

    public ArrayList<M> getMList() {
        return this.mList;
    }

    public abstract void init(T t, M m, int i);

    @Override
    public void onBindViewHolder(BindingViewHolder<T> bindingViewHolder, int i) {
        T t = bindingViewHolder.getBinding();
        ArrayList<M> mList2 = getMList();
        init(t, mList2.get(i), i);
    }

    /**
     * Copies the caller's items rather than keeping their list, so later changes to that list
     * don't reach the adapter until setData is called again. setMList, by contrast, stores the
     * given list itself.
     */
    public final void setData(List<? extends M> list) {
        if (getMList() == null) {
            setMList(new ArrayList<>());
        }
        ArrayList<M> mList2 = getMList();
        if (mList2 != null) {
            mList2.clear();
        }
        ArrayList<M> mList3 = getMList();
        if (mList3 != null) {
            mList3.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setMList(ArrayList<M> arrayList) {
        this.mList = arrayList;
    }
}
