/*
 * Decoder that also decodes structures and exposes the JSON tree being read and its JsonFormat.
 */
package com.ixvonix.lib;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.NotNull;

public interface JsonContentDecoder extends Decoder, StructureDecoder {
    @NotNull
    JsonElement getJsonTree();

    @NotNull
    JsonFormat getJson();
}
