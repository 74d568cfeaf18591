package io.bidmachine.rendering.ad.view;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.ad.AdListener;
import io.bidmachine.rendering.model.Error;

/**
 * Listener interface for a callback about the state of {@link AdView}
 */
public interface AdViewListener extends AdListener <AdView> {

    /**
     * Notifies about loading success.
     * <p>
     * Called when {@link AdView} finished loading content (media data, creatives).
     *
     * @param ad An instance of the current {@link AdView} to which the event refers
     */
    @Override
    void onAdLoaded(@NonNull AdView ad);

    /**
     * Notifies about loading fail.
     * <p>
     * Called when {@link AdView} fail loading content (media data, creatives).
     *
     * @param ad    An instance of the current {@link AdView} to which the event refers
     * @param error Describes the reason why failure ad to load
     */
    @Override
    void onAdFailToLoad(@NonNull AdView ad, @NonNull Error error);

    /**
     * Notifies about appearing process start.
     *
     * @param ad An instance of the current {@link AdView} to which the event refers
     */
    @Override
    void onAdAppeared(@NonNull AdView ad);

    /**
     * Notifies about disappearing process start.
     *
     * @param ad An instance of the current {@link AdView} to which the event refers
     */
    @Override
    void onAdDisappeared(@NonNull AdView ad);

    /**
     * Notifies about clicking.
     *
     * @param ad An instance of the current {@link AdView} to which the event refers
     */
    @Override
    void onAdClicked(@NonNull AdView ad);

    /**
     * Notifies about showing.
     *
     * @param ad An instance of the current {@link AdView} to which the event refers
     */
    @Override
    void onAdShown(@NonNull AdView ad);

    /**
     * Notifies about showing fail.
     *
     * @param ad    An instance of the current {@link AdView} to which the event refers
     * @param error Describes the reason why failure ad to show
     */
    @Override
    void onAdFailToShow(@NonNull AdView ad, @NonNull Error error);

    /**
     * Notifies about finishing.
     *
     * @param ad An instance of the current {@link AdView} to which the event refers
     */
    @Override
    void onAdFinished(@NonNull AdView ad);

    /**
     * Notifies about expiration.
     *
     * @param ad An instance of the current {@link AdView} to which the event refers
     */
    @Override
    void onAdExpired(@NonNull AdView ad);

}
