/*
 * Lazy initializer for LibraryTaskData.devTestTask. On first access it builds the "Test (Dev
 * server)" entry with a fixed id literal.
 */
package com.norsalix.art.tasklist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DevTestTaskFactory extends Lambda implements Function0
{
    public static final DevTestTaskFactory INSTANCE;
    
    static {
        INSTANCE = new DevTestTaskFactory();
    }
    
    public DevTestTaskFactory() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Mask 28 keeps the given id and name and leaves imgPreview null.
        return new LibraryTaskData("AldNqOY7JM", new Name("Test (Dev server)", 64511), null, 28);
    }
}
