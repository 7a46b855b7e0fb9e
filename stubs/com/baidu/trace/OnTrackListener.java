// Stand-in for the Baidu trace SDK v2's OnTrackListener (com.baidu.trace): receives the answers of
// track queries as JSON strings.
package com.baidu.trace;

public abstract class OnTrackListener {

    public abstract void onRequestFailedCallback(String message);

    public void onQueryHistoryTrackCallback(String json) {
    }
}
