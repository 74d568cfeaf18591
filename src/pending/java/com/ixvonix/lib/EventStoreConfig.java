/*
 * Immutable value holder for an event store's five limits, exposed through BaseEventStoreConfig's
 * getters with value-based equals, hashCode and toString. Because equals reads the other side
 * through getters, it can match any BaseEventStoreConfig subclass that holds the same five values.
 */
package com.ixvonix.lib;

public final class EventStoreConfig extends BaseEventStoreConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    @Override
    public int getLoadBatchSize() {
        return loadBatchSize;
    }

    @Override
    public int getCriticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }

    @Override
    public long getEventCleanUpAge() {
        return eventCleanUpAge;
    }

    @Override
    public int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Whether the reverse comparison also holds depends on the other class's own equals.
        if (o instanceof BaseEventStoreConfig) {
            BaseEventStoreConfig that = (BaseEventStoreConfig) o;
            return maxStorageSizeInBytes == that.getMaxStorageSizeInBytes()
                    && loadBatchSize == that.getLoadBatchSize()
                    && criticalSectionEnterTimeoutMs == that.getCriticalSectionEnterTimeoutMs()
                    && eventCleanUpAge == that.getEventCleanUpAge()
                    && maxBlobByteSizePerRow == that.getMaxBlobByteSizePerRow();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs in one field, so field order changes the
        // result; int overflow just wraps.
        h *= 1000003;
        // A long is folded to an int by XOR-ing its high and low halves: 5 gives 0 ^ 5 = 5, while
        // 1L << 32 gives 1 ^ 0 = 1.
        h ^= (int) ((maxStorageSizeInBytes >>> 32) ^ maxStorageSizeInBytes);
        h *= 1000003;
        h ^= loadBatchSize;
        h *= 1000003;
        h ^= criticalSectionEnterTimeoutMs;
        h *= 1000003;
        h ^= (int) ((eventCleanUpAge >>> 32) ^ eventCleanUpAge);
        h *= 1000003;
        h ^= maxBlobByteSizePerRow;
        return h;
    }

    @Override
    public String toString() {
        // For example, limits 10, 200, 3, 4 and 5 print as
        // EventStoreConfig{maxStorageSizeInBytes=10, loadBatchSize=200,
        // criticalSectionEnterTimeoutMs=3, eventCleanUpAge=4, maxBlobByteSizePerRow=5}.
        StringBuilder sb = new StringBuilder();
        sb.append("EventStoreConfig{");
        sb.append("maxStorageSizeInBytes=");
        sb.append(maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        sb.append(maxBlobByteSizePerRow);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields are boxed, so a value that was never set stays null and can be told apart from an
     * explicit zero.
     */
    public static final class Builder extends BaseEventStoreConfig.Builder {
        public Long maxStorageSizeInBytes;
        public Integer loadBatchSize;
        public Integer criticalSectionEnterTimeoutMs;
        public Long eventCleanUpAge;
        public Integer maxBlobByteSizePerRow;

    }
}
