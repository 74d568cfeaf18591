/*
 * Lazy initializer for LibraryTaskData.bonusTask. It builds the bonus entry keyed by
 * LibraryTaskData.bonusKey, and runs only on first access.
 */
package com.norsalix.art.tasklist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BonusTaskFactory extends Lambda implements Function0
{
    public static final BonusTaskFactory INSTANCE = new BonusTaskFactory();
    
    public BonusTaskFactory() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // With mask 28, the given id and name are kept.
        return new LibraryTaskData(LibraryTaskData.bonusKey, new Name("Bonus", 64511), null, 28);
    }
}
