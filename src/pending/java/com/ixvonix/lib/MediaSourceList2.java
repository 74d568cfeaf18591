/*
 * Keeps an ordered list of holders, each wrapping a child source in a MaskingSource, and builds a
 * concatenated timeline over them. Inserting or removing a holder shifts the firstWindowIndex of
 * the holders after it by its period count, and createTimeline recomputes all offsets from zero.
 * While isPrepared is true, each added holder is prepared, and its caller and forwarding listener
 * are recorded in holderReleaseCallbacks for the later disable and release steps to look up. A
 * removed holder is released only once its last active media period is released.
 */
package com.ixvonix.lib;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Maintains a list of {@link MediaSourceHolder} objects and builds the combined timeline from them.
 */
public final class MediaSourceList2 {

  public interface InfoRefreshListener {
  }

  /**
   * Keyed by identity, so each MediaPeriod object maps to its own holder even if two periods
   * compare equal; releaseMediaPeriod requires an entry and throws NullPointerException for an
   * unknown period.
   */
  public final IdentityHashMap<MediaPeriod, MediaSourceHolder> mediaPeriodToHolder;
  public final HashMap<Object, MediaSourceHolder> uidToHolder;
  /**
   * Playlist order, indexed by the positions given to addMediaSources and removeMediaSources.
   * After createTimeline, each holder's firstWindowIndex is the sum of the period counts of the
   * holders before it.
   */
  public final ArrayList<MediaSourceHolder> holders;
  public final AudioVideoEventListener eventDispatcher;
  /**
   * Filled only by prepareChildSource and emptied per holder only by maybeReleaseHolder, so a
   * holder without an entry was never prepared or is already released.
   */
  public final HashMap<MediaSourceHolder, MediaSourceAndListener> holderReleaseCallbacks;
  public final HandlerWrapper playbackHandler;
  public final PlayerId playerId;
  public final InfoRefreshListener listener;
  /**
   * Holders whose sources wait to be disabled. releaseDelayedHolders disables and drops those with
   * no active periods, and maybeReleaseHolder drops each holder it releases.
   */
  public final HashSet<MediaSourceHolder> delayedReleaseHolders;

  public ShuffleOrder shuffleOrder;
  public boolean isPrepared;
  @Nullable
  public PlacementCallback mediaTransferListener;

  /**
   * Creates a new media source list.
   *
   * @param listener         The listener to be notified of timeline changes.
   * @param eventDispatcher  The receiver of forwarded media source events.
   * @param playbackHandler  The handler on which forwarded events are posted.
   * @param playerId         The player id used by the player.
   */
  public MediaSourceList2(InfoRefreshListener listener, AudioVideoEventListener eventDispatcher, HandlerWrapper playbackHandler,
      PlayerId playerId) {
    this.playerId = playerId;
    this.listener = listener;
    this.shuffleOrder = new ShuffleOrder.DefaultShuffleOrder();
    this.mediaPeriodToHolder = new IdentityHashMap<>();
    this.uidToHolder = new HashMap<>();
    this.holders = new ArrayList<>();
    this.eventDispatcher = eventDispatcher;
    this.playbackHandler = playbackHandler;
    this.holderReleaseCallbacks = new HashMap<>();
    this.delayedReleaseHolders = new HashSet<>();
  }

  /**
   * Adds multiple {@link MediaSource2 MediaSources}.
   *
   * @param index The index at which the media sources will be inserted.
   * @param mediaSourceHolders The {@link MediaSourceHolder MediaSourceHolders} to insert.
   * @param shuffleOrder The new shuffle order.
   * @return The new {@link Timeline2}.
   */
  public final Timeline2 addMediaSources(int index, List<MediaSourceHolder> mediaSourceHolders,
      ShuffleOrder shuffleOrder) {
    // An empty list leaves the shuffle order untouched but still returns a freshly built timeline.
    if (!mediaSourceHolders.isEmpty()) {
      this.shuffleOrder = shuffleOrder;
      for (int insertionIndex = index; insertionIndex < index + mediaSourceHolders.size(); insertionIndex++) {
        MediaSourceHolder holder = mediaSourceHolders.get(insertionIndex - index);
        // The offset is the previous holder's offset plus its period count. With A at 0 holding 2
        // periods and B at 2 holding 3, inserting C with 4 periods at index 1 gives C offset 2.
        // Both branches also reset isRemoved and clear the active periods.
        if (insertionIndex > 0) {
          MediaSourceHolder prevHolder = holders.get(insertionIndex - 1);
          holder.firstWindowIndex = prevHolder.firstWindowIndex + prevHolder.mediaSource.timeline.getPeriodCount();
          holder.isRemoved = false;
          holder.activeMediaPeriods.clear();
        } else {
          holder.firstWindowIndex = 0;
          holder.isRemoved = false;
          holder.activeMediaPeriods.clear();
        }
        // Shifting runs before the insert, so it moves the holders now at insertionIndex and
        // beyond, which will follow the new holder; in the example B moves from 2 to 6.
        correctOffsets(insertionIndex, holder.mediaSource.timeline.getPeriodCount());
        holders.add(insertionIndex, holder);
        uidToHolder.put(holder.uid, holder);
        // When prepared, a new holder is prepared at once. If mediaPeriodToHolder is empty, the
        // holder joins delayedReleaseHolders; otherwise its source is disabled right away through
        // the recorded caller.
        if (isPrepared) {
          prepareChildSource(holder);
          if (mediaPeriodToHolder.isEmpty()) {
            delayedReleaseHolders.add(holder);
          } else {
            MediaSourceAndListener mediaSourceAndListener = holderReleaseCallbacks.get(holder);
            if (mediaSourceAndListener != null) {
              mediaSourceAndListener.mediaSource.disable(mediaSourceAndListener.caller);
            }
          }
        }
      }
    }
    return createTimeline();
  }

  /**
   * Adds windowOffsetUpdate, which may be negative, to the firstWindowIndex of every holder from
   * startIndex to the end.
   */
  public final void correctOffsets(int startIndex, int windowOffsetUpdate) {
    for (int i = startIndex; i < holders.size(); i++) {
      MediaSourceHolder holder = holders.get(i);
      holder.firstWindowIndex += windowOffsetUpdate;
    }
  }

  public final Timeline2 createTimeline() {
    if (holders.isEmpty()) {
      return Timeline2.EMPTY_TIMELINE;
    }
    // Recomputes every offset from scratch, overwriting the incremental updates; period counts 2,
    // 4 and 3 give offsets 0, 2 and 6.
    int windowOffset = 0;
    for (int i = 0; i < holders.size(); i++) {
      MediaSourceHolder holder = holders.get(i);
      holder.firstWindowIndex = windowOffset;
      windowOffset += holder.mediaSource.timeline.getPeriodCount();
    }
    return new ConcatenatedTimelineImpl(holders, shuffleOrder);
  }

  public final void releaseDelayedHolders() {
    // An explicit iterator lets entries be removed during the loop without
    // ConcurrentModificationException; holders that still have active periods stay in the set.
    Iterator<MediaSourceHolder> iterator = delayedReleaseHolders.iterator();
    while (iterator.hasNext()) {
      MediaSourceHolder holder = iterator.next();
      if (holder.activeMediaPeriods.isEmpty()) {
        MediaSourceAndListener mediaSourceAndListener = holderReleaseCallbacks.get(holder);
        if (mediaSourceAndListener != null) {
          mediaSourceAndListener.mediaSource.disable(mediaSourceAndListener.caller);
        }
        iterator.remove();
      }
    }
  }

  public final void maybeReleaseHolder(MediaSourceHolder holder) {
    // Release needs both conditions: a holder still in the playlist or with a live period is kept.
    // releaseMediaPeriod calls this again after each period it releases.
    if (holder.isRemoved && holder.activeMediaPeriods.isEmpty()) {
      // requireNonNull throws if the holder has no recorded callbacks, so this must follow
      // prepareChildSource and can succeed only once per preparation.
      MediaSourceAndListener mediaSourceAndListener =
          Objects.requireNonNull(holderReleaseCallbacks.remove(holder));
      mediaSourceAndListener.mediaSource.releaseSource(mediaSourceAndListener.caller);
      mediaSourceAndListener.mediaSource.removeEventListener(mediaSourceAndListener.listener);
      mediaSourceAndListener.mediaSource.removeDrmEventListener(mediaSourceAndListener.listener);
      delayedReleaseHolders.remove(holder);
    }
  }

  public final void prepareChildSource(MediaSourceHolder holder) {
    MaskingSource mediaSource = holder.mediaSource;
    // A new caller and listener are made per holder and stored before the source is prepared, so
    // later disable and release calls find these same instances.
    InfoRefreshListenerImpl infoRefreshListener = new InfoRefreshListenerImpl(this);
    ForwardingEventListener forwardingEventListener = new ForwardingEventListener(holder);
    holderReleaseCallbacks.put(
        holder,
        new MediaSourceAndListener(mediaSource, infoRefreshListener, forwardingEventListener));
    mediaSource.addEventListener(ArrayUtil.createHandler(/* callback= */ null), forwardingEventListener);
    mediaSource.addDrmEventListener(ArrayUtil.createHandler(/* callback= */ null), forwardingEventListener);
    mediaSource.prepareSource(infoRefreshListener, mediaTransferListener, playerId);
  }

  public final void releaseMediaPeriod(MediaPeriod mediaPeriod) {
    // The map removal comes first, so a period released twice fails with NullPointerException on
    // the second call.
    MediaSourceHolder holder = Objects.requireNonNull(mediaPeriodToHolder.remove(mediaPeriod));
    holder.mediaSource.releasePeriod(mediaPeriod);
    // The period is cast to MaskingMediaPeriod to reach its id; ArrayList.remove drops only the
    // first equal id.
    holder.activeMediaPeriods.remove(((MaskingMediaPeriod) mediaPeriod).id);
    // Delayed holders are processed only while other periods remain. The owning holder is then
    // released if it was already removed and this was its last period.
    if (!mediaPeriodToHolder.isEmpty()) {
      releaseDelayedHolders();
    }
    maybeReleaseHolder(holder);
  }

  /**
   * Removes multiple {@link MediaSource2 MediaSources} from the playlist.
   *
   * @param fromIndex The index at which to remove media sources.
   * @param toIndex The index of the first item to be kept (not removed).
   */
  public final void removeMediaSources(int fromIndex, int toIndex) {
    // Walks backward from toIndex - 1 to fromIndex so the indices still to be visited stay valid
    // while removing; fromIndex equal to toIndex removes nothing.
    for (int i = toIndex - 1; i >= fromIndex; i--) {
      MediaSourceHolder holder = holders.remove(i);
      uidToHolder.remove(holder.uid);
      // The holders that followed shift back by the removed period count; removing C (4 periods)
      // from offsets 0, 2, 6 moves B from 6 to 2.
      correctOffsets(i, -holder.mediaSource.timeline.getPeriodCount());
      // isRemoved lets maybeReleaseHolder, here or later from releaseMediaPeriod, release the
      // holder once its periods are gone.
      holder.isRemoved = true;
      if (isPrepared) {
        maybeReleaseHolder(holder);
      }
    }
  }

  /**
   * Container for information about a {@link MediaSource2}.
   */
  public static final class MediaSourceHolder implements TimelineProvider {

    /**
     * Each holder owns its own MaskingSource around the given source, and useLazyPreparation is
     * passed through to it.
     */
    public final MaskingSource mediaSource;
    public final ArrayList<MediaSource2.MediaPeriodId> activeMediaPeriods;
    /**
     * A new Object per holder, so uids are unique by identity, even for holders built from the
     * same source.
     */
    public final Object uid;

    /**
     * Set by the owning list: isRemoved when the holder is taken out of the playlist, and
     * firstWindowIndex whenever offsets are updated.
     */
    public boolean isRemoved;
    public int firstWindowIndex;

    public MediaSourceHolder(MediaSource2 mediaSource,
        boolean useLazyPreparation) {
      this.mediaSource = new MaskingSource(mediaSource, useLazyPreparation);
      this.activeMediaPeriods = new ArrayList<>();
      this.uid = new Object();
    }

    @Override
    public final Timeline2 getTimeline() {
      return mediaSource.timeline;
    }

    @Override
    public final Object getUid() {
      return uid;
    }
  }

  /**
   * Forwards media source and DRM events of one holder through the playback handler.
   */
  public final class ForwardingEventListener implements MediaSourceEventListener, com.google.android.exoplayer2.drm.DrmSessionEventListener {

    /**
     * As an inner class, each listener reaches the outer list's playbackHandler and
     * eventDispatcher. Every callback remaps its arguments through resolveMediaPeriodId and drops
     * the event when that returns null.
     */
    public final MediaSourceHolder holder;

    public ForwardingEventListener(MediaSourceHolder holder) {
      this.holder = holder;
    }

    @Override
    public final void g(int windowIndex, @Nullable MediaSource2.MediaPeriodId mediaPeriodId) {
      Pair<Integer, MediaSource2.MediaPeriodId> mediaPeriodIdPair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if (mediaPeriodIdPair != null) {
        // The resolved pair is captured, so the posted lambda uses the remapped index and id
        // rather than the child's own.
        playbackHandler.post(() -> eventDispatcher.g(mediaPeriodIdPair.first, mediaPeriodIdPair.second));
      }
    }

    @Override
    public final void h(int windowIndex, @Nullable MediaSource2.MediaPeriodId mediaPeriodId) {
      Pair<Integer, MediaSource2.MediaPeriodId> mediaPeriodIdPair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if (mediaPeriodIdPair != null) {
        playbackHandler.post(() -> eventDispatcher.h(mediaPeriodIdPair.first, mediaPeriodIdPair.second));
      }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, @Nullable MediaSource2.MediaPeriodId mediaPeriodId,
        MediaLoadData mediaLoadData) {
      Pair<Integer, MediaSource2.MediaPeriodId> mediaPeriodIdPair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if (mediaPeriodIdPair != null) {
        playbackHandler.post(() -> eventDispatcher.onUpstreamDiscarded(
            mediaPeriodIdPair.first, mediaPeriodIdPair.second, mediaLoadData));
      }
    }

    @Override
    public final void onLoadStarted(int windowIndex, @Nullable MediaSource2.MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
      Pair<Integer, MediaSource2.MediaPeriodId> mediaPeriodIdPair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if (mediaPeriodIdPair != null) {
        playbackHandler.post(() -> eventDispatcher.onLoadStarted(
            mediaPeriodIdPair.first, mediaPeriodIdPair.second, loadEventInfo, mediaLoadData));
      }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, @Nullable MediaSource2.MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
      Pair<Integer, MediaSource2.MediaPeriodId> mediaPeriodIdPair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if (mediaPeriodIdPair != null) {
        playbackHandler.post(() -> eventDispatcher.onLoadCanceled(
            mediaPeriodIdPair.first, mediaPeriodIdPair.second, loadEventInfo, mediaLoadData));
      }
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, @Nullable MediaSource2.MediaPeriodId mediaPeriodId, Exception error) {
      Pair<Integer, MediaSource2.MediaPeriodId> mediaPeriodIdPair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if (mediaPeriodIdPair != null) {
        playbackHandler.post(() -> eventDispatcher.onDrmSessionManagerError(
            mediaPeriodIdPair.first, mediaPeriodIdPair.second, error));
      }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, @Nullable MediaSource2.MediaPeriodId mediaPeriodId, int state) {
      Pair<Integer, MediaSource2.MediaPeriodId> mediaPeriodIdPair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if (mediaPeriodIdPair != null) {
        playbackHandler.post(() -> eventDispatcher.onDrmSessionAcquired(
            mediaPeriodIdPair.first, mediaPeriodIdPair.second, state));
      }
    }

    @Override
    public final void p(int windowIndex, @Nullable MediaSource2.MediaPeriodId mediaPeriodId) {
      Pair<Integer, MediaSource2.MediaPeriodId> mediaPeriodIdPair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if (mediaPeriodIdPair != null) {
        playbackHandler.post(() -> eventDispatcher.p(mediaPeriodIdPair.first, mediaPeriodIdPair.second));
      }
    }

    @Override
    public final void r(int windowIndex, @Nullable MediaSource2.MediaPeriodId mediaPeriodId) {
      Pair<Integer, MediaSource2.MediaPeriodId> mediaPeriodIdPair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if (mediaPeriodIdPair != null) {
        playbackHandler.post(() -> eventDispatcher.r(mediaPeriodIdPair.first, mediaPeriodIdPair.second));
      }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, @Nullable MediaSource2.MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
      Pair<Integer, MediaSource2.MediaPeriodId> mediaPeriodIdPair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if (mediaPeriodIdPair != null) {
        playbackHandler.post(() -> eventDispatcher.onLoadCompleted(
            mediaPeriodIdPair.first, mediaPeriodIdPair.second, loadEventInfo, mediaLoadData));
      }
    }

    @Override
    public final void onLoadError(int windowIndex, @Nullable MediaSource2.MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error,
        boolean wasCanceled) {
      Pair<Integer, MediaSource2.MediaPeriodId> mediaPeriodIdPair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
      if (mediaPeriodIdPair != null) {
        playbackHandler.post(() -> eventDispatcher.onLoadError(
            mediaPeriodIdPair.first, mediaPeriodIdPair.second, loadEventInfo, mediaLoadData, error, wasCanceled));
      }
    }

    @Nullable
    public final Pair<Integer, MediaSource2.MediaPeriodId> resolveMediaPeriodId(int windowIndex, @Nullable MediaSource2.MediaPeriodId mediaPeriodId) {
      // A null period id skips matching and yields the shifted window index with a null id.
      MediaSource2.MediaPeriodId newMediaPeriodId = null;
      if (mediaPeriodId != null) {
        MediaSourceHolder mediaSourceHolder = holder;
        for (int i = 0; i < mediaSourceHolder.activeMediaPeriods.size(); i++) {
          // Matching compares only windowSequenceNumber against the holder's active period ids,
          // and the first match wins.
          MediaSource2.MediaPeriodId existingMediaPeriodId = mediaSourceHolder.activeMediaPeriods.get(i).windowSequenceNumber == mediaPeriodId.windowSequenceNumber ? mediaPeriodId : null;
          if (existingMediaPeriodId != null) {
            // The period uid is paired with the holder uid, so ids from different holders stay
            // distinct in the combined timeline.
            newMediaPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(mediaSourceHolder.uid, mediaPeriodId.periodUid));
            break;
          }
        }
        if (newMediaPeriodId == null) {
          // Media period not found.
          return null;
        }
      }
      // The window index is shifted by the holder's offset; index 1 in a holder whose
      // firstWindowIndex is 6 becomes 7.
      return Pair.create(windowIndex + holder.firstWindowIndex, newMediaPeriodId);
    }
  }

  /**
   * Bundles what disabling and releasing a prepared holder need: its source, the caller it was
   * prepared with, and the listener to unregister.
   */
  public static final class MediaSourceAndListener {

    public final MediaSource2 mediaSource;
    public final MediaSource2.MediaSourceCaller caller;
    public final ForwardingEventListener listener;

    public MediaSourceAndListener(MaskingSource mediaSource,
        InfoRefreshListenerImpl caller, ForwardingEventListener listener) {
      this.mediaSource = mediaSource;
      this.caller = caller;
      this.listener = listener;
    }
  }
}
