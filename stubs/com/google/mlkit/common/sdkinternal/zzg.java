// Stand-in for ML Kit's task continuation: given a finished task, returns the task to continue with.
package com.google.mlkit.common.sdkinternal;

public interface zzg {
    Object then(app.tasks.Task task) throws Exception;
}
