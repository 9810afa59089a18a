// Stand-in for Google Pay's Wallet API (play-services-wallet is not served here): a PaymentsClient for
// the chosen environment.
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {
    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    public static final class WalletOptions {
        public final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = 3;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
