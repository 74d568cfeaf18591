/*
 * A final exception that passes its required message unchanged to BaseMessageException.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

public final class MessageException3 extends BaseMessageException {
    public MessageException3(@NonNull String message) {
        super(message);
    }
}
