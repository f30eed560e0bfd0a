/*
 * Delivers a list to result.success on whichever thread runs it; kind 0 from UriImportTask and
 * kind 1 from MediaQueryTask behave the same.
 */
package app.transfer;

import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;

public final class SuccessReply implements Runnable {
	public final int kind; public final MethodChannel.Result result; public final ArrayList value;

	public SuccessReply(MethodChannel.Result result1, ArrayList value1, int kind1) { kind=kind1; result=result1; value=value1; }
	@Override public final void run() { ArrayList reply = value; MethodChannel.Result result1=result;
		switch(kind) {
			case 0:  result1.success(reply); return;
			default: result1.success(reply); return;
		}
	}
}
