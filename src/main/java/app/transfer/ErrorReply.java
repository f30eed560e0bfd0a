/*
 * Reports a failure to result.error, choosing the error code from kind and passing the exception's
 * message with no details. Kinds 0 to 6 each map to one fixed code. The two-argument constructor
 * sets kind 7, which falls to the default branch. That branch picks one of four scanner codes by
 * the exception's class and sends fixed messages instead of the exception's own.
 */
package app.transfer;

import io.flutter.plugin.common.MethodChannel;

public final class ErrorReply implements Runnable {
	public final int kind; public final MethodChannel.Result result; public final Exception error;

	public ErrorReply(Exception exe, MethodChannel.Result callback) { kind=7;result=callback; error=exe; }
	public ErrorReply(MethodChannel.Result result, Exception err, int kind) { this.kind=kind; this.result=result; this.error=err; }

	@Override public final void run() { Throwable obj=error;
		switch(kind) {
			case 0: result.error("picker_result_failed", obj.getMessage(), null); return;
			case 1: result.error("sync_failed", obj.getMessage(), null); return;
			case 2: result.error("album_query_failed", obj.getMessage(), null); return;
			case 3: result.error("write_failed", obj.getMessage(), null); return;
			case 4: result.error("publish_failed", obj.getMessage(), null); return;
			case 5: result.error("prepare_failed", obj.getMessage(), null); return;
			case 6: result.error("library_query_failed", obj.getMessage(), null); return;
			default:
				// The tests run in order and the first matching class wins; any other exception
				// gets the generic code.
				if ((obj instanceof S3.b_2)) {
                    result.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                } else if((obj instanceof S3.d_2)) {
                    result.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                } else if((obj instanceof S3.t_2)) {
                    result.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                } else {
                    result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                }
				return;
	  	}
	}
}
