package com.ixvonix.lib;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClientDeviceInfo extends GeneratedMessageLite<ClientDeviceInfo, ClientDeviceInfo.ClientDeviceInfoBuilder> implements MessageLiteOrBuilder {
    public static final int DEVICE_FIELD_NUMBER = 3;
    private static final ClientDeviceInfo DEFAULT_INSTANCE;
    public static final int IDFV_FIELD_NUMBER = 1;
    private static volatile Parser<ClientDeviceInfo> PARSER = null;
    public static final int PRIVACY_FIELD_NUMBER = 2;
    private int bitField0_;
    private DeviceInfo2 device_;
    private String idfv_ = "";
    private Privacy privacy_;

    public static final class DeviceInfo2 extends GeneratedMessageLite<DeviceInfo2, DeviceInfo2.DeviceInfoBuilder> implements MessageLiteOrBuilder {
        public static final int CARRIER_FIELD_NUMBER = 6;
        public static final int DBT_FIELD_NUMBER = 15;
        private static final DeviceInfo2 DEFAULT_INSTANCE;
        public static final int DEVICETYPE_FIELD_NUMBER = 7;
        public static final int GEO_FIELD_NUMBER = 9;
        public static final int HWV_FIELD_NUMBER = 5;
        public static final int H_FIELD_NUMBER = 11;
        public static final int JS_FIELD_NUMBER = 8;
        public static final int LANGUAGE_FIELD_NUMBER = 1;
        public static final int MAKE_FIELD_NUMBER = 3;
        public static final int MODEL_FIELD_NUMBER = 4;
        public static final int OSV_FIELD_NUMBER = 2;
        public static final int OS_FIELD_NUMBER = 14;
        private static volatile Parser<DeviceInfo2> PARSER = null;
        public static final int PPI_FIELD_NUMBER = 12;
        public static final int PXRATIO_FIELD_NUMBER = 13;
        public static final int W_FIELD_NUMBER = 10;
        private int bitField0_;
        private String carrier_ = "";
        private long dbt_;
        private int devicetype_;
        private Geo geo_;
        private String hwv_ = "";
        private int h_;
        private int js_;
        private String language_ = "";
        private String make_ = "";
        private String model_ = "";
        private String os_ = "";
        private String osv_ = "";
        private int ppi_;
        private double pxratio_;
        private int w_;

        public static final class DeviceInfoBuilder extends GeneratedMessageLite.Builder<DeviceInfo2, DeviceInfoBuilder> implements MessageLiteOrBuilder {
            public DeviceInfoBuilder() {
                super(DeviceInfo2.getDefaultInstance());
            }
        }

        static {
            DeviceInfo2 deviceInfo = new DeviceInfo2();
            DEFAULT_INSTANCE = deviceInfo;
            GeneratedMessageLite.registerDefaultInstance(DeviceInfo2.class, deviceInfo);
        }

        public static DeviceInfo2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void setLanguage(DeviceInfo2 builder, String value) {
            builder.getClass();
            value.getClass();
            builder.bitField0_ |= 1;
            builder.language_ = value;
        }

        public static void setOsv(DeviceInfo2 builder, String value) {
            builder.getClass();
            value.getClass();
            builder.bitField0_ |= 2;
            builder.osv_ = value;
        }

        public static void setMake(DeviceInfo2 builder, String value) {
            builder.getClass();
            value.getClass();
            builder.bitField0_ |= 4;
            builder.make_ = value;
        }

        public static void setModel(DeviceInfo2 builder, String value) {
            builder.getClass();
            value.getClass();
            builder.bitField0_ |= 8;
            builder.model_ = value;
        }

        public static void setHwv(DeviceInfo2 builder, String value) {
            builder.getClass();
            value.getClass();
            builder.bitField0_ |= 16;
            builder.hwv_ = value;
        }

        public static void setCarrier(DeviceInfo2 builder, String value) {
            builder.getClass();
            value.getClass();
            builder.bitField0_ |= 32;
            builder.carrier_ = value;
        }

        public static void setDevicetype(DeviceInfo2 builder, int value) {
            builder.bitField0_ |= 64;
            builder.devicetype_ = value;
        }

        public static void setJs(DeviceInfo2 builder) {
            builder.bitField0_ |= 128;
            builder.js_ = 1;
        }

        public static void setGeo(DeviceInfo2 builder, Geo value) {
            builder.getClass();
            value.getClass();
            builder.geo_ = value;
            builder.bitField0_ |= 256;
        }

        public static void setW(DeviceInfo2 builder, int value) {
            builder.bitField0_ |= 512;
            builder.w_ = value;
        }

        public static void setH(DeviceInfo2 builder, int value) {
            builder.bitField0_ |= 1024;
            builder.h_ = value;
        }

        public static void setPpi(DeviceInfo2 builder, int value) {
            builder.bitField0_ |= 2048;
            builder.ppi_ = value;
        }

        public static void setPxratio(DeviceInfo2 builder, double value) {
            builder.bitField0_ |= 4096;
            builder.pxratio_ = value;
        }

        public static void setOs(DeviceInfo2 builder, String value) {
            builder.getClass();
            value.getClass();
            builder.bitField0_ |= 8192;
            builder.os_ = value;
        }

        public static void setDbt(DeviceInfo2 builder, long value) {
            builder.bitField0_ |= 16384;
            builder.dbt_ = value;
        }

        public static DeviceInfoBuilder newBuilder() {
            return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new DeviceInfo2();
                case NEW_BUILDER:
                    return new DeviceInfoBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objArray = new Object[16];
                    objArray[0] = "bitField0_";
                    objArray[1] = "language_";
                    objArray[2] = "osv_";
                    objArray[3] = "make_";
                    objArray[4] = "model_";
                    objArray[5] = "hwv_";
                    objArray[6] = "carrier_";
                    objArray[7] = "devicetype_";
                    objArray[8] = "js_";
                    objArray[9] = "geo_";
                    objArray[10] = "w_";
                    objArray[11] = "h_";
                    objArray[12] = "ppi_";
                    objArray[13] = "pxratio_";
                    objArray[14] = "os_";
                    objArray[15] = "dbt_";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000f\u0000\u0001\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005\u0007\u100b\u0006\b\u100b\u0007\t\u1009\b\n\u100b\t\u000b\u100b\n\f\u100b\u000b\r\u1000\f\u000e\u1208\r\u000f\u1003\u000e", objArray);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<DeviceInfo2> parser = PARSER;
                    Parser<DeviceInfo2> defaultInstanceBasedParser = parser;
                    if (parser == null) {
                        synchronized (DeviceInfo2.class) {
                            defaultInstanceBasedParser = PARSER;
                            if (defaultInstanceBasedParser == null) {
                                defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return defaultInstanceBasedParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Privacy extends GeneratedMessageLite<Privacy, Privacy.PrivacyBuilder> implements MessageLiteOrBuilder {
        public static final int CCPA_FIELD_NUMBER = 1;
        public static final int COPPA_FIELD_NUMBER = 3;
        private static final Privacy DEFAULT_INSTANCE;
        public static final int GDPR_FIELD_NUMBER = 2;
        private static volatile Parser<Privacy> PARSER = null;
        public static final int TCF_CONSENT_STRING_FIELD_NUMBER = 5;
        public static final int US_PRIVACY_FIELD_NUMBER = 4;
        private int bitField0_;
        private boolean ccpa_;
        private boolean coppa_;
        private boolean gdpr_;
        private String usPrivacy_ = "";
        private String tcfConsentString_ = "";

        public static final class PrivacyBuilder extends GeneratedMessageLite.Builder<Privacy, PrivacyBuilder> implements MessageLiteOrBuilder {
            public PrivacyBuilder() {
                super(Privacy.getDefaultInstance());
            }
        }

        static {
            Privacy privacy = new Privacy();
            DEFAULT_INSTANCE = privacy;
            GeneratedMessageLite.registerDefaultInstance(Privacy.class, privacy);
        }

        public static Privacy getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void setCcpa(Privacy builder, boolean value) {
            builder.bitField0_ |= 1;
            builder.ccpa_ = value;
        }

        public static void setGdpr(Privacy builder, boolean value) {
            builder.bitField0_ |= 2;
            builder.gdpr_ = value;
        }

        public static void setCoppa(Privacy builder, boolean value) {
            builder.bitField0_ |= 4;
            builder.coppa_ = value;
        }

        public static void setUsPrivacy(Privacy builder, String value) {
            builder.getClass();
            value.getClass();
            builder.bitField0_ |= 8;
            builder.usPrivacy_ = value;
        }

        public static void setTcfConsentString(Privacy builder, String value) {
            builder.getClass();
            builder.bitField0_ |= 16;
            builder.tcfConsentString_ = value;
        }

        public static PrivacyBuilder newBuilder() {
            return (PrivacyBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Privacy();
                case NEW_BUILDER:
                    return new PrivacyBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objArray = new Object[6];
                    objArray[0] = "bitField0_";
                    objArray[1] = "ccpa_";
                    objArray[2] = "gdpr_";
                    objArray[3] = "coppa_";
                    objArray[4] = "usPrivacy_";
                    objArray[5] = "tcfConsentString_";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1007\u0001\u0003\u1007\u0002\u0004\u1208\u0003\u0005\u1208\u0004", objArray);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Privacy> parser = PARSER;
                    Parser<Privacy> defaultInstanceBasedParser = parser;
                    if (parser == null) {
                        synchronized (Privacy.class) {
                            defaultInstanceBasedParser = PARSER;
                            if (defaultInstanceBasedParser == null) {
                                defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return defaultInstanceBasedParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Geo extends GeneratedMessageLite<Geo, Geo.GeoBuilder> implements MessageLiteOrBuilder {
        private static final Geo DEFAULT_INSTANCE;
        private static volatile Parser<Geo> PARSER = null;
        public static final int UTCOFFSET_FIELD_NUMBER = 1;
        private int bitField0_;
        private int utcoffset_;

        public static final class GeoBuilder extends GeneratedMessageLite.Builder<Geo, GeoBuilder> implements MessageLiteOrBuilder {
            public GeoBuilder() {
                super(Geo.getDefaultInstance());
            }
        }

        static {
            Geo geo = new Geo();
            DEFAULT_INSTANCE = geo;
            GeneratedMessageLite.registerDefaultInstance(Geo.class, geo);
        }

        public static Geo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void setUtcoffset(Geo builder, int value) {
            builder.bitField0_ |= 1;
            builder.utcoffset_ = value;
        }

        public static GeoBuilder newBuilder() {
            return (GeoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Geo();
                case NEW_BUILDER:
                    return new GeoBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1004\u0000", new Object[]{"bitField0_", "utcoffset_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Geo> parser = PARSER;
                    Parser<Geo> parser2 = parser;
                    if (parser == null) {
                        synchronized (Geo.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class ClientDeviceInfoBuilder extends GeneratedMessageLite.Builder<ClientDeviceInfo, ClientDeviceInfoBuilder> implements MessageLiteOrBuilder {
        public ClientDeviceInfoBuilder() {
            super(ClientDeviceInfo.getDefaultInstance());
        }
    }

    static {
        ClientDeviceInfo clientDeviceInfo = new ClientDeviceInfo();
        DEFAULT_INSTANCE = clientDeviceInfo;
        GeneratedMessageLite.registerDefaultInstance(ClientDeviceInfo.class, clientDeviceInfo);
    }

    public static ClientDeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPrivacy(ClientDeviceInfo builder, Privacy value) {
        builder.getClass();
        value.getClass();
        builder.privacy_ = value;
    }

    public static void setDevice(ClientDeviceInfo builder, DeviceInfo2 value) {
        builder.getClass();
        value.getClass();
        builder.device_ = value;
    }

    public static ClientDeviceInfoBuilder newBuilder() {
        return (ClientDeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientDeviceInfo();
            case NEW_BUILDER:
                return new ClientDeviceInfoBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArray = new Object[4];
                objArray[0] = "bitField0_";
                objArray[1] = "idfv_";
                objArray[2] = "privacy_";
                objArray[3] = "device_";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1208\u0000\u0002\t\u0003\t", objArray);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ClientDeviceInfo> parser = PARSER;
                Parser<ClientDeviceInfo> defaultInstanceBasedParser = parser;
                if (parser == null) {
                    synchronized (ClientDeviceInfo.class) {
                        defaultInstanceBasedParser = PARSER;
                        if (defaultInstanceBasedParser == null) {
                            defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return defaultInstanceBasedParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
