/*
 * Turns an android.resource URI of the form package/type/name into the numeric form package/id by
 * looking the name up in that package's resources. A URI without that shape yields null. A
 * matching URI whose name has no resource throws IllegalStateException.
 */
package com.ixvonix.lib;

import android.content.res.Resources;
import android.net.Uri;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResourceUriResolver implements DataResolver {
    @Override
    public final Object resolve(Object obj, RequestOptions options) {
        try {
            Uri uri = (Uri) obj;
            boolean isValid = false;
            boolean isResourceUri = Intrinsics.areEqual(uri.getScheme(), "android.resource") && ((uri.getAuthority() != null && !StringsKt.isBlank(uri.getAuthority())) && uri.getPathSegments().size() == 2);
            Uri resolved = null;
            if (isResourceUri) {
                String authority = uri.getAuthority();
                if (authority == null) {
                    authority = "";
                }
                // Throws the checked PackageManager.NameNotFoundException when no package has that
                // name. The catch below rethrows it unchanged.
                Resources resourcesForApplication = options.context.getPackageManager().getResourcesForApplication(authority);
                List<String> pathSegments = uri.getPathSegments();
                // getIdentifier returns 0 when no resource matches the name and type.
                int identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), pathSegments.get(0), authority);
                if (identifier != 0) {
                    isValid = true;
                }
                if (!isValid) {
                    throw new IllegalStateException(("Invalid android.resource URI: " + uri).toString());
                }
                resolved = Uri.parse("android.resource://" + authority + '/' + identifier);
                return resolved;
            }
            return null;
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown without wrapping it. This covers the checked lookup
            // failure and a ClassCastException when the input is not a Uri.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
