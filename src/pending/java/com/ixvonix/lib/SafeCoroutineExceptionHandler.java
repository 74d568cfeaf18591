/*
 * Coroutine exception handler that, only on API 26 and 27, also passes the exception to the
 * handler returned by Thread's static getUncaughtExceptionPreHandler method, found by reflection.
 * On other API levels it does nothing. The Method lookup happens once and is cached in
 * _preHandler. Failures during the lookup are swallowed. Anything thrown while invoking the method
 * or running the pre-handler is rethrown unchanged.
 */
package com.ixvonix.lib;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.CoroutineContext;

public final class SafeCoroutineExceptionHandler extends AbstractContextElement implements ExceptionHandler {

  /**
   * Holds this until the first lookup, then the cached Method or null. It is volatile so other
   * threads see the cached value, and threads that race here at most repeat the lookup.
   */
  @Nullable
  private volatile Object _preHandler = this;

  public SafeCoroutineExceptionHandler() {
    super(ExceptionHandler.Key.INSTANCE);
  }

  @Override
  public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
    try {
      int sdkInt = Build.VERSION.SDK_INT;
      // On API 26 and 27 the exception is also passed to the platform's pre-handler
      if (26 <= sdkInt && sdkInt < 28) {
        Object lastHandler = _preHandler;
        Thread.UncaughtExceptionHandler handler = null;
        Method method;
        if (lastHandler != this) {
          method = (Method) lastHandler;
        } else {
          // Looked up once, then cached in _preHandler (null when unavailable)
          try {
            method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // A method that is not both public and static is discarded, because it is invoked with
            // a null receiver.
            if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
              method = null;
            }
          } catch (Throwable e) {
            method = null;
          }
          _preHandler = method;
        }
        Object result;
        if (method != null) {
          result = method.invoke(null);
        } else {
          result = null;
        }
        if (result instanceof Thread.UncaughtExceptionHandler) {
          handler = (Thread.UncaughtExceptionHandler) result;
        }
        if (handler != null) {
          handler.uncaughtException(Thread.currentThread(), exception);
        }
      }
    } catch (Throwable thrown) {
      // Checked exceptions, such as those from Method.invoke, leave this method without being
      // wrapped.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as is. The
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
