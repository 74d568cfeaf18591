/*
 * Coroutine body that walks a banner list and, through Glide, synchronously loads each non-empty
 * image URL as a bitmap and each non-empty gif URL as a GIF, so they are fetched before display. A
 * failure on one URL is swallowed, and only the first is reported through ErrorReporter, guarded
 * by the repository's preloadErrorReported flag. invoke builds a fresh instance via create and
 * calls invokeSuspend directly, which has no suspension points.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.norsalix.art.banner.BannerInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.manager.resource.LibraryBannerListResource$refreshBannerList$2$onResponse$2", f = "LibraryBannerListResource.kt", l = {}, m = "invokeSuspend")
public final class PreloadBannerImagesJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List<BannerInfo> banners;
    public final BannerRepository repository;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation runs on a new instance from create, so one job object can be started
        // more than once.
        return ((PreloadBannerImagesJob) (Object) create((CoroutineScope)p1, (Continuation)p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        // Rethrows if the coroutine is resumed with a failure result; otherwise the value is
        // ignored.
        ResultKt.throwOnFailure($result);
        Iterable items = this.banners;
        BannerRepository libraryBannerListResource = this.repository;
        for (Object element : (Iterable<?>) items) {
            BannerInfo bannerInfo = (BannerInfo) element;
            if (!TextUtils.isEmpty(bannerInfo.imageUrl)) {
                try {
                    // get() blocks the current thread until Glide finishes the load or throws,
                    // which is why the job is launched on the IO dispatcher.
                    Glide.with(AppContext.getContext()).asBitmap().load(bannerInfo.imageUrl).submit().get();
                } catch (Exception e) {
                    // The flag lives on the shared repository, so once any run sets it, later
                    // failures in this or any other run are not reported.
                    if (!libraryBannerListResource.preloadErrorReported) {
                        libraryBannerListResource.preloadErrorReported = true;
                        ErrorReporter.report(new RuntimeException("Preload banner image exception: " + bannerInfo.imageUrl + " " + e.getMessage()));
                    }
                }
            }

            // Checked separately from imageUrl, so a banner with both URLs gets both preloaded.
            if (!TextUtils.isEmpty(bannerInfo.gifUrl)) {
                try {
                    Glide.with(AppContext.getContext()).asGif().load(bannerInfo.gifUrl).submit().get();
                } catch (Exception e) {
                    if (!libraryBannerListResource.preloadErrorReported) {
                        libraryBannerListResource.preloadErrorReported = true;
                        ErrorReporter.report(new RuntimeException("Preload banner image exception: " + bannerInfo.gifUrl + " " + e.getMessage()));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PreloadBannerImagesJob(List<BannerInfo> banners, BannerRepository repository, Continuation<? super PreloadBannerImagesJob> $completion) {
        // The arity 2 matches the two-argument invoke.
        super(2, (Continuation)$completion);
        this.banners = banners;
        this.repository = repository;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new PreloadBannerImagesJob(this.banners, this.repository, (Continuation)$completion);
    }

}
