package mobi.obreto.gsp.chat.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ApplyUidProtos
{
    private static final GeneratedMessage.FieldAccessorTable internal_static_UIDResult_fieldAccessorTable;

    private static Descriptors.FileDescriptor descriptor;

    private static final Descriptors.Descriptor internal_static_UIDResult_descriptor;

    static
    {
        final String[] descriptorData = {"\n\u0010apply_uid.protoc\"5\n\tUIDResult\u0012\f\n\u0004code",
                "\u0018\u0001 \u0002(\u0005\u0012\u000b\n\u0003uid\u0018\u0002 \u0001(\u0003\u0012\r\n\u0005token\u0018\u0003 \u0001(",
                "\tB\u0010B\u000eApplyUidProtos"};

        final Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {

            @Override
            public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root)
            {

                ApplyUidProtos.descriptor = root;

                return null;
            }
        };

        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]
        { }, assigner);

        internal_static_UIDResult_descriptor = ApplyUidProtos.getDescriptor().getMessageTypes().get(0);

        final String[] internal_static_UIDResult_fieldNames =
        { "Code", "Uid", "Token", };

        internal_static_UIDResult_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                ApplyUidProtos.internal_static_UIDResult_descriptor, internal_static_UIDResult_fieldNames);
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return ApplyUidProtos.descriptor;
    }

    private ApplyUidProtos()
    {
    }

    public static void
            registerAllExtensions(final ExtensionRegistry registry)
    {
    }

    public static final class UIDResult extends GeneratedMessage implements ApplyUidProtos.UIDResultOrBuilder
    {
        private int bitField0_;

        @Override
        public ApplyUidProtos.UIDResult getDefaultInstanceForType()
        {
            return ApplyUidProtos.UIDResult.defaultInstance;
        }

        public static final int CODE_FIELD_NUMBER = 1;
        private int code_;

        @Override
        public boolean hasCode()
        {
            return (bitField0_ & 0x00000001) == 0x00000001;
        }

        @Override
        public int getCode()
        {
            return code_;
        }

        public static final int UID_FIELD_NUMBER = 2;
        private long uid_;

        @Override
        public boolean hasUid()
        {
            return (bitField0_ & 0x00000002) == 0x00000002;
        }

        @Override
        public long getUid()
        {
            return uid_;
        }

        public static final int TOKEN_FIELD_NUMBER = 3;
        private Object token_;

        @Override
        public boolean hasToken()
        {
            return (bitField0_ & 0x00000004) == 0x00000004;
        }

        @Override
        public String getToken()
        {
            final Object ref = token_;

            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();

                if (bs.isValidUtf8())
                {
                    token_ = s;
                }

                return s;
            }
        }

        @Override
        public ByteString getTokenBytes()
        {
            final Object ref = token_;

            if (ref instanceof String)
            {
                final ByteString b = ByteString.copyFromUtf8((String) ref);

                token_ = b;

                return b;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        private void
                initFields()
        {
            code_ = 0;
            uid_ = 0L;
            token_ = "";
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized()
        {
            final byte isInitialized = memoizedIsInitialized;

            if (isInitialized == 1)
            {
                return true;
            }

            if (isInitialized == 0)
            {
                return false;
            }

            if (!hasCode())
            {
                memoizedIsInitialized = 0;

                return false;
            }

            memoizedIsInitialized = 1;

            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException
        {
            getSerializedSize();

            if ((bitField0_ & 0x00000001) == 0x00000001)
            {
                output.writeInt32(1, code_);
            }

            if ((bitField0_ & 0x00000002) == 0x00000002)
            {
                output.writeInt64(2, uid_);
            }

            if ((bitField0_ & 0x00000004) == 0x00000004)
            {
                output.writeBytes(3, getTokenBytes());
            }

            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize()
        {
            int size = memoizedSerializedSize;

            if (size != -1)
            {
                return size;
            }

            size = 0;

            if ((bitField0_ & 0x00000001) == 0x00000001)
            {
                size += CodedOutputStream.computeInt32Size(1, code_);
            }

            if ((bitField0_ & 0x00000002) == 0x00000002)
            {
                size += CodedOutputStream.computeInt64Size(2, uid_);
            }

            if ((bitField0_ & 0x00000004) == 0x00000004)
            {
                size += CodedOutputStream.computeBytesSize(3, getTokenBytes());
            }

            size += getUnknownFields().getSerializedSize();

            memoizedSerializedSize = size;

            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        protected Object writeReplace() throws ObjectStreamException
        {
            return super.writeReplace();
        }

        public static ApplyUidProtos.UIDResult parseFrom(final ByteString data) throws InvalidProtocolBufferException
        {
            return ApplyUidProtos.UIDResult.PARSER.parseFrom(data);
        }

        public static ApplyUidProtos.UIDResult parseFrom(final ByteString data,
                final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return ApplyUidProtos.UIDResult.PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApplyUidProtos.UIDResult parseFrom(final byte[] data) throws InvalidProtocolBufferException
        {
            return ApplyUidProtos.UIDResult.PARSER.parseFrom(data);
        }

        public static ApplyUidProtos.UIDResult parseFrom(final byte[] data,
                final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return ApplyUidProtos.UIDResult.PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApplyUidProtos.UIDResult parseFrom(final InputStream input) throws IOException
        {
            return ApplyUidProtos.UIDResult.PARSER.parseFrom(input);
        }

        public static ApplyUidProtos.UIDResult parseFrom(final InputStream input,
                final ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return ApplyUidProtos.UIDResult.PARSER.parseFrom(input, extensionRegistry);
        }

        public static ApplyUidProtos.UIDResult parseDelimitedFrom(final InputStream input) throws IOException
        {
            return ApplyUidProtos.UIDResult.PARSER.parseDelimitedFrom(input);
        }

        public static ApplyUidProtos.UIDResult parseDelimitedFrom(final InputStream input,
                final ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return ApplyUidProtos.UIDResult.PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ApplyUidProtos.UIDResult parseFrom(final CodedInputStream input) throws IOException
        {
            return ApplyUidProtos.UIDResult.PARSER.parseFrom(input);
        }

        public static ApplyUidProtos.UIDResult parseFrom(final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return ApplyUidProtos.UIDResult.PARSER.parseFrom(input, extensionRegistry);
        }

        public static ApplyUidProtos.UIDResult.Builder newBuilder()
        {
            return ApplyUidProtos.UIDResult.Builder.create();
        }

        @Override
        public ApplyUidProtos.UIDResult.Builder newBuilderForType()
        {
            return ApplyUidProtos.UIDResult.newBuilder();
        }

        public static ApplyUidProtos.UIDResult.Builder newBuilder(final ApplyUidProtos.UIDResult prototype)
        {
            return ApplyUidProtos.UIDResult.newBuilder().mergeFrom(prototype);
        }

        @Override
        public ApplyUidProtos.UIDResult.Builder toBuilder()
        {
            return ApplyUidProtos.UIDResult.newBuilder(this);
        }

        @Override
        protected ApplyUidProtos.UIDResult.Builder newBuilderForType(final BuilderParent parent)
        {
            final ApplyUidProtos.UIDResult.Builder builder = new ApplyUidProtos.UIDResult.Builder(parent);

            return builder;
        }

        public static final class Builder extends GeneratedMessage.Builder<ApplyUidProtos.UIDResult.Builder>
                implements ApplyUidProtos.UIDResultOrBuilder
        {
            public static final Descriptors.Descriptor getDescriptor()
            {
                return ApplyUidProtos.internal_static_UIDResult_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable()
            {
                return ApplyUidProtos.internal_static_UIDResult_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        ApplyUidProtos.UIDResult.class, ApplyUidProtos.UIDResult.Builder.class);
            }

            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(final BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void
                    maybeForceBuilderInitialization()
            {
                if (GeneratedMessage.alwaysUseFieldBuilders)
                {
                }
            }

            private static ApplyUidProtos.UIDResult.Builder create()
            {
                return new ApplyUidProtos.UIDResult.Builder();
            }

            @Override
            public ApplyUidProtos.UIDResult.Builder clear()
            {
                super.clear();

                code_ = 0;

                bitField0_ = bitField0_ & ~0x00000001;

                uid_ = 0L;

                bitField0_ = bitField0_ & ~0x00000002;

                token_ = "";

                bitField0_ = bitField0_ & ~0x00000004;

                return this;
            }

            @Override
            public ApplyUidProtos.UIDResult.Builder clone()
            {
                return ApplyUidProtos.UIDResult.Builder.create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType()
            {
                return ApplyUidProtos.internal_static_UIDResult_descriptor;
            }

            @Override
            public ApplyUidProtos.UIDResult getDefaultInstanceForType()
            {
                return ApplyUidProtos.UIDResult.getDefaultInstance();
            }

            @Override
            public ApplyUidProtos.UIDResult build()
            {
                final ApplyUidProtos.UIDResult result = buildPartial();

                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                }

                return result;
            }

            @Override
            public ApplyUidProtos.UIDResult buildPartial()
            {
                final ApplyUidProtos.UIDResult result = new ApplyUidProtos.UIDResult(this);

                int bitField0_ = this.bitField0_;

                int to_bitField0_ = 0;

                if ((bitField0_ & 0x00000001) == 0x00000001)
                {
                    to_bitField0_ |= 0x00000001;
                }

                result.code_ = code_;

                if ((bitField0_ & 0x00000002) == 0x00000002)
                {
                    to_bitField0_ |= 0x00000002;
                }

                result.uid_ = uid_;

                if ((bitField0_ & 0x00000004) == 0x00000004)
                {
                    to_bitField0_ |= 0x00000004;
                }

                result.token_ = token_;

                result.bitField0_ = to_bitField0_;

                onBuilt();

                return result;
            }

            @Override
            public ApplyUidProtos.UIDResult.Builder mergeFrom(final Message other)
            {
                if (other instanceof ApplyUidProtos.UIDResult)
                {
                    return mergeFrom((ApplyUidProtos.UIDResult) other);
                }
                else
                {
                    super.mergeFrom(other);

                    return this;
                }
            }

            public ApplyUidProtos.UIDResult.Builder mergeFrom(final ApplyUidProtos.UIDResult other)
            {
                if (other == ApplyUidProtos.UIDResult.getDefaultInstance())
                {
                    return this;
                }

                if (other.hasCode())
                {
                    setCode(other.getCode());
                }

                if (other.hasUid())
                {
                    setUid(other.getUid());
                }

                if (other.hasToken())
                {
                    bitField0_ |= 0x00000004;

                    token_ = other.token_;

                    onChanged();
                }

                mergeUnknownFields(other.getUnknownFields());

                return this;
            }

            @Override
            public final boolean isInitialized()
            {
                if (!hasCode())
                {
                    return false;
                }

                return true;
            }

            @Override
            public ApplyUidProtos.UIDResult.Builder mergeFrom(final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry) throws IOException
            {
                ApplyUidProtos.UIDResult parsedMessage = null;

                try
                {
                    parsedMessage = ApplyUidProtos.UIDResult.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (final InvalidProtocolBufferException e)
                {
                    parsedMessage = (ApplyUidProtos.UIDResult) e.getUnfinishedMessage();

                    throw e;
                }
                finally
                {
                    if (parsedMessage != null)
                    {
                        mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            private int bitField0_;

            private int code_;

            @Override
            public boolean hasCode()
            {
                return (bitField0_ & 0x00000001) == 0x00000001;
            }

            @Override
            public int getCode()
            {
                return code_;
            }

            public ApplyUidProtos.UIDResult.Builder setCode(final int value)
            {
                bitField0_ |= 0x00000001;

                code_ = value;

                onChanged();

                return this;
            }

            public ApplyUidProtos.UIDResult.Builder clearCode()
            {
                bitField0_ = bitField0_ & ~0x00000001;

                code_ = 0;

                onChanged();

                return this;
            }

            private long uid_;

            @Override
            public boolean hasUid()
            {
                return (bitField0_ & 0x00000002) == 0x00000002;
            }

            @Override
            public long getUid()
            {
                return uid_;
            }

            public ApplyUidProtos.UIDResult.Builder setUid(final long value)
            {
                bitField0_ |= 0x00000002;

                uid_ = value;

                onChanged();

                return this;
            }

            public ApplyUidProtos.UIDResult.Builder clearUid()
            {
                bitField0_ = bitField0_ & ~0x00000002;

                uid_ = 0L;

                onChanged();

                return this;
            }

            private Object token_ = "";

            @Override
            public boolean hasToken()
            {
                return (bitField0_ & 0x00000004) == 0x00000004;
            }

            @Override
            public String getToken()
            {
                final Object ref = token_;

                if (!(ref instanceof String))
                {
                    final ByteString bs = (ByteString) ref;
                    final String s = bs.toStringUtf8();

                    if (bs.isValidUtf8())
                    {
                        token_ = s;
                    }

                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getTokenBytes()
            {
                final Object ref = token_;

                if (ref instanceof String)
                {
                    final ByteString b = ByteString.copyFromUtf8((String) ref);

                    token_ = b;

                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            public ApplyUidProtos.UIDResult.Builder setToken(final String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }

                bitField0_ |= 0x00000004;

                token_ = value;

                onChanged();

                return this;
            }

            public ApplyUidProtos.UIDResult.Builder clearToken()
            {
                bitField0_ = bitField0_ & ~0x00000004;

                token_ = ApplyUidProtos.UIDResult.getDefaultInstance().getToken();

                onChanged();

                return this;
            }

            public ApplyUidProtos.UIDResult.Builder setTokenBytes(final ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }

                bitField0_ |= 0x00000004;

                token_ = value;

                onChanged();

                return this;
            }
        }

        static
        {
            defaultInstance = new ApplyUidProtos.UIDResult(true);

            ApplyUidProtos.UIDResult.defaultInstance.initFields();
        }

        private UIDResult(final GeneratedMessage.Builder<?> builder)
        {
            super(builder);

            unknownFields = builder.getUnknownFields();
        }

        private UIDResult(final boolean noInit)
        {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final ApplyUidProtos.UIDResult defaultInstance;

        public static ApplyUidProtos.UIDResult getDefaultInstance()
        {
            return ApplyUidProtos.UIDResult.defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields()
        {
            return unknownFields;
        }

        private UIDResult(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            initFields();

            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try
            {
                boolean done = false;

                while (!done)
                {
                    final int tag = input.readTag();

                    switch (tag)
                    {
                    case 0:
                    {
                        done = true;

                        break;
                    }
                    default:
                    {
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        {
                            done = true;
                        }

                        break;
                    }
                    case 8:
                    {
                        bitField0_ |= 0x00000001;

                        code_ = input.readInt32();

                        break;
                    }
                    case 16:
                    {
                        bitField0_ |= 0x00000002;

                        uid_ = input.readInt64();

                        break;
                    }
                    case 26:
                    {
                        final ByteString value = input.readBytes();

                        bitField0_ |= 0x00000004;

                        token_ = value;

                        break;
                    }
                    }
                }
            }
            catch (final InvalidProtocolBufferException e)
            {
                throw e.setUnfinishedMessage(this);
            }
            catch (final IOException e)
            {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally
            {
                this.unknownFields = unknownFields.build();

                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            return ApplyUidProtos.internal_static_UIDResult_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable()
        {
            return ApplyUidProtos.internal_static_UIDResult_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    ApplyUidProtos.UIDResult.class, ApplyUidProtos.UIDResult.Builder.class);
        }

        public static Parser<ApplyUidProtos.UIDResult> PARSER = new AbstractParser<ApplyUidProtos.UIDResult>()
        {
            @Override
            public ApplyUidProtos.UIDResult parsePartialFrom(final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
            {
                return new ApplyUidProtos.UIDResult(input, extensionRegistry);
            }
        };

        @Override
        public Parser<ApplyUidProtos.UIDResult> getParserForType()
        {
            return ApplyUidProtos.UIDResult.PARSER;
        }
    }

    public interface UIDResultOrBuilder extends MessageOrBuilder
    {
        boolean hasCode();

        int getCode();

        boolean hasUid();

        long getUid();

        boolean hasToken();

        String getToken();

        ByteString getTokenBytes();
    }

}
