package com.norsalix.art.model;

/**
 * Download lifecycle of a resource, ending in Ready.
 */
public enum ResourceStatus {

    None,

    Downloading,

    Downloaded,

    Ready
}
