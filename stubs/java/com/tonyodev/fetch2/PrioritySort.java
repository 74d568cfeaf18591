// Replaces com.tonyodev.fetch2.PrioritySort from Fetch 2 (not served here): the order in which
// queued downloads of different priority start.
package com.tonyodev.fetch2;

public enum PrioritySort {
    ASC, DESC
}
