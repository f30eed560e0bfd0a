/*
 * Static helpers that other classes call for small jobs: integer sums and products used like
 * hashes, scaled and clamped integers, string building into new or caller-owned StringBuilders,
 * single-entry maps keyed by Class, and a few wiring steps. createProvider builds the binding
 * providers that AppComponent's constructor stores. The helpers keep no state of their own and
 * work only on their arguments, but those that take a StringBuilder, list or group change the
 * caller's object.
 */
package app.core;

import L.I0_2;
import L.J0_2;
import L.K0_2;
import L.M0_2;

import app.support.ErrorRunnable;

import app.purchase.PurchaseEntry;
import app.purchase.PurchaseType;

import app.async.AsyncTarget;

import app.di.SwitchingFactory;

import app.bridge.Message;
import app.inject.CachedProviders;
import app.inject.InstanceProvider;
import app.model.Model;
import app.registry.RegistryEntry;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.V_2;
import com.google.android.gms.internal.play_billing.u0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.logging2.LogHandler;
import app.logging2.LogLevel;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static and is called
 * through the class name.
 */
public abstract class AppUtils {
  /**
   * The level's enum constant name is appended to the caller's builder, so prefix is changed, and
   * the whole builder content goes to the handler as the tag; for example "[Purchases] - " with
   * DEBUG gives the tag "[Purchases] - DEBUG".
   */
  public static void appendLevelAndLog(LogLevel level, StringBuilder prefix, LogHandler handler, String message) {
    String logLevel = level.name();
    prefix.append(logLevel);

    String prefixString = prefix.toString();
    handler.debug(prefixString, message);
  }

  /**
   * Only the first argument passes through u0_2.r; the rest are added unchanged, and int addition
   * wraps silently on overflow.
   */
  public static int hashSum3(int n, int n2, int n3) {
    return u0_2.r(n) + n2 + n3;
  }

  public static int hashSum4(int n, int n2, int n3, int n4) {
    return u0_2.r(n) + n2 + n3 + n4;
  }

  /**
   * Integer.hashCode(a) returns a itself, so this is (a + b) * mul with wrapping; a=3, b=4, mul=31
   * gives 7 * 31 = 217.
   */
  public static int hashCombine(int a, int b, int mul) {
    return (Integer.hashCode(a) + b) * mul;
  }

  /**
   * Same shape as hashSum3, except that the first argument passes through V_2.r.
   */
  public static int sumHash3(int n, int n2, int n3) {
    return V_2.r(n) + n2 + n3;
  }

  public static int sumHash4(int n, int n2, int n3, int n4) {
    return V_2.r(n) + n2 + n3 + n4;
  }

  /**
   * The integer division truncates toward zero before offset is added, and min sets a floor;
   * value=10, multiplier=3, divisor=4, offset=1, min=5 gives 30/4=7, then 8, then max(8,5)=8. A
   * zero divisor throws ArithmeticException.
   */
  public static int scaleAndClamp(int value, int multiplier, int divisor, int offset, int min) {
    return Math.max((value * multiplier) / divisor + offset, min);
  }

  /**
   * The finished group goes into the caller's list, and a fresh empty group comes back so the
   * caller can start filling the next one.
   */
  public static J0_2 addAndCreate(ArrayList targetList, J0_2 toAdd) {
    targetList.add(toAdd);
    return new J0_2();
  }

  /**
   * The SwitchingFactory is keyed by the binding id, and its last argument is always 1;
   * AppComponent passes itself and each id here.
   */
  public static InstanceProvider createProvider(AppComponent component, int id) {
    SwitchingFactory factory = new SwitchingFactory(component, id, 1);
    return CachedProviders.of(factory);
  }

  /**
   * Takes one element from the iterator, which throws if it is exhausted, and getClass throws
   * NullPointerException if that element is null; the ClassCastException is returned, not thrown,
   * so the caller must throw it.
   */
  public static ClassCastException newClassCastException(Iterator iterator) {
    Object elem = iterator.next();
    elem.getClass();
    return new ClassCastException();
  }

  /**
   * The argument order differs from the output order: (3, 7, "a", "b") gives "a3b7".
   */
  public static String concatIntsStrings(int id, int id2, String prefix, String suffix) {
    return new StringBuilder(prefix).append(id).append(suffix).append(id2).toString();
  }

  public static String concatIntString(int id, String prefix) {
    return new StringBuilder(prefix).append(id).toString();
  }

  public static String concatIntStrings2(int id, String prefix, String suffix) {
    return new StringBuilder(prefix).append(id).append(suffix).toString();
  }

  public static String concat2(String a, String b) {
    return a + b;
  }

  public static String concat3(String a, String b, String c) {
    return a + b + c;
  }

  /**
   * This helper and the next two append to the caller's builder, leaving it changed, and return
   * the builder's whole content, not only the part just added.
   */
  public static String appendIntChar(StringBuilder sb, int val, char c) {
    sb.append(val);
    sb.append(c);
    return sb.toString();
  }

  public static String appendIntString(StringBuilder sb, int id, String s) {
    sb.append(id);
    sb.append(s);
    return sb.toString();
  }

  public static String appendTwoStrings(StringBuilder sb, String a, String b) {
    sb.append(a);
    sb.append(b);
    return sb.toString();
  }

  /**
   * Returns the builder itself rather than a String, so the caller can keep appending.
   */
  public static StringBuilder newBuilderIntStrings(int id, String a, String b) {
    return new StringBuilder(a).append(id).append(b);
  }

  public static StringBuilder newBuilderStrings(String a, String b, String c) {
    return new StringBuilder(a).append(b).append(c);
  }

  /**
   * This helper and the next two each return a new mutable HashMap holding the single entry cls to
   * r.
   */
  public static HashMap newErrorRunnableMap(Class cls, ErrorRunnable r) {
    HashMap map = new HashMap();
    map.put(cls, r);
    return map;
  }

  public static HashMap newPurchaseEntryMap(Class cls, PurchaseEntry r) {
    HashMap map = new HashMap();
    map.put(cls, r);
    return map;
  }

  public static HashMap newRegistryEntryMap(Class cls, RegistryEntry r) {
    HashMap map = new HashMap();
    map.put(cls, r);
    return map;
  }

  /**
   * The copy is made before wrapping, so later changes to the given map do not show through the
   * returned view; put on the result throws UnsupportedOperationException.
   */
  public static Map unmodifiableCopy(HashMap map) {
    HashMap copy = new HashMap(map);
    return Collections.unmodifiableMap(copy);
  }

  /**
   * The ErrorRunnable built from viewId and view is handed to plugin.y before plugin.h is read,
   * and whatever h returns is passed back.
   */
  public static Model createInputConnection(int viewId, app.support.LogLevel view, io.flutter.plugin.editing.g plugin) {
    ErrorRunnable r = new ErrorRunnable(viewId, view);
    plugin.y(r);
    return plugin.h();
  }

  /**
   * Same sequence as createInputConnection, but a PurchaseEntry is handed to y.
   */
  public static Model createInputConnectionT(int viewId, PurchaseType type, io.flutter.plugin.editing.g plugin) {
    PurchaseEntry r = new PurchaseEntry(viewId, type);
    plugin.y(r);
    return plugin.h();
  }

  /**
   * h1 is added on its own first, and then the three markers are added as one entry built by
   * I0.m_2.a.
   */
  public static void addHandlers(J0_2 group, I0.m_2 h1, M0_2 h2, K0_2 h3, I0_2 h4) {
    group.a(h1);
    group.a(I0.m_2.a(h2, h3, h4));
  }

  /**
   * Any non-null argument throws ClassCastException; null passes through silently.
   */
  public static void requireNull(Object obj) {
    if (obj != null) {
      throw new ClassCastException();
    }
  }

  /**
   * The channel string is wrapped in a new Message, which is then posted to the messenger.
   */
  public static void pushMessage(String channel, AsyncTarget messenger) {
    Message reply = new Message(channel);
    messenger.post(reply);
  }

  public static Map makeUnmodifiable(HashMap map) {
    HashMap copy = new HashMap(map);
    Map unmodifiable = Collections.unmodifiableMap(copy);
    return unmodifiable;
  }
}
