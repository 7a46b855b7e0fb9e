/*
 * Turns a ViewPager into an endlessly looping, auto-advancing image banner with dot indicators.
 * init must be called once with a non-empty list of image sources: it adds one dot per entry,
 * marks the first, and hands off to startAdapter. startAdapter configures paging and installs an
 * adapter whose virtual positions map onto the list by modulo. It also starts a Handler loop that
 * moves one page every 4000 ms. Page changes update the dots and install a touch listener that
 * halts the loop on press. Clicking an image opens a screen chosen by its list index.
 */
package com.evvaro.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.evvaro.R;
import com.evvaro.activity.InformationActivity;
import com.evvaro.activity.LeaseActivity;
import com.evvaro.activity.MainActivity;

import java.util.ArrayList;

public class SelfViewPager extends ViewPager {

    private LinearLayout ll_dot;
    private ArrayList<Integer> list;
    private MainActivity activity;

    public SelfViewPager(Context context) {
        this(context, null);
    }

    public SelfViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each message advances one page and posts the next, so a single message keeps the loop going
     * until its callbacks are removed on touch or detach.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentItem = getCurrentItem();
            setCurrentItem(++currentItem);
            mHandler.sendEmptyMessageDelayed(0, 4000);
        }
    };

    /**
     * Stops the auto-scrolling once the pager leaves its window, as when its screen is destroyed.
     */
    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * list must hold at least one entry, because the first dot is fetched at index 0 and page
     * positions are taken modulo list.size(). Each call adds another full set of dots to ll_dot.
     */
    public void init(LinearLayout ll_dot, ArrayList<Integer> list, MainActivity activity,
                     RelativeLayout fr) {
        this.ll_dot = ll_dot;
        this.list = list;
        this.activity = activity;

        // 准备圆点
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setImageResource(R.drawable.selector_main_banner);
            // Size and margins are raw pixels, so the dots look smaller on denser screens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(5, 0, 5, 0);
            imageView.setLayoutParams(params);
            this.ll_dot.addView(imageView);
        }
        this.ll_dot.getChildAt(0).setSelected(true);

        startAdapter(fr);
    }

    /**
     * The starting item is list.size() * 100000, a multiple of the list length. For 3 images that
     * is 300000, and 300000 % 3 = 0, so the first image shows with room to swipe backwards,
     * matching the dot selected in init.
     */
    public void startAdapter(RelativeLayout fr) {
        // 0. 预加载
        setOffscreenPageLimit(3);
        // 1.设置PageMargin
        setPageMargin(-50);
        // With the negative page margin, neighbouring pages overlap the current one. Touches on
        // the surrounding layout are forwarded to the pager, so swipes outside the pager's own
        // bounds still page it.
        fr.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return dispatchTouchEvent(event);
            }
        });
        // 2.设置Adapter
        setAdapter(new MyPagerAdapter());
        // 3.设置初始位置
        setCurrentItem(list.size() * 100000);
        // 4.开始滚动
        mHandler.sendEmptyMessageDelayed(0, 4000);
        // 5.设置OnTouchListener
        initListener();
    }

    // 初始化点击监听器
    private void initListener() {

        setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int selecedPosition) {
                for (int i = 0; i < ll_dot.getChildCount(); i++) {

                    // The dot index is the page position modulo the list length; for example,
                    // position 300004 with 3 images lights dot 1.
                    ll_dot.getChildAt(i).setSelected(i == selecedPosition % list.size() ? true : false);
                }
                // Each page change replaces the previous listener with a new one. Returning false
                // below leaves the touch to the pager's own swipe handling.
                setOnTouchListener(new OnTouchListener() {
                    private long downTime;
                    private float downX;
                    private float downY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Dropping the pending message halts the 4000 ms loop when the
                                // user presses, since handleMessage is what posts the next one.
                                mHandler.removeCallbacksAndMessages(null);
                                downX = event.getX();
                                downY = event.getY();
                                downTime = System.currentTimeMillis();
                                break;

                            case MotionEvent.ACTION_UP:
                                float upX = event.getX();
                                float upY = event.getY();
                                if (downX == upX && downY == upY && System.currentTimeMillis() - downTime < 1000) {

                                }
                                break;
                            default:
                                break;
                        }

                        return false;
                    }
                });
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    // 轮播的适配器
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView whose image is chosen by position modulo the list
            // length, so the same entries repeat across the virtual range.
            ImageView imageView = new ImageView(activity);
            Glide.with(activity)

                    .load(list.get(position % list.size()))

                    .into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click target depends on the list index. Index 0 shows a toast, and index
                    // 1 opens LeaseActivity only when there are exactly three images. Every other
                    // index opens InformationActivity. With 3 images, position 300004 gives 1 and
                    // opens LeaseActivity, while 300005 gives 2 and opens InformationActivity.
                    Integer newPos = position % list.size();
                    if (newPos == 0) {
                        Toast.makeText(getContext(), "保护隐私", Toast.LENGTH_LONG).show();
                        Log.e("Tag+++position++", "position++++0");
                    } else {
                        if(list.size()==3&&newPos==1){
                            Intent intent_shop = new Intent(activity,LeaseActivity.class);

                            activity.startActivity(intent_shop);

                            Log.e("Tag+++position++", "position++++1");
                        }else {
                            Intent intent_see = new Intent(activity, InformationActivity.class);
                            activity.startActivity(intent_see);
                            Log.e("Tag+++position++", "position++++2");
                        }

                    }
                }
            });
            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The ImageView returned by instantiateItem serves as the page key, so removal here
            // and the identity check in isViewFromObject both use that same view.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // A count of Integer.MAX_VALUE gives practically unbounded paging in both directions
            // from the large starting item.
            return Integer.MAX_VALUE;// 无限循环
        }

    }
}
