/*
 * Describes an HTTP request as a message carrying a method, URL and attributes that also serves as
 * a coroutine scope.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface HttpRequest extends HttpMessage, CoroutineScope {
   @NotNull
   HttpMethod getMethod();

   @NotNull
   HttpUrl getUrl();

   @NotNull
   Attributes getAttributes();

   @Override
   @NotNull
   CoroutineContext getCoroutineContext();
}
