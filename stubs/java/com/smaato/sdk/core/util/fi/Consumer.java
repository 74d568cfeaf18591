// Stand-in for Smaato's consumer interface (com.smaato.sdk.core.util.fi.Consumer); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
