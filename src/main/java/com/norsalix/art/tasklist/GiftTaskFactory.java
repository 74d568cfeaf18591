/*
 * Lazy initializer for LibraryTaskData.giftTask. On first access it builds the "Gift" entry with a
 * fixed id literal.
 */
package com.norsalix.art.tasklist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GiftTaskFactory extends Lambda implements Function0
{
    public static final GiftTaskFactory INSTANCE;
    
    static {
        INSTANCE = new GiftTaskFactory();
    }
    
    public GiftTaskFactory() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Mask 28 keeps the given id and name and leaves imgPreview null.
        return new LibraryTaskData("ra3KHGX2fm", new Name("Gift", 64511), null, 28);
    }
}
