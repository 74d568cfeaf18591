package com.norsalix.art.model;

/**
 * How a theme is opened: straight away, or through an intermediate process.
 */
public enum GoToThemeIntentType {

    Direct,

    Process
}
