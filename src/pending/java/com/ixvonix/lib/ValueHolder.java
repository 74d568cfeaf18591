package com.ixvonix.lib;

/**
 * Holds one data source so it can be passed around as a single value.
 */
public final class ValueHolder {

    public final DataSource<DataState> source;

    public ValueHolder(DataSource<DataState> source) {
        this.source = source;
    }
}
