/*
 * An event value with final fields: a required payload, a priority key, optional product data, and
 * a code that is always null. equals accepts any TransportEvent and compares code, payload,
 * priority and productData one by one. hashCode mixes the same fields with the multiplier 1000003,
 * so records that are equal hash alike. toString prints each field, with eventContext always
 * printed as null.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class EventRecord<T> extends TransportEvent<T> {
    public final Integer code = null;
    public final T payload;
    public final PriorityKey priority;
    public final IntegerHolder productData;


    public EventRecord(Object obj, PriorityKey priorityKey, @Nullable IntegerHolderImpl productData) {
        // Only the payload is checked; a null priority is accepted here but makes equals and
        // hashCode throw a NullPointerException.
        if (obj == null) {
            throw new NullPointerException("Null payload");
        }
        // Unchecked cast: any non-null object is stored, whatever T is.
        this.payload = (T) obj;
        this.priority = priorityKey;
        this.productData = productData;
    }

    @Override
    @Nullable
    public final Integer code() {
        return this.code;
    }

    @Override
    public final T payload() {
        return this.payload;
    }

    @Override
    public final PriorityKey priority() {
        return this.priority;
    }

    @Override
    @Nullable
    public final IntegerHolder productData() {
        return this.productData;
    }

    @Override
    @Nullable
    public final void discard() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransportEvent)) {
            return false;
        }
        TransportEvent other = (TransportEvent) obj;
        Integer num = this.code;
        // Null-safe code comparison; because this.code is always null, only events whose code() is
        // null can match.
        if (num != null ? !num.equals(other.code()) : other.code() != null) {
            return false;
        }
        if (this.payload.equals(other.payload()) && this.priority.equals(other.priority())) {
            IntegerHolder integerHolder = this.productData;
            if (integerHolder != null ? integerHolder.equals(other.productData()) : other.productData() == null) {
                other.discard();
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        // Int arithmetic wraps on overflow. With code null, the first term is 0 ^ 1000003 =
        // 1000003; that is multiplied by 1000003 and XORed with the payload hash, then the same
        // steps follow for priority and productData.
        int hashCode = ((((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003;
        IntegerHolder integerHolder = this.productData;
        return ((hashCode ^ (integerHolder != null ? integerHolder.hashCode() : 0)) * 1000003) ^ 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Event{code=").append(this.code);
        sb.append(", payload=").append(this.payload);
        sb.append(", priority=").append(this.priority);
        sb.append(", productData=").append(this.productData);
        sb.append(", eventContext=").append((Object) null);
        sb.append("}");
        return sb.toString();
    }
}
