package com.ixvonix.lib;

/**
 * This logger is a no-operation implementation.
 */
public final class NopLogger extends NamedThrowable {

    /** Serial version UID. */
    private static final long serialVersionUID = -517220405410904473L;

    /** The unique instance of NopLogger. */
    public static final NopLogger INSTANCE = new NopLogger();

    /**
     * Logging and flushing do nothing. Reuse INSTANCE rather than creating more.
     */
    @Override
    public final String getName() {
        return "NOP";
    }


    @Override
    public final void log(String msg) {
    }

  @Override
  public final void flush() {
    // Nothing.
  }
}
