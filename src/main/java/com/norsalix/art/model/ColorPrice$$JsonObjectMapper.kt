package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.d32
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12
import java.io.IOException

class `ColorPrice$$JsonObjectMapper` : JsonMapper<ColorPrice>() {
    @Throws(IOException::class)
    override fun parse(jp: n22): ColorPrice? {
        val instance = ColorPrice()
        // Reads the first token when the parser has not yet been advanced, so parsing works both
        // at stream start and mid-stream.
        if (jp.n() == null) {
            jp.h0()
        }
        // A value that is not an object, such as a JSON null, is skipped whole and yields null
        // rather than an empty instance.
        if (jp.n() != d32.START_OBJECT) {
            jp.j0()
            return null
        }
        // Each pass reads a field name, moves onto its value, then skips any children the field
        // did not consume, so unknown keys are ignored.
        while (jp.h0() != d32.END_OBJECT) {
            val fieldName = jp.i()
            jp.h0()
            parseField(instance, fieldName, jp)
            jp.j0()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(
        objectInstance: ColorPrice,
        fieldName: String?,
        jp: n22
    ) {
        if ("id".equals(fieldName)) {
            objectInstance.id = jp.d0()
        } else if ("unit_price".equals(fieldName)) {
            // Reads the value as an int; a fractional or out-of-range number follows the parser's
            // own conversion.
            objectInstance.unitPrice = jp.Q()
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        objectInstance: ColorPrice,
        generator: x12,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            generator.b0()
        }
        if (objectInstance.id != null) {
            generator.d0("id", objectInstance.id)
        }
        // unit_price is always written, including zero, while id is skipped only when null.
        generator.J(objectInstance.unitPrice, "unit_price")
        if (writeStartAndEnd) {
            generator.s()
        }
    }
}
