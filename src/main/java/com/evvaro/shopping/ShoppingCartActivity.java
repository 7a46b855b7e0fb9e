/*
 * Runs the goods selection screen: a type list, a goods list, a summary bar with count and price,
 * and a bottom sheet of the chosen goods. initExtras restores an earlier selection from the
 * intent. initData posts to the cart URL, and on success the parsed Goods lists are stored in
 * masterParts, which refreshAll pushes to the adapters. addGoods and removeGoods, called from the
 * goods rows, keep selectedGoods (keyed by goods id) and typeCounts (keyed by type id) in step
 * with each Goods.count. updateSummary then recomputes the totals and refreshes the views. Submit
 * encodes the selection into a string and returns it as the result, together with the total and
 * masterParts.
 */
package com.evvaro.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaro.R;
import com.evvaro.activity.BaseActivity;
import com.evvaro.bean.PJBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.LogUtils;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.NumberFormat;

import okhttp3.Request;

public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 类型列表的适配器
     */
    private GoodsTypeAdapter typeAdapter;
    /**
     * 商品列表的适配器
     */
    private GoodsAdapter goodsAdapter;
    /**
     * 已选中列表的适配器
     */
    private SelectedGoodsAdapter selectAdapter;
    /**
     * 类型列表的布局
     */
    private RecyclerView typeRecycler;
    /**
     * 飞入购物车动画的容器
     */
    private ViewGroup container;
    /**
     * 已选中列表的布局
     */
    private RecyclerView selectRecycler;
    /**
     * 商品列表
     */
    private ListView itemList;

    private BottomSheetLayout bottomSheet;
    private View bottomSheetView;

    private ImageView cartIcon;
    private TextView countView;
    private TextView costView;
    private Button submitButton;

    /**
     * 购物车中已选择的商品
     */
    private SparseArray<Goods> selectedGoods;
    /**
     * 每类中选择了的商品的数量
     */
    private SparseIntArray typeCounts;
    private NumberFormat priceFormat;
    /**
     * Created on the main looper only when the cart request succeeds. It removes each flying image
     * 100 ms after its animation ends.
     */
    private Handler handler;
    /**
     * Holds the goods list and type list that the adapters show. It arrives through, and is
     * returned in, the intent_master_parts extra.
     */
    private CartData masterParts;
    private Intent intent;
    /**
     * Set by updateSummary to the sum of count times price over selectedGoods. Submit returns a
     * result only when it is nonzero.
     */
    private double totalPrice;

    /**
     * 接口返回的数据实体
     */
    private PJBean pjBean;
    /**
     * 商品的实体自定义类
     */
    private Goods cartData;

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;

    @Override
    public ImageView getBackView() {
        // Besides returning the back icon, this call also sets the title text.
        tvCenterTitlebar.setText("选择配件");
        return ivLeftTitlebar;
    }

    @Override
    public void initExtras(Bundle bundle) {
        intent = getIntent();
        selectedGoods = new SparseArray<>();
        typeCounts = new SparseIntArray();
        // 恢复购物车数据
        masterParts = (CartData) intent.getSerializableExtra("intent_master_parts");
        // Without the extra, the screen starts from an empty CartData.
        if (masterParts == null) {
            masterParts = new CartData();
        }
        loadSelectedGoods();
    }

    /**
     * 将数量大于0的商品放入已选择的商品集合selectedGoods
     */
    private void loadSelectedGoods() {
        // Keyed by goods.id. put replaces an existing key, so running this again after a refresh
        // adds no duplicates. It only adds entries; it never removes ones whose count has since
        // dropped to 0. typeCounts is rebuilt from the same counts each time.
        typeCounts.clear();
        for (Goods goods : masterParts.getDataList()) {
            if (goods.count > 0) {
                selectedGoods.put(goods.id, goods);
                // Adds up counts per type. Example: two goods of type 3 with counts 2 and 1 give
                // typeCounts[3] = 3.
                typeCounts.put(goods.typeId, typeCounts.get(goods.typeId) + goods.count);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initView(View view) {
        initViews();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData(Context activity) {
        fetchCartData();
    }

    /**
     * 获取购物车数据，并初始化数据
     */
    private void fetchCartData() {
        showLoading();
        HttpUtil.post(ApiUrls.CART_URL, null, new HttpUtil.ResultCallback() {

            /*
             * @解释：post请求的字符串数据成功后返回数据处理
             */
            @Override
            public void onSuccess(String str) {
                hideLoading();
                LogUtils.error("", str);
                // 解析接口返回的数据字符串
                parseCartJson(str);
                priceFormat = NumberFormat.getCurrencyInstance();
                priceFormat.setMaximumFractionDigits(2);
                handler = new Handler(getMainLooper());
                //将信息集合保存到masterParts
                if (masterParts.getDataList() == null || masterParts.getDataList().size() == 0) {
                    masterParts.setDataList(cartData.getGoodsList());
                }
                // Unlike the goods list, the type list is always replaced.
                masterParts.setTypeList(cartData.getTypeList());
                refreshAll();
            }

            /*
             * @解释：post请求失败时隐藏加载框
             */
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
            }
        });

    }

    /**
     * 刷新数据
     */
    private void refreshAll() {
        // The selection maps are rebuilt from the counts before the adapters redraw and read them
        // through getTypeCount.
        loadSelectedGoods();
        //刷新车的分类adapter
        typeAdapter.updateTypes(masterParts.getTypeList());
        //刷新车的信息adapter
        goodsAdapter.setGoods(masterParts.getDataList());
        updateSummary(false);
    }

    /**
     * 解析接口返回的数据字符串
     */
    private void parseCartJson(String str) {
        // Gson maps the response onto PJBean. When cartData is reused, it keeps the lists it
        // parsed before, because setPjBean does not clear them.
        pjBean = new Gson().fromJson(str, PJBean.class);
        if (cartData == null) {
            cartData = new Goods(pjBean);
        } else {
            cartData.setPjBean(pjBean);
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        countView = (TextView) findViewById(R.id.tvCount);
        costView = (TextView) findViewById(R.id.tvCost);
        submitButton = (Button) findViewById(R.id.tvSubmit);
        typeRecycler = (RecyclerView) findViewById(R.id.typeRecyclerView);
        cartIcon = (ImageView) findViewById(R.id.imgCart);
        container = (RelativeLayout) findViewById(R.id.containerLayout);
        bottomSheet = (BottomSheetLayout) findViewById(R.id.bottomSheetLayout);
        itemList = (ListView) findViewById(R.id.itemListView);

        // 分类布局管理器
        typeRecycler.setLayoutManager(new LinearLayoutManager(this));
        // 分类适配器
        typeAdapter = new GoodsTypeAdapter(this);
        // 添加分类界面
        typeRecycler.setAdapter(typeAdapter);
        // 添加ItemDecoration
        typeRecycler.addItemDecoration(new DividerDecoration(this));
        // 商品适配器
        goodsAdapter = new GoodsAdapter(this);
        // 商品信息
        itemList.setAdapter(goodsAdapter);
        // Keeps the type list in step with scrolling: when the top visible goods belongs to
        // another type, that type is highlighted and scrolled into view.
        itemList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                //判断分类集合里是否有数据
                if (masterParts == null || masterParts.getDataList() == null || masterParts.getDataList().size() <= 0) {
                    return;
                }
                // firstVisibleItem equals the data index because the list has no header rows.
                Goods goods = masterParts.getDataList().get(firstVisibleItem);
                //判断当前分类的typeID和前一个分类ID是否相等
                if (typeAdapter.selectedTypeId != goods.typeId) {

                    // 将当前的typeID赋值给前一种类
                    typeAdapter.selectedTypeId = goods.typeId;
                    //刷新分类adapter
                    typeAdapter.notifyDataSetChanged();
                    //分类recycler跳转到指定的类型index
                    typeRecycler.scrollToPosition(getTypeIndex(goods.typeId));
                }

            }
        });
    }

    /**
     * A new image is made for each add press, so several can fly at the same time.
     */
    public void animateAddToCart(final int[] location) {
        final ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.button_add);
        startFlyAnimation(imageView, location);
    }

    private Animation createFlyAnimation(final int startX, final int startY) {
        final int[] destinationLocation = new int[2];
        cartIcon.getLocationInWindow(destinationLocation);

        final AnimationSet flyAnimation = new AnimationSet(false);
        // x and y are separate translations, so x moves evenly while y speeds up, tracing a
        // falling curve. AnimationSet(false) lets each keep its own interpolator. Example: a start
        // of (100, 400) and a cart at (40, 900) give an x move of -60 and a y move of 500.
        final TranslateAnimation txAnim = new TranslateAnimation(0, destinationLocation[0] - startX, 0, 0);
        txAnim.setInterpolator(new LinearInterpolator());

        final TranslateAnimation tyAnim = new TranslateAnimation(0, 0, 0, destinationLocation[1] - startY);
        tyAnim.setInterpolator(new AccelerateInterpolator());

        // The image fades to half opacity over the same 500 ms.
        final AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.5f);

        flyAnimation.addAnimation(txAnim);
        flyAnimation.addAnimation(tyAnim);
        flyAnimation.addAnimation(alphaAnim);
        flyAnimation.setDuration(500);
        return flyAnimation;
    }

    private void placeViewAt(final ViewGroup root, final View view, final int[] location) {
        final int x = location[0];
        final int y = location[1];
        final int[] rootLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        // y is turned from window coordinates into root coordinates by subtracting the root's
        // window top. x is used as given.
        view.setX(x);
        view.setY(y - rootLocation[1]);
        root.addView(view);
    }

    private void startFlyAnimation(final View view, final int[] startingLocation) {
        placeViewAt(container, view, startingLocation);
        final Animation flyAnimation = createFlyAnimation(startingLocation[0], startingLocation[1]);
        flyAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // The view is removed 100 ms later through handler, not inside the end callback
                // itself.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(view);
                    }
                }, 100);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });
        view.startAnimation(flyAnimation);
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.bottom:
                toggleBottomSheet();
                break;
            //清空已选择数据
            case R.id.clear:
                clearCart();
                break;
            // The title-bar back arrow clears the whole selection, masterParts included.
            case R.id.iv_left_titlebar:
                clearCart();
                break;
            //点击提交，返回已选择的数据
            case R.id.tvSubmit:
                // With a zero total, the screen closes without setting a result.
                if (totalPrice != 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < selectedGoods.size(); i++) {
                        // Each chosen goods becomes "id-count-price-name-icon", with a comma
                        // between entries and none after the last. The order follows SparseArray's
                        // ascending keys. Example: goods 5 (2 at 3.0, "A", "a.png") and goods 9 (1
                        // at 1.5, "B", "b.png") give "5-2-3.0-A-a.png,9-1-1.5-B-b.png".
                        sb.append((i < 1) ? (i != selectedGoods.size() - 1 ? selectedGoods.valueAt(i).id + "-" + selectedGoods.valueAt(i).count + "-" + selectedGoods.valueAt(i).price + "-" + selectedGoods.valueAt(i).name + "-" + selectedGoods.valueAt(i).icon + "," : (selectedGoods.size() == 1) ? selectedGoods.valueAt(i).id + "-" + selectedGoods.valueAt(i).count + "-" + selectedGoods.valueAt(i).price + "-" + selectedGoods.valueAt(i).name + "-" + selectedGoods.valueAt(i).icon : selectedGoods.valueAt(i).id + "-" + selectedGoods.valueAt(i).count + "-" + selectedGoods.valueAt(i).price + "-" + selectedGoods.valueAt(i).name + "-" + selectedGoods.valueAt(i).icon) : (i != selectedGoods.size() - 1 ? selectedGoods.valueAt(i).id + "-" + selectedGoods.valueAt(i).count + "-" + selectedGoods.valueAt(i).price + "-" + selectedGoods.valueAt(i).name + "-" + selectedGoods.valueAt(i).icon + "," : selectedGoods.valueAt(i).id + "-" + selectedGoods.valueAt(i).count + "-" + selectedGoods.valueAt(i).price + "-" + selectedGoods.valueAt(i).name + "-" + selectedGoods.valueAt(i).icon));
                    }
                    LogUtils.error("ff", sb.toString());
                    Intent intent1 = new Intent();
                    intent1.putExtra("sb", sb.toString());
                    // The total is sent as the double's string form, such as "7.5".
                    intent1.putExtra("wxze", totalPrice + "");
                    // 将masterParts 中的数据返回首页
                    intent1.putExtra("intent_master_parts", masterParts);
                    // The caller receives result code 1 with the encoded selection, the total and
                    // masterParts.
                    setResult(1, intent1);
                    finish();
                } else {
                    finish();
                }
                break;

        }
    }

    public void addGoods(final Goods goods, final boolean animate) {
        // SparseIntArray.get returns 0 for a missing type, so both branches store typeCount + 1.
        // append replaces the value when the key already exists.
        final int typeCount = typeCounts.get(goods.typeId);
        if (typeCount == 0) {
            typeCounts.append(goods.typeId, 1);
        } else {
            typeCounts.append(goods.typeId, typeCount + 1);
        }
        // The first add of a goods sets its count to 1 and puts it into selectedGoods. Later adds
        // only increment the count.
        final Goods selectedGood = selectedGoods.get(goods.id);
        if (selectedGood == null) {
            goods.count = 1;
            selectedGoods.append(goods.id, goods);
        } else {
            goods.count++;
        }
        updateSummary(animate);
    }

    public void removeGoods(final Goods goods, final boolean animate) {

        // A count of 1 drops the type entry. A missing entry (0) is left alone, so the type count
        // does not go below zero.
        final int typeCount = typeCounts.get(goods.typeId);
        if (typeCount == 1) {
            typeCounts.delete(goods.typeId);
        } else if (typeCount > 1) {
            typeCounts.append(goods.typeId, typeCount - 1);
        }

        final Goods itemToDelete = selectedGoods.get(goods.id);
        if (itemToDelete != null) {

            // A count below 2 means this press empties the goods, so it leaves selectedGoods. A
            // goods that was never selected keeps its count unchanged.
            if (itemToDelete.count < 2) {
                selectedGoods.remove(goods.id);
            }
            goods.count--;
        }
        updateSummary(animate);
    }

    /**
     * 商品的数量大于0，显示number，显示计算商品总数的数量，计算总价格，如果选择了某个商品，商品列表适配器不为空并且刷新为true，
     * 商品适配器更新，选择了某个商品的适配器不为空，选择了商品的适配器刷新，商品类别适配器不为空，商品类别适配器刷新，
     * 如果选择框中的底部表单为true并且商品集合大小小于1，隐藏底部表单
     *
     * @param animate 为true刷新商品列表适配器
     */
    private void updateSummary(final boolean animate) {
        // Example: counts 2 at 3.0 and 1 at 1.5 give number 3 and totalPrice 7.5.
        final int size = selectedGoods.size();
        int number = 0;
        totalPrice = 0;
        for (int i = 0; i < size; i++) {
            final Goods item = selectedGoods.valueAt(i);
            number += item.count;
            totalPrice += item.count * item.price;
        }
        if (number < 1) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setVisibility(View.VISIBLE);
        }
        countView.setText(String.valueOf(number));
        if (totalPrice == 0) {
        }
        // 数据加载成功前priceFormat尚未创建
        if (priceFormat != null) {
            costView.setText(priceFormat.format(totalPrice));
        }
        // Goods rows redraw only when animate is true. Row clicks pass false because the row
        // updates its own text, while clearCart passes true.
        if (goodsAdapter != null && animate) {
            goodsAdapter.notifyDataSetChanged();
        }
        if (selectAdapter != null) {
            selectAdapter.notifyDataSetChanged();
        }
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
        // The sheet closes itself once the last chosen goods is removed.
        if (bottomSheet.isSheetShowing() && selectedGoods.size() < 1) {
            bottomSheet.dismissSheet();
        }
    }

    /**
     * 点击清空按钮，清除所有数据包括选择列表的所有数据和适配器，分类数据集合和商品信息数据集合和信息adapter
     */
    public void clearCart() {

        // With both maps empty, updateSummary computes a count and total of 0 and redraws every
        // adapter.
        selectedGoods.clear();
        typeCounts.clear();
        masterParts.clear();
        updateSummary(true);
    }

    /**
     * Types with nothing chosen read as 0.
     */
    public int getTypeCount(final int typeId) {
        return typeCounts.get(typeId);
    }

    /**
     * 获取指定的type类型在分类列表中的位置
     */
    public int getTypeIndex(int type) {
        // A linear search that returns 0, the first type, when no type matches.
        for (int i = 0; i < masterParts.getTypeList().size(); i++) {
            if (type == masterParts.getTypeList().get(i).typeId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 显示对应类型的商品
     */
    public void scrollToType(final int typeId) {
        itemList.setSelection(getGoodsPosition(typeId));

    }

    /**
     * 根据type类型获取商品的下标位置
     */
    private int getGoodsPosition(int type) {
        // When the list comes from Goods.parseGoods, goods are grouped category by category, so
        // the first match starts that type's block. When nothing matches, the search returns 0.
        for (int i = 0; i < masterParts.getDataList().size(); i++) {
            if (masterParts.getDataList().get(i).typeId == type) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 创建选择列表的表单view
     */
    private View createBottomSheetView() {
        // Inflated with the decor view's layout params but not attached to it; the bottom sheet
        // hosts it.
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);
        selectRecycler = (RecyclerView) view.findViewById(R.id.selectRecyclerView);
        // 设置布局
        selectRecycler.setLayoutManager(new LinearLayoutManager(this));
        final TextView clearView = (TextView) view.findViewById(R.id.clear);
        clearView.setOnClickListener(this);
        // selectAdapter is created only here, so until the sheet is first opened it is null and
        // updateSummary skips it.
        selectAdapter = new SelectedGoodsAdapter(this, selectedGoods);
        selectRecycler.setAdapter(selectAdapter);
        return view;
    }

    /**
     * 显示或隐藏已选择商品的底部表单
     */
    private void toggleBottomSheet() {
        // The sheet view is built on the first toggle and reused afterwards.
        if (bottomSheetView == null) {
            bottomSheetView = createBottomSheetView();
        }
        if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
        } else {
            // An empty cart never opens the sheet.
            if (selectedGoods.size() == 0) {
            } else {

                bottomSheet.showWithSheetView(bottomSheetView);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Leaving with the back key clears the selection before the activity finishes.
        clearCart();
        super.onBackPressed();
    }
}
