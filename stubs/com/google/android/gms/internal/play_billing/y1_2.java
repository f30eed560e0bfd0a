// Stand-in for the billing client's failure reasons written to its log.
package com.google.android.gms.internal.play_billing;

public enum y1_2 {
    EXECUTE_ASYNC_TIMEOUT,
    MISSING_RESULT_FROM_EXECUTE_ASYNC
}
