/*
 * Drives a RecyclerView of goods type rows for a ShoppingCartActivity. updateTypes stores the list
 * and triggers a full rebind. Each holder shows a type name and paints its row white when its
 * typeId equals selectedTypeId, transparent otherwise. A click asks the activity to scroll to that
 * type. selectedTypeId is a public field, so whoever changes it must also trigger a rebind for the
 * highlight to move.
 */
package com.evvaro.shopping;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvaro.R;

import java.util.ArrayList;

public class GoodsTypeAdapter extends RecyclerView.Adapter {

    public ShoppingCartActivity activity;
    public ArrayList<Goods> types;
    public int selectedTypeId;

    public class GoodsTypeHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView typeLabel;
        private Goods item;

        public GoodsTypeHolder(View itemView) {
            super(itemView);
            typeLabel = ((TextView) itemView.findViewById(R.id.type));
            itemView.setOnClickListener(this);
        }

        public void bind(Goods goods) {
            item = goods;
            typeLabel.setText(goods.typeName);
            activity.getTypeCount(goods.typeId);
            if (goods.typeId == selectedTypeId) {
                itemView.setBackgroundColor(Color.WHITE);
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void onClick(View v) {
            // Uses the Goods stored by the last bind, so a click targets the row as it is
            // currently shown.
            activity.scrollToType(item.typeId);
        }
    }

    public GoodsTypeAdapter(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, then rebinds every row; later
     * edits to that list appear only after another notify.
     */
    public void updateTypes(ArrayList<Goods> typeList){
        this.types = typeList;
        Log.e("TAG","配件的集合长度为："+typeList.size());
        notifyDataSetChanged();
    }

    @Override
    public GoodsTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                                                R.layout.item_type, parent, false);
        return new GoodsTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GoodsTypeHolder) holder).bind(types.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns 0 until updateTypes has supplied a list, so the adapter can be attached before
        // data arrives.
        return types == null ? 0 : types.size();
    }
}
