/*
 * Provider that assembles a CctTransportFactory from five providers. Both clocks come from fixed
 * singleton instances, while the sender, transport target and bundle providers are passed to the
 * constructor. Each get call pulls one value from every provider and builds a new factory, so
 * nothing is cached between calls.
 */
package com.ixvonix.lib;

public final class DependencyFactory implements Provider {
    public final Provider2<TransportTarget> targetProvider;
    public final Provider2<DependencyBundle> bundleProvider;
    public final Provider2<Clock2> secondClockProvider;
    public final Provider2<Sender> senderProvider;
    public final Provider2<Clock2> clockProvider;

    public DependencyFactory(DefaultSenderProvider senderProvider, TransportTargetProvider targetProvider, ExecutorProvider bundleProvider) {
        ObjectFactory clock = ObjectFactory.InstanceHolder.INSTANCE;
        SecondClockFactory secondClock = SecondClockFactory.InstanceHolder.INSTANCE;
        this.clockProvider = clock;
        this.secondClockProvider = secondClock;
        this.senderProvider = (Provider2<Sender>) (Provider2) senderProvider;
        this.targetProvider = targetProvider;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public final Object get() {
        // Values are pulled in constructor-argument order: clock, second clock, sender, target,
        // bundle; a provider that throws stops construction before the later ones are asked.
        return new CctTransportFactory(this.clockProvider.get(),
                this.secondClockProvider.get(), this.senderProvider.get(),
                this.targetProvider.get(), this.bundleProvider.get());
    }
}
