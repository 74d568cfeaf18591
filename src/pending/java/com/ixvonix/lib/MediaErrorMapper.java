/*
 * Turns a media download failure into the ad-load error code that is reported for it. The single
 * method checks the failure against each known failure singleton in turn and returns the matching
 * AdLoadError. Disk, file-creation, HTTP, network, URL, SSL and timeout failures each get their
 * own code. A failure that matches none of these throws InvalidStateException instead of falling
 * back to a default.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MediaErrorMapper {

    /**
     * Callers always receive a non-null code for a recognised failure. Because there is no default
     * branch, they must be ready for an exception on any other Failure value.
     */
    @NotNull
    public static AdLoadError toErrorCode(@NotNull MediaLoader.Result.Failure mediaResult) {
        // Each known failure singleton maps to exactly one load error; the comparisons are by
        // equality against the INSTANCE objects.
        AdLoadError errorCode;
        // A null argument fails here with an exception before any comparison runs, so null can
        // never fall through to the final throw.
        Intrinsics.checkNotNullParameter(mediaResult, "mediaResult");
        if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.TmpFileNotRenamed.INSTANCE)) {
            // For example, passing TmpFileNotRenamed.INSTANCE matches this first test and returns
            // the tmp-file disk error without checking any later case.
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_TMP_FILE_NOT_RENAMED_DISK_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.FileNotCreated.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_DISK_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.FileNotCreatedIo.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_IO_DISK_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.FileNotCreatedSecurity.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_SECURITY_DISK_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.FileNotCreatedUnknown.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_UNKNOWN_DISK_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.HttpDiskIo.INSTANCE)) {
            // The two HttpDisk failures get codes that are separate from the FileNotCreated group,
            // so each group can be reported on its own.
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_HTTP_DISK_IO_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.HttpDiskSecurity.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_HTTP_DISK_SECURITY_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.UnknownMediaFetch.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_MEDIA_FETCH_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.ClientHttp.INSTANCE)) {
            // Client and server HTTP failures map to different codes, so the two kinds stay apart
            // in reports.
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_CLIENT_HTTP_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.ServerHttp.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_SERVER_HTTP_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.NoNetwork.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_NO_NETWORK_HTTP_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.InvalidUrl.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_INVALID_URL_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.NotFound.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_FOUND_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.UnknownHost.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_HOST_HTTP_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.Socket.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_SOCKET_HTTP_ERROR;
        }
        else if (Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.HttpSsl.INSTANCE)) {
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_HTTP_SSL_ERROR;
        }
        else {
            // Timeout is the last accepted case; any failure not listed here throws instead of
            // returning a default code.
            if (!Intrinsics.areEqual(mediaResult, MediaLoader.Result.Failure.Timeout.INSTANCE)) {
                // A new Failure subtype added without its own branch lands here at runtime, so
                // every new failure needs a matching case above.
                throw new InvalidStateException();
            }
            errorCode = AdLoadError.VAST_AD_LOAD_MEDIA_FILE_TIMEOUT_ERROR;
        }
        // Every branch that does not throw sets errorCode exactly once, so the returned value is
        // never unassigned.
        return errorCode;
    }

}
