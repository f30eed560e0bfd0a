/*
 * Holds the module and settings it is given and builds one provider per binding id from 0 to 23,
 * each backed by a SwitchingFactory that receives this component and that id. Most ids go through
 * AppUtils.createProvider. Ids 7 and 18 are wrapped by hand in a LazyProvider that starts with the
 * LazyProvider.UNSET marker. Id 4 is stored as a bare SwitchingFactory. getContext reads the
 * Android Context out of the module's holder.
 */
package app.core;

import app.support.NullChecks;

import app.di.SwitchingFactory;

import android.content.Context;

import app.context.ContextHolder;

import app.inject.InstanceProvider;
import app.inject.LazyProvider;

public final class AppComponent
{
  /**
   * Holds the same reference as this, stored as a field.
   */
  public final AppComponent self = this;
  /**
   * Source of the context holder read by getContext.
   */
  public final AppModule config;
  public final AppSettings settings;
  public final InstanceProvider binding1Provider;
  public final InstanceProvider binding0Provider;
  public final InstanceProvider binding5Provider;
  public final InstanceProvider binding7Provider;
  public final InstanceProvider binding8Provider;
  public final InstanceProvider binding9Provider;
  public final InstanceProvider binding10Provider;
  public final InstanceProvider binding6Provider;
  public final InstanceProvider binding12Provider;
  public final InstanceProvider binding13Provider;
  public final InstanceProvider binding11Provider;
  public final InstanceProvider binding17Provider;
  public final InstanceProvider binding16Provider;
  public final InstanceProvider binding18Provider;
  public final InstanceProvider binding19Provider;
  public final InstanceProvider binding15Provider;
  public final InstanceProvider binding20Provider;
  public final InstanceProvider binding14Provider;
  /**
   * Unlike every other binding, id 4 keeps its SwitchingFactory directly instead of a provider
   * wrapping it.
   */
  public final SwitchingFactory binding4Factory;
  public final InstanceProvider binding3Provider;
  public final InstanceProvider binding2Provider;
  public final InstanceProvider binding21Provider;
  public final InstanceProvider binding22Provider;
  public final InstanceProvider binding23Provider;

  /**
   * The fields are assigned in declaration order, not in numeric id order. config and settings are
   * stored first, so they are already set before any factory receives this.
   */
  public AppComponent(AppModule config, AppSettings settings) {
    this.config = config;
    this.settings = settings;
    this.binding1Provider = AppUtils.createProvider(this, 1);
    this.binding0Provider = AppUtils.createProvider(this, 0);
    this.binding5Provider = AppUtils.createProvider(this, 5);
    // Id 7 does not use createProvider. It gets a LazyProvider whose instance starts as the shared
    // UNSET marker and whose factory is this SwitchingFactory.
    SwitchingFactory factory7 = new SwitchingFactory(this, 7, 1);
    // The same marker object is reused for id 18 below.
    Object unset = LazyProvider.UNSET;
    LazyProvider lazy7 = new LazyProvider();
    lazy7.instance = unset;
    lazy7.factory = factory7;
    this.binding7Provider = lazy7;
    this.binding8Provider = AppUtils.createProvider(this, 8);
    this.binding9Provider = AppUtils.createProvider(this, 9);
    this.binding10Provider = AppUtils.createProvider(this, 10);
    this.binding6Provider = AppUtils.createProvider(this, 6);
    this.binding12Provider = AppUtils.createProvider(this, 12);
    this.binding13Provider = AppUtils.createProvider(this, 13);
    this.binding11Provider = AppUtils.createProvider(this, 11);
    this.binding17Provider = AppUtils.createProvider(this, 17);
    this.binding16Provider = AppUtils.createProvider(this, 16);
    // Built the same way as id 7, and it shares the unset marker read above.
    SwitchingFactory factory18 = new SwitchingFactory(this, 18, 1);
    LazyProvider lazy18 = new LazyProvider();
    lazy18.instance = unset;
    lazy18.factory = factory18;
    this.binding18Provider = lazy18;
    this.binding19Provider = AppUtils.createProvider(this, 19);
    this.binding15Provider = AppUtils.createProvider(this, 15);
    this.binding20Provider = AppUtils.createProvider(this, 20);
    this.binding14Provider = AppUtils.createProvider(this, 14);
    // Passed the same constant 1 as the factories that createProvider builds.
    this.binding4Factory = new SwitchingFactory(this, 4, 1);
    this.binding3Provider = AppUtils.createProvider(this, 3);
    this.binding2Provider = AppUtils.createProvider(this, 2);
    this.binding21Provider = AppUtils.createProvider(this, 21);
    this.binding22Provider = AppUtils.createProvider(this, 22);
    this.binding23Provider = AppUtils.createProvider(this, 23);
  }

  /**
   * Throws ClassCastException if config.contextHolder is not a ContextHolder; NullChecks.check
   * runs on the context before it is returned.
   */
  public final Context getContext() {
    Context a = ((ContextHolder) this.config.contextHolder).context;
    NullChecks.check(a);
    return a;
  }
}
