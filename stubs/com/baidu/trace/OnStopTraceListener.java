// Stand-in for the Baidu trace SDK v2's OnStopTraceListener (com.baidu.trace).
package com.baidu.trace;

public interface OnStopTraceListener {
    void onStopTraceSuccess();

    void onStopTraceFailed(int errorNo, String message);
}
