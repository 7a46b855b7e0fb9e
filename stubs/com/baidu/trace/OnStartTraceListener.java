// Stand-in for the Baidu trace SDK v2's OnStartTraceListener (com.baidu.trace).
package com.baidu.trace;

public interface OnStartTraceListener {
    void onTraceCallback(int errorNo, String message);

    void onTracePushCallback(byte messageType, String message);
}
