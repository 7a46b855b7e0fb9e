// Stand-in for AutoLayout's AutoLayoutActivity (com.zhy.autolayout). The real one swaps the framework
// layouts for its scaling Auto*Layout versions while inflating; no screen relies on that here, so it
// is an AppCompatActivity.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
