/*
 * Runs one deferred action chosen by the integer kind. Each branch casts the three untyped fields
 * to the types it needs, so pairing a kind with arguments of the wrong types fails with
 * ClassCastException only when invoke runs. The branches cover a test-store purchase, a per-key
 * run queue, joining a temporary Wi-Fi network, and handing arguments on to other objects. Kind 2
 * builds new handlers of its own kind to move its queue along. Kinds 7 and 8 return a computed
 * value, and every other path returns Unit.
 */
package app.purchase.tasks

import D3.n_2
import L2.I_2
import P2.f_2
import Q2.f0_2
import T2.l_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import app.connect.NetworkRequester
import app.core.AppUtils
import app.network.NetworkSpecifierBuilder
import app.transfer.NetworkBindCallback
import com.zalmenex.app.MainActivity
import d3.W_2
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import q.H_2
import r3.C_2
import r3.D_2
import r3.M_2
import r3.Q_2
import app.logging2.G0_2
import app.logging2.P0_2
import app.logging2.S_2
import app.logging2.Y_2
import app.logging2.m0
import app.logging2.q1_2
import app.logging2.w0_2
import app.logging2.y0

/**
 * Runs one of several small deferred actions, selected by [kind].
 */
class ActionHandler(
    @JvmField val target: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val level = S_2.DEBUG
                val handler = I_2.a
                // The message is written only when the configured minimum level, L2.m_2.a, orders
                // at or below DEBUG.
                if (L2.m_2.a.compareTo(level) <= 0) {
                    AppUtils.appendLevelAndLog(
                        level,
                        StringBuilder("[Purchases] - "),
                        handler,
                        "[Test store] Performing test purchase. This purchase won't appear in production.",
                    )
                }
                val store = target as SettingsStore
                val time = Date().time
                // The order id has the form test_<millis>_<uuid> and also serves as the purchase
                // token, so each test purchase gets a distinct token.
                val orderId = "test_${time}_${UUID.randomUUID()}"
                val product = firstArg as Q_2
                val productId = product.a
                val productIds = listOf(productId)
                val type = product.type
                val state = C_2.PURCHASED
                val isSubs = product.type == y0.SUBS
                val optionId = product.i()?.b()
                // The map holds productId mapped to the option id only when product.i() yields
                // one. Otherwise it is empty, which matches a null optionId.
                val optionIds =
                    product.i()?.b()?.let { mapOf(productId to it) } ?: emptyMap()
                val purchaseRecord = M_2(
                    orderId,
                    productIds,
                    type,
                    time,
                    orderId,
                    state,
                    isSubs,
                    null,
                    JSONObject().apply {
                        // The JSON repeats the record's own fields and stores the purchase state
                        // as its enum ordinal, not its name.
                        put("orderId", orderId)
                        put("productId", productId)
                        put("purchaseTime", time)
                        put("purchaseToken", orderId)
                        put("purchaseState", state.ordinal)
                    },
                    secondArg as w0_2?,
                    null,
                    D_2.GOOGLE_PURCHASE,
                    null,
                    optionId,
                    optionIds,
                    null,
                )
                // If the store has no listener, the record is built and then dropped.
                val listener = store.l()
                listener?.d(listOf(purchaseRecord))
            }

            1 -> {
                val map = ((firstArg as n_2).b as E2.q_2).j(secondArg as String)
                (target as m0).h(map)
            }

            2 -> {
                // The compareAndSet lets each handler advance the queue at most once, and any
                // later invoke on the same handler does nothing.
                val claimed = target as AtomicBoolean
                val registry = firstArg as H3.a_2
                val key = secondArg as String
                if (claimed.compareAndSet(false, true)) {
                    // Under the registry lock, the finished head is removed. For example, with the
                    // queue [A, B], A is dropped and B is returned. With [A] alone, the key's
                    // entry is removed and nothing runs next.
                    val next = synchronized(registry.a) {
                        val queue = registry.a.getValue(key)
                        queue.removeFirst()
                        if (queue.isEmpty()) {
                            registry.a.remove(key)
                            null
                        } else {
                            queue.first()
                        }
                    }
                    // The next action runs outside the lock and receives a fresh kind-2 handler
                    // with its own flag, which can be invoked to advance the queue again.
                    next?.let {
                        val ab = AtomicBoolean(false)
                        it(ActionHandler(ab, registry, key, 2))
                    }
                }
            }

            3 -> {
                val activity = target as MainActivity
                val call = firstArg as MethodCall
                // Only the SSID is trimmed, and the password is used as given. A missing or
                // whitespace-only SSID becomes empty and is rejected before any network call.
                val ssid = (call.argument("ssid") as String?)?.trim().orEmpty()
                val password = (call.argument("password") as String?).orEmpty()
                val callback = secondArg as MethodChannel.Result
                if (ssid.isEmpty()) {
                    callback.error("invalid_network", "The temporary-network name is empty", null)
                    return Unit
                }
                // API 29 and later use a NetworkRequest with a Wi-Fi specifier, while older
                // releases add and enable a WifiConfiguration. Both paths call
                // releaseTemporaryNetwork first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    activity.releaseTemporaryNetwork()
                    val specifierBuilder = NetworkSpecifierBuilder.newBuilder().setSsid(ssid)
                    if (password.isNotEmpty()) {
                        NetworkSpecifierBuilder.setPassphrase(specifierBuilder, password)
                    }
                    val specifier = specifierBuilder.build()
                    // Removing the internet capability lets a Wi-Fi network without internet
                    // access satisfy the request.
                    val request = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .setNetworkSpecifier(specifier)
                        .build()
                    val flag = app.lang.CompletionFlag()
                    val callbackListener = NetworkBindCallback(flag, activity, manager, callback)
                    // The callback is stored before requesting. If requestNetwork throws, the
                    // callback is cleared, the process binding is reset and join_failed carries
                    // the exception message.
                    activity.tempNetworkCallback = callbackListener
                    try {
                        NetworkRequester.requestNetwork(manager, request, callbackListener)
                    } catch (e: Exception) {
                        activity.tempNetworkCallback = null
                        manager.bindProcessToNetwork(null)
                        callback.error("join_failed", e.message, null)
                    }
                } else {
                    val manager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    activity.releaseTemporaryNetwork()
                    val wifiConfig = WifiConfiguration().apply {
                        // WifiConfiguration takes the SSID and preshared key wrapped in double
                        // quotes. An empty password sets up an open network with KeyMgmt.NONE.
                        SSID = "\"$ssid\""
                        if (password.isEmpty()) {
                            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        } else {
                            preSharedKey = "\"$password\""
                        }
                    }
                    val networkId = manager.addNetwork(wifiConfig)
                    // addNetwork returns a negative id on failure. Either that or a refused
                    // enableNetwork reports join_failed without recording an id.
                    if (networkId < 0 || !manager.enableNetwork(networkId, true)) {
                        callback.error("join_failed", "The system could not join the temporary network", null)
                        return Unit
                    }
                    // Success is reported as soon as the network is enabled, without waiting for a
                    // connection.
                    activity.wifiNetworkId = networkId
                    callback.success(null)
                }
            }

            4 -> {
                val level = S_2.VERBOSE
                val handler = I_2.a
                // This is the same level check as kind 0, but against VERBOSE, and the message
                // goes straight to handler.A under a tag such as "[Purchases] - VERBOSE".
                if (L2.m_2.a.compareTo(level) <= 0) {
                    handler.A("[Purchases] - " + level.name, "Legacy event flush: success.")
                }
                // Kinds 4, 5 and 6 each pass their arguments to f_2 with a different constant (3,
                // 10 and 8).
                val task = f_2(firstArg as B0.v_2, 3, secondArg as List<*>)
                f0_2.a(target as f0_2, task)
            }

            5 -> {
                val task = f_2(
                    firstArg as T2.i_2,
                    10,
                    secondArg as T2.m_2
                )
                (target as l_2).b(task)
            }

            6 -> {
                val task = f_2(
                    firstArg as Function1<*, *>,
                    8,
                    secondArg as Y_2
                )
                (target as l_2).b(task)
            }

            7 -> {
                // Kind 7 returns W_2.e's result instead of Unit.
                return W_2.e(firstArg as String, secondArg as ByteArray)
            }

            8 -> {
                val holder = target as H_2
                // A config is used only when holder.e.value.c() is true. Otherwise mode is 0 and a
                // null config is passed on.
                val config = if (holder.e.value.c()) holder.f.value else null
                var mode: Int
                if (config != null) {
                    // Mode follows config.h: 0 and 1 are kept, and any other value passes through
                    // unchanged.
                    mode = config.h
                    if (mode == 1) {
                        mode = 1
                    } else if (mode != 0) {
                        if (mode == 0 || mode == 1) {
                            Log.e(
                                "CXCP",
                                "Custom operating mode $mode conflicts with standard modes"
                            )
                            throw IllegalArgumentException("kotlin.Unit")
                        }
                    } else {
                        mode = 0
                    }
                } else {
                    mode = 0
                }
                val map = holder.c.value
                val map2 = holder.d.value
                val settings = secondArg as q.y_2
                return (firstArg as v.h_2).a(mode, config, false, settings, null, map, map2)
            }

            9 -> {
                // A null listener makes kind 9 do nothing.
                val listener = target as ((M_2, G0_2) -> Any?)?
                listener?.invoke(firstArg as M_2, secondArg as G0_2)
            }

            10 -> (target as q3.a_2).a(firstArg as M_2, secondArg as z2.s_2)
            11 -> {
                val owner = target as q1_2
                val handler = secondArg as q3.b_2
                val key = firstArg as String
                val action = E2.c(owner, handler, key, 21)
                val completion = P0_2(owner, handler, 1)
                owner.c_3.p(key, action, completion)
            }

            else -> {
                // Every kind not matched above, including negatives and values above 11, lands
                // here.
                val queue = (target as q1_2).i
                val info = firstArg as z2.s_2
                queue.j(secondArg as String, info)
            }
        }
        // Every branch that does not return early ends here, so those actions yield Unit.
        return Unit
    }
}
