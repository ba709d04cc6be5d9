package com.obraren.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over its data: subclasses make a holder and bind an item to it.
 */
public abstract class BaseRecAdapter<T, VH extends BaseRecViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Null until the first holder is made.
     */
    protected Context context;
    private List<T> data;
    private ViewGroup parent;

    public BaseRecAdapter(List<T> data) {
        this.data = data;
    }

    public abstract VH onCreateHolder();

    public abstract void onHolder(VH holder, T bean, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the latest parent. Inflation uses it only for layout params and does not attach to
        // it.
        this.parent = parent;
        this.context = parent.getContext();
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The list is read at bind time, so every change to it must be announced with a notify
        // call.
        onHolder(holder, data.get(position), position);
    }

    /**
     * Inflates a layout for the list being filled; valid while a holder is made.
     */
    protected View getViewByRes(int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    public List<T> getData() {
        return data;
    }

    public boolean isPositionAvailable(int position) {
        return position >= 0 && position < data.size();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Appends to the adapter's own list, so that list must be mutable. A list passed to the
     * constructor changes too.
     */
    public void addData(List<T> more) {
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public void setNewData(List<T> newData) {
        // Keeps the given list itself, not a copy.
        data = newData;
        notifyDataSetChanged();
    }
}
