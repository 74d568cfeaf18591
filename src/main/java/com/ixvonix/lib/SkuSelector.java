/*
 * Shared one-argument function that maps an IabInfo to its skuId. It serves as the transform when
 * the sku lists are joined into text.
 */
package com.ixvonix.lib;

import com.norsalix.art.database.entity.IabInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkuSelector extends Lambda implements Function1 {
    public static final SkuSelector instance = new SkuSelector();

    public SkuSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        IabInfo iabInfo = (IabInfo) obj;
        // A null record throws here rather than producing a null id.
        Intrinsics.checkNotNullParameter(iabInfo, "it");
        return iabInfo.skuId;
    }
}
