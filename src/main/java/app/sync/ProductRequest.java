/*
 * A multi-purpose request carrying one string value, whose meaning is chosen by the type int.
 * Constructors use the type to pick which name the null check reports. The value is used as a
 * product id for parameters, as a prefix to the device locale list, as text in toString for type
 * 3, and as the third field of a transaction posted through the shared Purchases core.
 * postTransaction suspends the caller until the queued operation calls back.
 */
package app.sync;

import app.backend.RequestKeys;
import app.backend.TransactionRequest;
import app.callbacks.SuspendCallback;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.locale.LocaleLists;
import app.logging2.Purchases;
import app.logging2.PurchasesHolder;
import app.network.CallKey;
import app.network.PurchaseOperation;
import app.network.PurchasesCore;
import app.network.RequestMode;

import android.os.LocaleList;

import java.util.Map;
import kotlin.Pair;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public class ProductRequest {
    public final int type;
    /**
     * Not final and may be null when the int-only constructor or the boolean constructor is used.
     */
    public String value;

    public ProductRequest(int type) {
        this.type = type;
    }

    public ProductRequest(ProductRequest productRequest) {
        // A copy always has type 7, whatever the source's type was, and shares its value string.
        this.type = 7;
        this.value = productRequest.value;
    }

    public Object postTransaction(String clientTransactionId, String appUserId, ContinuationStateB continuationStateB) {
        PurchasesHolder purchasesHolder = Purchases.holder;
        Purchases purchases = PurchasesHolder.get();
        String currentValue = this.value;
        // The suspend result is tied to the intercepted continuation and started before the work
        // is queued, so a callback that runs early still has something to resume.
        CancellableContinuationImpl suspendResult = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationStateB), 1);
        suspendResult.initCancellability();
        SuspendCallback productRequestResultCallback = new SuspendCallback(suspendResult, 2);
        Intrinsics.checkNotNullParameter(appUserId, "appUserID");
        Intrinsics.checkNotNullParameter(clientTransactionId, "clientTransactionId");
        PurchasesCore purchasesCore = purchases.container.core;
        // Both handlers wrap the same callback, told apart by 0 and 1, and are passed together as
        // one KeyValue.
        H3.h_2 resultHandler = new H3.h_2(productRequestResultCallback, 0);
        H3.h_2 resultHandler2 = new H3.h_2(productRequestResultCallback, 1);
        purchasesCore.getClass();
        TransactionRequest transactionRequest = new TransactionRequest(appUserId, clientTransactionId, currentValue);
        // The request key is a hash of the request, encoded into the CallKey that identifies this
        // call in the queue.
        String requestKey = RequestKeys.hashKey(transactionRequest, 3);
        CallKey callKey = new CallKey(CollectionsKt.listOf(requestKey), false);
        PurchaseOperation purchaseOperation = new PurchaseOperation(purchasesCore, transactionRequest, appUserId, callKey, 3);
        // The core's monitor is held while the operation is added to its pending collection and
        // handed to its executor.
        synchronized (purchasesCore) {
            purchasesCore.enqueue(purchasesCore.pending, purchaseOperation, purchasesCore.executor, callKey, new q4.i_2(resultHandler, resultHandler2), RequestMode.NONE);
        }
        // Returns what getResult gives back, which is produced once the queued operation reaches the
        // callback.
        Object objectAwait = suspendResult.getResult();
        return objectAwait;
    }

    public Map getParams() {
        // A one-entry map of product_id to value. The value can be null when no string was
        // supplied.
        return MapsKt.mapOf(new Pair("product_id", getProductId()));
    }

    public String getLocale() {
        String result = this.value;
        if (result != null) {
            int apiLevel = LocaleLists.apiLevel;
            LocaleList localeList = LocaleList.getDefault();
            int apiLevel2 = LocaleLists.apiLevel;
            String languageTags = localeList.toLanguageTags();
            Intrinsics.checkNotNullExpressionValue(languageTags, "toLanguageTags(...)");
            // For example, a value of fr-FR with default tags en-US,de-DE gives
            // "fr-FR,en-US,de-DE". With no tags, the value is returned alone.
            if (languageTags.length() != 0) {
                result = result + "," + languageTags;
            }
            if (result != null) {
                return result;
            }
        }
        // Reached only when value is null; the device's language tags are then returned alone, and
        // may be empty.
        int apiLevel = LocaleLists.apiLevel;
        LocaleList localeList = LocaleList.getDefault();
        int apiLevel2 = LocaleLists.apiLevel;
        String languageTags2 = localeList.toLanguageTags();
        Intrinsics.checkNotNullExpressionValue(languageTags2, "toLanguageTags(...)");
        return languageTags2;
    }

    public String getProductId() {
        return this.value;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 3:
                // Builds "<", then the value, then ">"; all other types use the default Object
                // form.
                return q.J_2.k(new StringBuilder("<"), this.value, '>');
            default:
                return super.toString();
        }
    }

    public ProductRequest(String value, int type) {
        this.type = type;
        // All three branches store the value after a non-null check. The type only changes the
        // name the check reports.
        switch (type) {
            case 9:
                Intrinsics.checkNotNullParameter(value, "cameraId");
                this.value = value;
                break;
            case 10:
                Intrinsics.checkNotNullParameter(value, "redemptionToken");
                this.value = value;
                break;
            default:
                Intrinsics.checkNotNullParameter(value, "productId");
                this.value = value;
                break;
        }
    }

    /**
     * Stores the value without a null check; the boolean only selects this overload.
     */
    public ProductRequest(String value, int type, boolean flag) {
        this.type = type;
        this.value = value;
    }
}
