/*
 * A CountDownTimer bound to one TextView, whose behaviour is chosen by type. Type 1 drives the
 * splash count and hands over to sign-in; type 2 locks and relabels the SMS-code button. Any other
 * type ticks and finishes without doing anything.
 */
package com.evvaro.util;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.evvaro.activity.SigninActivity;

/**
 * Type 1 is the splash countdown: it shows the seconds left and at the end opens the sign-in
 * screen and sends the "finish" broadcast that closes the splash. Type 2 is the SMS-code button:
 * it shows "N s" and is not clickable until the end, when it reads "获取验证码" again.
 */
public class CodeCountDownTimer extends CountDownTimer {
    private Context context;
    private TextView textView;
    private int type;

    public CodeCountDownTimer(Context context, TextView textView, int type, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
        this.type = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up, so 59001 ms left shows 60, and the last tick, with under a second left, shows
        // 1 rather than 0.
        long seconds = (millisUntilFinished + 999) / 1000;
        if (type == 1) {
            textView.setText(String.valueOf(seconds));
        } else if (type == 2) {
            // Set on every tick, so the button stays locked for the whole count even if something
            // enables it in between.
            textView.setClickable(false);
            textView.setText(seconds + " s");
        }
    }

    @Override
    public void onFinish() {
        if (type == 1) {
            context.startActivity(new Intent(context, SigninActivity.class));
            context.sendBroadcast(new Intent("finish"));
        } else if (type == 2) {
            textView.setText("获取验证码");
            textView.setClickable(true);
        }
    }
}
