/*
 * Shows one ListView row per goods, with its name, chosen count, currency price and icon, plus add
 * and minus buttons. Clicks go to ShoppingCartActivity.addGoods or removeGoods, which change
 * goods.count and the cart totals. The holder then rereads the count from the adapter's list to
 * refresh its own text. Rows are reused through the view tag, so each bind overwrites the holder's
 * position and goods. The two animation builders roll the minus button in from the right or out to
 * the right.
 */
package com.evvaro.shopping;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.ImageLoader;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * 商品信息的适配器
 */
public class GoodsAdapter extends BaseAdapter {

    private ShoppingCartActivity activity;
    private NumberFormat priceFormat;
    private ArrayList<Goods> goods;

    public GoodsAdapter(final ShoppingCartActivity activity) {
        this.activity = activity;
        // Uses the default locale's currency format, capped at two decimal places.
        priceFormat = NumberFormat.getCurrencyInstance();
        priceFormat.setMaximumFractionDigits(2);
    }

    public void setGoods(final ArrayList<Goods> goods) {
        // Keeps the caller's list reference itself. The activity changes count on these same Goods
        // objects, so a redraw shows the new counts.
        this.goods = goods;
        Log.e("TAG", "种类的集合长度为：" + goods.size());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setGoods is called the list is null, and the adapter reports zero rows.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(final int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        GoodsViewHolder holder;
        View view;
        // A new row is inflated only when there is no recycled view to reuse. A recycled view gets
        // its holder back from the tag.
        if (convertView == null) {
            view = View.inflate(activity, R.layout.item_goods, null);
            holder = new GoodsViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GoodsViewHolder) view.getTag();
        }
        holder.bind(goods.get(position), position);
        return view;
    }

    private Animation createAddAnimation() {
        final AnimationSet animationSet = new AnimationSet(true);
        // The button spins twice around its centre while it slides in from two of its own widths
        // to the right and fades in, all in 500 ms. The true flag makes the three animations share
        // one interpolator.
        final RotateAnimation rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        return animationSet;
    }

    private Animation createMinusAnimation() {
        final AnimationSet animationSet = new AnimationSet(true);
        final RotateAnimation rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // This is the reverse of the add animation: the button spins twice while it slides two
        // widths to the right and fades out.
        final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        return animationSet;
    }

    class GoodsViewHolder implements View.OnClickListener {

        private Goods goods;

        private int position;

        private TextView nameView;

        private TextView priceView;

        private TextView countView;

        private TextView minusView;

        private TextView addView;

        private ImageView iconView;

        public GoodsViewHolder(final View view) {
            nameView = (TextView) view.findViewById(R.id.tvName);
            priceView = (TextView) view.findViewById(R.id.tvPrice);
            countView = (TextView) view.findViewById(R.id.count);
            minusView = (TextView) view.findViewById(R.id.tvMinus);
            addView = (TextView) view.findViewById(R.id.tvAdd);
            iconView = (ImageView) view.findViewById(R.id.img);

            // One holder listens to both buttons, and onClick tells them apart by view id.
            minusView.setOnClickListener(GoodsViewHolder.this);
            addView.setOnClickListener(GoodsViewHolder.this);
        }

        public void bind(final Goods goods, final int position) {
            this.position = position;
            this.goods = goods;
            // The texts are read from the adapter's list at position, while the icon and
            // visibility use the goods argument. getView passes goods.get(position), so both refer
            // to the same item.
            nameView.setText(GoodsAdapter.this.goods.get(position).name);
            countView.setText(String.valueOf(GoodsAdapter.this.goods.get(position).count));
            priceView.setText(priceFormat.format(GoodsAdapter.this.goods.get(position).price));
            ImageLoader.loadImage(activity, ApiUrls.IMAGE_BASE_URL + goods.icon, iconView);
            // At zero, the count and the minus button are hidden, so an unchosen row shows only
            // the add button.
            if (goods.count < 1) {
                countView.setVisibility(View.GONE);
                minusView.setVisibility(View.GONE);
            } else {
                countView.setVisibility(View.VISIBLE);
                minusView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(final View view) {
            final int id = view.getId();
            switch (id) {
                case R.id.tvMinus:
                    // A count below 2 means this press takes the item to zero, so minus and count
                    // are animated out and hidden before the activity decrements.
                    if (GoodsAdapter.this.goods.get(position).count < 2) {
                        minusView.setAnimation(createMinusAnimation());
                        minusView.setVisibility(View.GONE);
                        countView.setVisibility(View.GONE);
                    }
                    // removeGoods decrements goods.count, so the count is read again afterwards to
                    // show the new value.
                    activity.removeGoods(goods, false);
                    countView.setText(String.valueOf(GoodsAdapter.this.goods.get(position).count));
                    break;
                case R.id.tvAdd:

                    // On the first add from zero, the minus button and the count appear with the
                    // roll-in animation.
                    if (GoodsAdapter.this.goods.get(position).count < 1) {
                        minusView.setAnimation(createAddAnimation());
                        minusView.setVisibility(View.VISIBLE);
                        countView.setVisibility(View.VISIBLE);

                    }
                    activity.addGoods(goods, false);
                    countView.setText(String.valueOf(GoodsAdapter.this.goods.get(position).count));
                    // The add button's window position becomes the start point of the image that
                    // flies to the cart.
                    final int[] srcLocation = new int[2];
                    view.getLocationInWindow(srcLocation);
                    activity.animateAddToCart(srcLocation);
                    break;
            }
        }
    }

}
