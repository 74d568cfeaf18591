/*
 * Provides two shared schema objects made once when the class loads. The lite one is always
 * constructed directly. The full one is created by reflection and is null when that class cannot
 * be found or instantiated.
 */
package com.ixvonix.lib;

public final class ProtoSchemas {
    private static final InstanceSchema FULL_SCHEMA;
    private static final InstanceSchema LITE_SCHEMA;

    static {
        FULL_SCHEMA = ProtoSchemas.loadSchemaForFullRuntime();
        LITE_SCHEMA = new LiteInstanceSchema();
    }

    public static InstanceSchema full() {
        return ProtoSchemas.FULL_SCHEMA;
    }

    public static InstanceSchema lite() {
        return ProtoSchemas.LITE_SCHEMA;
    }

    private static InstanceSchema loadSchemaForFullRuntime() {
        try {
            return (InstanceSchema)Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        }
        catch(Exception e) {
            return null;
        }
    }
}
