package com.obraren.business.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain holder. Subclasses add their view fields.
 */
public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
