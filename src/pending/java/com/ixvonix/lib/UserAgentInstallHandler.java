/*
 * Coroutine body that logs and then adds the configured User-Agent header to a request when
 * invoked with a pipeline. invoke builds a new handler for each call, stores the pipeline in its
 * context field and runs invokeSuspend at once. invokeSuspend reads the request from the
 * pipeline's context, logs the agent and URL, and appends the header when the configured value is
 * non-null.
 */
package com.ixvonix.lib;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "io.ktor.client.plugins.UserAgent$Plugin$install$1", f = "UserAgent.kt", l = {}, m = "invokeSuspend")
public final class UserAgentInstallHandler extends SuspendLambda
        implements Function3 {
    public Pipeline context;
    public final UserAgentPlugin config;


    public UserAgentInstallHandler(UserAgentPlugin userAgent, Continuation<? super UserAgentInstallHandler> continuation) {
        super(3, continuation);
        this.config = userAgent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Pipeline pipeline = (Pipeline) obj;
        // A new instance for each invocation keeps the pipeline in its own context field, so
        // separate calls do not share it. The second argument is not used.
        UserAgentInstallHandler userAgentInstallHandler = new UserAgentInstallHandler(this.config, (Continuation) obj3);
        userAgentInstallHandler.context = pipeline;
        return userAgentInstallHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if resumed with a failure result. The body never suspends, so it always
        // returns Unit.INSTANCE directly.
        ResultKt.throwOnFailure(obj);
        Pipeline pipeline = this.context;
        UserAgentLog.logger.log(StringBuilderHelper.newBuilder("Adding User-Agent header: ").append(this.config.userAgent).append(" for ").append(((RequestBuilder) pipeline.context).url).toString());
        // pipeline.context is cast to RequestBuilder for the URL and to HeaderProvider for the
        // headers, so the object must be both types.
        HeaderProvider headerProvider = (HeaderProvider) pipeline.context;
        List<String> list = HttpHeaderNames.names;
        String str = this.config.userAgent;
        Intrinsics.checkNotNullParameter(headerProvider, "<this>");
        // A null user agent adds no header, and the method still returns Unit.
        if (str != null) {
            headerProvider.getHeaders().append("User-Agent", str.toString());
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
