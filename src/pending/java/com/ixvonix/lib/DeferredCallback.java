/*
 * Holds a source, an exception and a kind so that a later callback can be forwarded to one of two
 * static handlers with those stored values.
 */
package com.ixvonix.lib;

public final class DeferredCallback
    implements com.applovin.impl.gc.a {
  public final int kind;
  public final com.applovin.impl.s0.a source;
  public final java.lang.Exception error;
  public DeferredCallback(com.applovin.impl.s0.a source, java.lang.Exception error, int n) { this.kind = n; this.source = source; this.error = error; }

  @Override
  public final void a(java.lang.Object param) {
    // Kind 0 selects the first handler and every other kind the second; the parameter must be
    // castable to the handler's expected type or a `ClassCastException` is thrown.
    switch (kind) {
      case 0: com.applovin.impl.r0.N(source, error, (com.applovin.impl.s0) param); break;
      default: com.applovin.impl.r0.T(source, error, (com.applovin.impl.s0) param); break;
    }
  }
}
