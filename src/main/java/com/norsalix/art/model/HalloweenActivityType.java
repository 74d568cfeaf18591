package com.norsalix.art.model;

/**
 * Kinds of Halloween activity offered.
 */
public enum HalloweenActivityType {
    IAP,
    ColorTask,
    ColorJourney
}
