/*
 * Shows a start screen with a countdown in tv_time_num and stays open until a "finish" broadcast
 * arrives. onCreate fills the text field with findViewById, starts CodeCountDownTimer with that
 * view, and registers FinishReceiver. The receiver and onDestroy share the receiver field, so
 * exactly one of them unregisters it.
 */
package com.evvaro.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaro.R;
import com.evvaro.util.CodeCountDownTimer;

public class InitialActivity extends Activity {

    @BindView(R.id.tv_time_num)
    TextView timeNum;
    private FinishReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial);
        timeNum= (TextView) findViewById(R.id.tv_time_num);
        new CodeCountDownTimer(this, timeNum, 1, 4000, 1000).start();

        receiver = new FinishReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with the action "finish" reach the receiver.
        intentFilter.addAction("finish");
        registerReceiver(receiver, intentFilter);
    }

    // Closes this screen when the "finish" broadcast arrives
    class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters through the delivering context and clears the field before finishing, so
            // onDestroy sees null and does not unregister a second time, which Android rejects
            // with an exception.
            context.unregisterReceiver(this);
            receiver = null;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed before the broadcast came: the receiver is still registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
