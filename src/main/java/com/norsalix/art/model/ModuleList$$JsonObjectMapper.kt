package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.d32
import com.ixvonix.lib.l
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12
import java.util.ArrayList

class `ModuleList$$JsonObjectMapper`: JsonMapper<ModuleList>() {
    override fun parse(jsonParser: n22): ModuleList? {
        val instance = ModuleList()
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        // Input that does not start with START_OBJECT gives null rather than an empty ModuleList.
        if (jsonParser.n() !== d32.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        // Reads until this object's END_OBJECT, taking each field as its name and then its value.
        while (jsonParser.h0() !== d32.END_OBJECT) {
            val fieldName = jsonParser.i()
            jsonParser.h0()
            parseField(instance, fieldName, jsonParser)
            jsonParser.j0()
        }
        return instance
    }

    override fun parseField(instance: ModuleList, fieldName: String?, jsonParser: n22) {
        // Keys other than module_list are ignored, which keeps the default list.
        if ("module_list".equals(fieldName)) {
            if (jsonParser.n() == d32.START_ARRAY) {
                val collection = ArrayList<Module>()
                while (jsonParser.h0() !== d32.END_ARRAY) {
                    // Each element up to END_ARRAY is passed to the shared Module mapper.
                    collection.add(MODULE_MAPPER.parse(jsonParser))
                }
                instance.modulesList = collection
            } else {
                // A value that is not an array, such as null, resets the list to empty instead of
                // failing.
                instance.modulesList = listOf()
            }
        }
    }

    override fun serialize(instance: ModuleList, generator: x12, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.b0()
        }
        val list = instance.modulesList
        if (list != null) {
            for (value in l.g(generator, "module_list", list)) {
                // Null elements are skipped and never written.
                val module = value as Module?
                if (module != null) {
                    MODULE_MAPPER.serialize(module, generator, true)
                }
            }
            generator.n()
        }
        if (writeStartAndEnd) {
            generator.s()
        }
    }

    companion object {
        /**
         * Looked up once and shared by parse and serialize.
         */
        private val MODULE_MAPPER = LoganSquare.mapperFor(Module::class.java)
    }
}
