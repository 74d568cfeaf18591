/*
 * Builds a TransactionEventObserver from six registry-resolved parts: a request builder for
 * payloads, a dispatcher, the transaction event repository, a gateway client, a request policy and
 * a byte-string data source. Three of the lookups use named keys, so the registry must hold
 * entries under exactly those names for invoke to find them. All resolution and casting happens
 * inside invoke, in the order the observer's constructor takes its arguments.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.datasource.ByteStringDataSource;
import com.unity3d.ads.core.data.repository.TransactionEventRepository;
import com.unity3d.ads.core.domain.GetRequestPolicy;
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad;
import com.unity3d.ads.core.domain.events.TransactionEventObserver;
import com.unity3d.ads.gatewayclient.GatewayClient;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;

final class ServiceProvider$initialize$1$125 extends Lambda<TransactionEventObserver> implements Function0<TransactionEventObserver> {
    public ServiceProvider$initialize$1$125(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final TransactionEventObserver invoke() {
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetUniversalRequestForPayLoad.class)));
        GetUniversalRequestForPayLoad getUniversalRequestForPayLoad = (GetUniversalRequestForPayLoad) service;
        // Named key: only the dispatcher registered as "default_dispatcher" is matched.
        Object service2 = this.$this_registry.resolveService(new ServiceKey("default_dispatcher", Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class)));
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) service2;
        Object service3 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(TransactionEventRepository.class)));
        TransactionEventRepository transactionEventRepository = (TransactionEventRepository) service3;
        Object service4 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GatewayClient.class)));
        GatewayClient gatewayClient = (GatewayClient) service4;
        // The request policy is taken from the entry named "other_req"; GetRequestPolicy entries
        // under other names are distinct and not picked here.
        Object service5 = this.$this_registry.resolveService(new ServiceKey("other_req", Reflection.getOrCreateKotlinClass(GetRequestPolicy.class)));
        GetRequestPolicy getRequestPolicy = (GetRequestPolicy) service5;
        // The data source is keyed by the name "iap_transaction.pb", so a ByteStringDataSource
        // registered under any other name is a different entry.
        Object service6 = this.$this_registry.resolveService(new ServiceKey("iap_transaction.pb", Reflection.getOrCreateKotlinClass(ByteStringDataSource.class)));
        // The last lookup is cast inline; any failing cast in this method throws
        // ClassCastException before the observer is constructed.
        return new TransactionEventObserver(getUniversalRequestForPayLoad, coroutineDispatcher, transactionEventRepository, gatewayClient, getRequestPolicy, (ByteStringDataSource) service6);
    }
    public final ServicesRegistry $this_registry;
}
