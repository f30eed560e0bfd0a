/*
 * Runnable that carries one of three unrelated jobs, chosen by kind, with its payload in three
 * untyped fields and one int. Kind 0 builds a JPEG thumbnail for a media URI and replies on the UI
 * thread. Kind 1 runs a task at once when the active network is connected and otherwise hands it
 * to l1.e. Any other kind, including the 2 set by the four-argument constructor, passes the value
 * from v.f_2.e and arg to the observer's d.
 */
package app.transfer;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import com.zalmenex.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;
import java.io.ByteArrayOutputStream;

import y.h0_2;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class DispatchTask implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind; public final Object first, second, third; public final int arg;

    public DispatchTask(L.p_2 observer, v.f_2 purchase, h0_2 callback, int code) { kind=2;first=observer;second=purchase;third=callback;arg=code; }

    @Override public final void run() {
        switch(kind) {
            // For kind 0 the int argument is the edge length of the square thumbnail requested on
            // API 29 and above; for example, 256 asks for 256×256.
            case 0: { String uriString=(String)first; MainActivity activity=(MainActivity)second; MethodChannel.Result result=(MethodChannel.Result)third; int thumbnailSize=arg;
                try {
                    Uri uri = Uri.parse(uriString);
                    Bitmap thumbnail;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        thumbnail = C1.a_2.a(activity.getContentResolver(), uri, new Size(thumbnailSize, thumbnailSize));
                    } else {
                        // Below API 29, the id is parsed from the URI's last path segment, and the
                        // URI string decides between the video and image thumbnail stores.
                        long id = ContentUris.parseId(uri);
                        if (StringsKt.contains(uriString, "/video/", false)) {
                            thumbnail = MediaStore.Video.Thumbnails.getThumbnail(activity.getContentResolver(), id, 1, null);
                        } else {
                            thumbnail = MediaStore.Images.Thumbnails.getThumbnail(activity.getContentResolver(), id, 1, null);
                        }
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    byte[] coverBytes;
                    try {
                        // A null thumbnail makes this call throw, which lands in the outer catch;
                        // 82 is the quality on Bitmap.compress's 0 to 100 scale.
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 82, stream);
                        coverBytes = stream.toByteArray();
                    } catch (Throwable failure) {
                        CloseableKt.closeFinally(stream, failure);
                        throw failure;
                    }
                    stream.close();

                    if (!thumbnail.isRecycled()) {
                        thumbnail.recycle();
                    }
                    activity.runOnUiThread(new A.m_2(result, 20, coverBytes));
                    return;
                } catch (Exception ignored) {
                    // A missing thumbnail is answered with an empty result.
                }
                // Reached only when the try block threw, since a successful build returns early;
                // ResultReply kind 2 answers success with null.
                activity.runOnUiThread(new app.transfer.ResultReply(result, 2));
                return;
            }

            case 1: { l1.i_2 owner=(l1.i_2)first; f1.i_2 task=(f1.i_2)second; Runnable callback=(Runnable)third;
                n1.c guard=owner.f;
                try {
                    m1.d_2 store = owner.c_3;
                    app.bridge.CallbackAdapter cleanUp=new app.bridge.CallbackAdapter(25,store);
                    ((m1.h_2)guard).h(cleanUp);

                    NetworkInfo networkInfo = ((ConnectivityManager)owner.a.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // A null network info counts as no connection; in that case l1.e is posted
                    // through the same guard with arg unchanged.
                    if(networkInfo != null && networkInfo.isConnected()) {
                        owner.a(task, arg);
                        return;
                    }
                    l1.e reschedule=new l1.e(owner, task, arg);
                    ((m1.h_2)guard).h(reschedule);
                } catch(n1.a_2 ex) {
                    // An n1.a_2 thrown in the try reports the task to owner.d with arg plus one
                    // and false instead.
                    owner.d.a(task, arg + 1, false);
                } finally {
                    // The callback runs in every case, whether the task ran, was rescheduled or
                    // threw.
                    callback.run();
                }
                return;
            }

            default: { int value=v.f_2.e((h0_2)third); ((L.p_2)first).d(value,arg); return; }
        }
    }

    public DispatchTask(Object first, Object second, int arg, Object third, int kind) { this.kind=kind; this.first=first; this.second=second; this.arg=arg; this.third=third; }
}
