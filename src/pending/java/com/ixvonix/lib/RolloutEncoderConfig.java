/*
 * Registers one encoder for both rollout assignment types with a data encoder builder; the encoder
 * writes four identifying and value fields as objects and the template version as a long.
 */
package com.ixvonix.lib;

import java.io.IOException;

public final class RolloutEncoderConfig implements EncoderConfigurator {
    public static final RolloutEncoderConfig INSTANCE = new RolloutEncoderConfig();

    @Override
    public void configure(EncoderRegistry<?> registry) {
        RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
        // The registry is cast to DataEncoderBuilder, so any other registry type throws
        // ClassCastException.
        DataEncoderBuilder appendable = (DataEncoderBuilder) registry;
        appendable.registerEncoder(RolloutAssignment.class, (TypedAdapter) encoder);
        appendable.registerEncoder(RolloutAssignmentValue.class, (TypedAdapter) encoder);
    }

    public static final class RolloutAssignmentEncoder implements TypedAdapter {
        public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
        public static final FieldInfo rolloutId = FieldInfo.of("rolloutId");
        public static final FieldInfo parameterKey = FieldInfo.of("parameterKey");
        public static final FieldInfo parameterValue = FieldInfo.of("parameterValue");
        public static final FieldInfo variantId = FieldInfo.of("variantId");
        public static final FieldInfo templateVersion = FieldInfo.of("templateVersion");

        @Override
        public void encode(Object value, Object target) throws IOException {
            // The value is cast to RolloutAssignment, whichever of the two registered classes it
            // was registered under.
            RolloutAssignment assignment = (RolloutAssignment) value;
            EncoderContext context = (EncoderContext) target;
            context.addObject(rolloutId, assignment.getRolloutId());
            context.addObject(parameterKey, assignment.getParameterKey());
            context.addObject(parameterValue, assignment.getParameterValue());
            context.addObject(variantId, assignment.getVariantId());
            // When the context is a ProtobufDataEncoder, a template version of 0 is omitted from
            // the output.
            context.addLong(templateVersion, assignment.getTemplateVersion());
        }
    }
}
