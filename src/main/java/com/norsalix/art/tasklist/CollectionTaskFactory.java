/*
 * Lazy initializer for LibraryTaskData.collectionTask. On first access it builds an entry whose id
 * is LibraryKeys.COLLECTION_ID and whose name is "Collection".
 */
package com.norsalix.art.tasklist;

import com.ixvonix.lib.LibraryKeys;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CollectionTaskFactory extends Lambda implements Function0
{
    public static final CollectionTaskFactory INSTANCE;
    
    static {
        INSTANCE = new CollectionTaskFactory();
    }
    
    public CollectionTaskFactory() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // With mask 28, the given id and name are kept and imgPreview is null.
        return new LibraryTaskData(LibraryKeys.COLLECTION_ID, new Name("Collection", 64511), null, 28);
    }
}
