// Stand-in for the Baidu trace SDK v2's Trace (com.baidu.trace): which entity of which service a
// trace records, and the trace type.
package com.baidu.trace;

import android.content.Context;

public class Trace {
    final long serviceId;
    final String entityName;
    /**
     * traceType changes nothing here; in the real SDK it chooses whether points are gathered and
     * uploaded.
     */
    final int traceType;

    public Trace(Context context, long serviceId, String entityName, int traceType) {
        this.serviceId = serviceId;
        this.entityName = entityName;
        this.traceType = traceType;
    }
}
