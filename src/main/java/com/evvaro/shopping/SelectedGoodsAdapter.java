/*
 * Shows the goods currently chosen in the cart, reading directly from a SparseArray shared with
 * ShoppingCartActivity. Each row shows a name, a line cost and a count. Its minus and plus buttons
 * call the activity's removeGoods and addGoods with that row's Goods. Because the array is held by
 * reference, the activity must notify this adapter after changing it for the rows to refresh.
 */
package com.evvaro.shopping;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvaro.R;

import java.text.NumberFormat;

public class SelectedGoodsAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private NumberFormat priceFormat;
    private ShoppingCartActivity cartActivity;

    private SparseArray<Goods> selectedItems;

    public SelectedGoodsAdapter(ShoppingCartActivity context, SparseArray<Goods> selectedItems) {
        this.cartActivity = context;
        this.selectedItems = selectedItems;
        // Formats in the device locale's currency with at most two fraction digits; for example,
        // count 3 at price 2.5 yields 7.5 with that locale's symbol.
        this.priceFormat = NumberFormat.getCurrencyInstance();
        priceFormat.setMaximumFractionDigits(2);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SelectedGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_selected_goods, parent, false);
        return new SelectedGoodsHolder(view);
    }

    /**
     * valueAt walks the SparseArray by index, and SparseArray keeps its keys sorted, so rows
     * follow ascending key order rather than the order goods were added.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SelectedGoodsHolder) holder).bind(selectedItems.valueAt(position));
    }

    @Override
    public int getItemCount() {
        // Zero when no array was passed to the constructor.
        return selectedItems == null ? 0 : selectedItems.size();
    }

    class SelectedGoodsHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private TextView nameView;
        private TextView costView;
        private TextView countView;
        private TextView minusView;
        private TextView plusView;
        private Goods item;

        public SelectedGoodsHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            costView = (TextView) itemView.findViewById(R.id.tvCost);
            countView = (TextView) itemView.findViewById(R.id.count);
            minusView = (TextView) itemView.findViewById(R.id.tvMinus);
            plusView = (TextView) itemView.findViewById(R.id.tvAdd);
            minusView.setOnClickListener(this);
            plusView.setOnClickListener(this);
        }

        /**
         * Both buttons pass true as the second argument, and the activity decides what it means;
         * the Goods used is the one set by the most recent bind.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvMinus:
                    cartActivity.removeGoods(item, true);
                    break;
                case R.id.tvAdd:
                    cartActivity.addGoods(item, true);
                    break;

            }
        }

        public void bind(Goods goods) {
            this.item = goods;
            nameView.setText(goods.name);
            // Line cost is count times unit price, so it changes only when the activity rebinds
            // this row after a count change.
            costView.setText(priceFormat.format(goods.count * goods
                    .price));
            countView.setText(String.valueOf(goods.count));
        }

    }
}
