/*
 * Receives stop-trace results for BDmapActivity and ignores both success and failure.
 */
package com.evvaro.activity;

import com.baidu.trace.OnStopTraceListener;

class BDmapStopTraceListener  implements OnStopTraceListener {
    @Override
    public void onStopTraceSuccess() {

    }

    @Override
    public void onStopTraceFailed(int errorNo, String message) {

    }
}
