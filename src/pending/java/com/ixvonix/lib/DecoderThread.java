/*
 * Runs a decoder's decodeNextBuffer loop on its own thread until that call returns false, which
 * happens on release or after a decode error; an interrupt while waiting is rethrown as
 * IllegalStateException.
 */
package com.ixvonix.lib;

public final class DecoderThread extends Thread {
    public final SimpleDecoder owner;

    public DecoderThread(SimpleAudioDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.owner = decoder;
    }

    @Override
    public final void run() {
        this.owner.getClass();
        try {
            // Keep decoding until the decoder is released.
            while (this.owner.decodeNextBuffer()) {
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
