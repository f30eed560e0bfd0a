/*
 * Delivers a list to result.success on whichever thread runs it; kind 0 from UriImportTask and
 * kind 1 from MediaQueryTask behave the same.
 */
package app.transfer;

import java.util.ArrayList;

public final class SuccessReply implements Runnable {
	public final int kind; public final g4.q_2 result; public final ArrayList value;

	public SuccessReply(g4.q_2 result1, ArrayList value1, int kind1) { kind=kind1; result=result1; value=value1; }
	@Override public final void run() { ArrayList reply = value; g4.q_2 result1=result;
		switch(kind) {
			case 0:  result1.success(reply); return;
			default: result1.success(reply); return;
		}
	}
}
