/*
 * Holds one BidTokenService that is built on first read of bidTokenService. Building it wires the
 * server client with a BidTokenClient made from display info, a signer and a clock.
 */
package com.ixvonix.lib

import com.moloco.sdk.internal.MolocoLogger

object BidTokenServiceHolder {

    /**
     * Kotlin's default lazy is synchronized, so the factory runs at most once even with concurrent
     * first reads.
     */
    val bidTokenService: Lazy<BidTokenService> = lazy(BidTokenServiceFactory)

    private object BidTokenServiceFactory : () -> BidTokenService {

        override fun invoke(): BidTokenService {
            // Logged only when the instance is first built.
            MolocoLogger.info("BidTokenService", "Creating BidTokenService instance")
            return BidTokenService(
                bidTokenServerClient = BidTokenDependencies.serverBidTokenService.value,
                bidTokenClient = BidTokenClient(
                    bidTokenBuildDisplay = DisplayInfo(
                        ServiceLocator.getDataStore().invoke(),
                        ServiceLocator.serviceLocator.value.invoke()
                    ),
                    bidTokenBuilderSigning = BidTokenSigner(),
                    bidTokenBuildFormat = BidTokenClock()
                )
            )
        }
    }
}
