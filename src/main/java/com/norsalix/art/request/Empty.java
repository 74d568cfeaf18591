/*
 * Stands for a JSON object body whose fields are all ignored.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Empty {
}
