/*
 * Plain stand-in for DKPlayer's PlayerConfig (com.dueeeke.videoplayer): it keeps the options the
 * app builds; there is no decoder to apply them to.
 */
package com.dueeeke.videoplayer.player;

public class PlayerConfig {

    public final boolean enableMediaCodec;

    private PlayerConfig(Builder builder) {
        enableMediaCodec = builder.enableMediaCodec;
    }

    public static class Builder {

        private boolean enableMediaCodec;

        /** Asks for hardware decoding. */
        public Builder enableMediaCodec() {
            enableMediaCodec = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
