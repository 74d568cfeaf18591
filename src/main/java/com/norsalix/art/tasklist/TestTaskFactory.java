/*
 * Lazy initializer for LibraryTaskData.testTask. On first access it builds the "Test" entry with a
 * fixed id literal.
 */
package com.norsalix.art.tasklist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TestTaskFactory extends Lambda implements Function0
{
    public static final TestTaskFactory INSTANCE;
    
    static {
        INSTANCE = new TestTaskFactory();
    }
    
    public TestTaskFactory() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Mask 28 keeps the given id and name and leaves imgPreview null.
        return new LibraryTaskData("1fcvxMuKsr", new Name("Test", 64511), null, 28);
    }
}
