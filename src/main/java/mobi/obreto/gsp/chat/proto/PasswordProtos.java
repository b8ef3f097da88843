/*
 * Defines one protocol-buffer message, PasswordRequest, with its wire parsing, serialization and a
 * mutable Builder. The message carries a 64-bit uid, an int type and five text fields: username,
 * area, phone, code and newPwd. isInitialized requires uid and type; it does not check the text
 * fields. The outer class's static block builds the file descriptor from embedded data, then
 * derives the message descriptor and the reflection accessor table that both message and builder
 * hand out. Data enters either through PARSER, whose private constructor reads tagged fields from
 * a stream, or through Builder setters and merges followed by buildPartial. Each field's presence
 * is one bit in bitField0_, and that bit drives the has-methods, size computation and writeTo.
 */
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

/**
 * Holds the file descriptor plus the single message type's descriptor and accessor table. It is
 * never instantiated, and its static fields are filled once, during class initialization.
 */
public final class PasswordProtos {

    private static final Descriptors.Descriptor internal_static_PasswordRequest_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_PasswordRequest_fieldAccessorTable;
    /**
     * Not final because it is assigned from inside the assigner callback below rather than by a
     * direct initializer.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // The file's serialized descriptor, split across concatenated literals. It is handed
        // unchanged to the protobuf runtime, and the field numbers and types it declares must
        // agree with the tag cases in the parsing constructor and the writes in writeTo.
        String[] descriptorData = {
          "\n\017password.protoc\"y\n\017PasswordRequest\022\013\n\003"
          + "uid\030\001 \002(\003\022\f\n\004type\030\002 \002(\005\022\020\n\010username\030\003 \001("
          + "\t\022\f\n\004area\030\004 \001(\t\022\r\n\005phone\030\005 \001(\t\022\f\n\004code\030\006"
          + " \001(\t\022\016\n\006newPwd\030\007 \001(\tB\020B\016PasswordProtos"
        };
        // The runtime calls this back with the built root descriptor, and storing it is what makes
        // getDescriptor return non-null.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                    descriptor = root;
                    return null;
                }
            };
        // Must run before the next line: until the callback has assigned descriptor,
        // getDescriptor() returns null and getMessageTypes() would throw. The empty array means
        // the file depends on no other descriptor files.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{ }, assigner);
        // Index 0 is the only message type read here, and every descriptor lookup in
        // PasswordRequest and its Builder returns this value.
        internal_static_PasswordRequest_descriptor = getDescriptor().getMessageTypes().get(0);
        // Each name is the camel-case stem the accessor table uses to find hasX/getX/setX methods
        // by reflection. The names are listed in field-number order, uid (1) through newPwd (7),
        // and reordering or renaming them would break reflective access through the descriptor.
        internal_static_PasswordRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_PasswordRequest_descriptor, new String[] { "Uid", "Type", "Username", "Area", "Phone", "Code", "NewPwd" });
    }

    private PasswordProtos() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Read-only view implemented by both PasswordRequest and its Builder, so callers can read from
     * either one. Each text field is exposed both as a decoded String and as its raw UTF-8
     * ByteString. Each has-method reports the presence bit, not a comparison with the default
     * value, so an explicitly set empty string or zero still counts as present.
     */
    public interface PasswordRequestOrBuilder extends MessageOrBuilder {

        boolean hasUid();

        long getUid();

        boolean hasType();

        int getType();

        boolean hasUsername();

        String getUsername();

        ByteString getUsernameBytes();

        boolean hasArea();

        String getArea();

        ByteString getAreaBytes();

        boolean hasPhone();

        String getPhone();

        ByteString getPhoneBytes();

        boolean hasCode();

        String getCode();

        ByteString getCodeBytes();

        boolean hasNewPwd();

        String getNewPwd();

        ByteString getNewPwdBytes();
    }

    /**
     * The message itself. Its fields are assigned only by the constructors and by
     * Builder.buildPartial, and no public setter exists. The only later changes are getters
     * swapping a text field between its String and ByteString forms, which leave the encoded bytes
     * unchanged.
     */
    public static final class PasswordRequest extends GeneratedMessage implements PasswordRequestOrBuilder {

        /**
         * On the wire each tag is the field number shifted left by three, ORed with the wire type.
         * For example, area (4) as a length-delimited value (type 2) gives 4 << 3 | 2 = 34, which
         * is the case used in the parsing switch.
         */
        public static final int AREA_FIELD_NUMBER = 4;
        public static final int CODE_FIELD_NUMBER = 6;
        public static final int NEWPWD_FIELD_NUMBER = 7;
        public static final int PHONE_FIELD_NUMBER = 5;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 1;
        public static final int USERNAME_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        /**
         * Built with the no-init constructor, so its fields stay unset until the static block
         * below runs initFields. It serves as getDefaultInstanceForType, as the source of the
         * Builder's clear values, and as the identity shortcut in Builder.mergeFrom.
         */
        private static final PasswordRequest defaultInstance = new PasswordRequest(true);

        static {
            // Without this step the text fields of the default instance would stay null, and
            // getArea and the other text getters would throw NullPointerException when casting and
            // decoding them.
            defaultInstance.initFields();
        }

        public static PasswordRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns a fresh builder whose presence bits are all clear and whose text fields start as
         * empty strings.
         */
        public static PasswordRequest.Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Copies only fields whose presence bit is set in the prototype, plus its unknown fields;
         * absent fields keep the builder defaults.
         */
        public static PasswordRequest.Builder newBuilder(PasswordRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, which lets several
         * messages share one stream.
         */
        public static PasswordRequest parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static PasswordRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Every parseFrom overload delegates to PARSER. AbstractParser checks isInitialized after
         * parsePartialFrom, so input lacking uid or type is rejected with
         * InvalidProtocolBufferException.
         */
        public static PasswordRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PasswordRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PasswordRequest parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PasswordRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PasswordRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PasswordRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PasswordRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PasswordRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Presence bits, one per field, with value 1 << (field number − 1): uid 1, type 2,
         * username 4, area 8, phone 16, code 32, newPwd 64. A message with only uid and phone set
         * has bitField0_ = 17.
         */
        private int bitField0_;
        /**
         * Each text field holds either a String or a ByteString. The getters convert lazily and
         * store the converted form back into the field.
         */
        private Object area_;
        private Object code_;
        private Object newPwd_;
        private Object phone_;
        private int type_;
        private long uid_;
        /**
         * Keeps fields this message does not recognize, so re-serializing a parsed message writes
         * them back out.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Tri-state cache: -1 not yet computed, 0 known missing a required field, 1 known
         * complete. Caching is valid because presence bits do not change after construction.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not computed; any other value is the cached byte size from getSerializedSize.
         */
        private int memoizedSerializedSize = -1;
        /**
         * parsePartialFrom builds through the parsing constructor and checks no required fields.
         * The check is added only by AbstractParser's parseFrom wrappers.
         */
        public static Parser<PasswordRequest> PARSER = new AbstractParser<PasswordRequest>() {
            public PasswordRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PasswordRequest(input, extensionRegistry);
            }
        };
        private Object username_;

        /**
         * Reads tag after tag until end of input, filling fields and presence bits. If a field
         * appears more than once, its last occurrence overwrites earlier values.
         */
        private PasswordRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Gives absent fields their defaults (0 and "") rather than null, so getters work for
            // fields the input omitted.
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 when input is exhausted, which the case 0 branch turns
                    // into loop exit.
                    int tag = input.readTag();
                    switch (tag) {
                    default:
                        // Any tag not listed below is stored in unknownFields. That includes a
                        // known field number sent with an unexpected wire type, because its tag
                        // value differs (uid as length-delimited would be 10, not 8).
                        // parseUnknownField returns false on an end-group tag, which also stops
                        // the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;

                    case 0:
                        done = true;
                        break;

                    // Tag 8 = field 1 (uid) with wire type 0, a varint.
                    case 8:
                        bitField0_ |= (1);
                        uid_ = input.readInt64();
                        break;

                    case 16:
                        bitField0_ |= 2;
                        type_ = input.readInt32();
                        break;

                    // Tag 26 = field 3 (username) with wire type 2, length-delimited. The raw
                    // bytes are stored undecoded, so invalid UTF-8 does not fail the parse;
                    // decoding waits until getUsername.
                    case 26:
                        ByteString bs = input.readBytes();
                        bitField0_ |= 4;
                        username_ = bs;
                        break;

                    // Tags 34, 42, 50 and 58 follow the same rule for area, phone, code and
                    // newPwd, storing raw bytes and setting bits 8, 16, 32 and 64.
                    case 34:
                        ByteString bs2 = input.readBytes();
                        bitField0_ |= 8;
                        area_ = bs2;
                        break;

                    case 42:
                        ByteString bs3 = input.readBytes();
                        bitField0_ |= 16;
                        phone_ = bs3;
                        break;

                    case 50:
                        ByteString bs4 = input.readBytes();
                        bitField0_ |= 32;
                        code_ = bs4;
                        break;

                    case 58:
                        ByteString bs5 = input.readBytes();
                        bitField0_ |= 64;
                        newPwd_ = bs5;
                        break;

                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so a caller such as
                // Builder.mergeFrom can keep the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rethrown as InvalidProtocolBufferException with the
                // partial message attached, so callers handle one exception type.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the final unknownFields field is
                // assigned on every path, including the partial message attached to an exception.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Takes only the unknown fields from the builder; buildPartial copies the field values and
         * presence bits right after this constructor returns.
         */
        private PasswordRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance. It leaves the value fields unset, so initFields must
         * follow before any getter is called.
         */
        private PasswordRequest(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PasswordProtos.internal_static_PasswordRequest_descriptor;
        }

        public PasswordRequest getDefaultInstanceForType() {
            return PasswordRequest.getDefaultInstance();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * ensureFieldAccessorsInitialized binds the reflective accessors on first use, using the
         * names listed in the outer static block.
         */
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PasswordProtos.internal_static_PasswordRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(PasswordRequest.class, PasswordRequest.Builder.class);
        }

        public Parser<PasswordRequest> getParserForType() {
            return PasswordRequest.PARSER;
        }

        /**
         * Sums the encoded size of each present field and the unknown fields, then caches the
         * total. For example, with uid = 1 and type = 0 both set, each costs one tag byte plus one
         * varint byte, giving 4 bytes before unknown fields. Absent fields add nothing.
         */
        public int getSerializedSize() {
            int n = memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            n = 0;
            if ((bitField0_ & 1) == 1) {
                n += CodedOutputStream.computeInt64Size(1, uid_);
            }
            if ((bitField0_ & 2) == 2) {
                n += CodedOutputStream.computeInt32Size(2, type_);
            }
            if ((bitField0_ & 4) == 4) {
                // Calls getUsernameBytes rather than reading username_, because the field may hold
                // a String that must be encoded first; the encoded form is cached for the write
                // that follows.
                n += CodedOutputStream.computeBytesSize(3, getUsernameBytes());
            }
            if ((bitField0_ & 8) == 8) {
                n += CodedOutputStream.computeBytesSize(4, getAreaBytes());
            }
            if ((bitField0_ & 16) == 16) {
                n += CodedOutputStream.computeBytesSize(5, getPhoneBytes());
            }
            if ((bitField0_ & 32) == 32) {
                n += CodedOutputStream.computeBytesSize(6, getCodeBytes());
            }
            if ((bitField0_ & 64) == 64) {
                n += CodedOutputStream.computeBytesSize(7, getNewPwdBytes());
            }
            // Unknown fields count toward the size, matching writeTo, which writes them after the
            // known fields.
            n += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = n;
            return n;
        }

        /**
         * Sets the values only; presence bits stay clear, so has-methods still report false for
         * these defaults.
         */
        private void initFields() {
            uid_ = 0L;
            type_ = 0;
            username_ = "";
            area_ = "";
            phone_ = "";
            code_ = "";
            newPwd_ = "";
        }

        /**
         * Only uid and type are required; the five text fields may all be absent. The result is
         * stored in memoizedIsInitialized, so later calls return without re-checking.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasUid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public PasswordRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        protected PasswordRequest.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new PasswordRequest.Builder(parent);
        }

        public PasswordRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes present fields in ascending field-number order, then the unknown fields. The
         * leading getSerializedSize call fills the size cache, and its return value is not needed
         * here.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                output.writeInt64(1, uid_);
            }
            if ((bitField0_ & 2) == 2) {
                output.writeInt32(2, type_);
            }
            if ((bitField0_ & 4) == 4) {
                output.writeBytes(3, getUsernameBytes());
            }
            if ((bitField0_ & 8) == 8) {
                output.writeBytes(4, getAreaBytes());
            }
            if ((bitField0_ & 16) == 16) {
                output.writeBytes(5, getPhoneBytes());
            }
            if ((bitField0_ & 32) == 32) {
                output.writeBytes(6, getCodeBytes());
            }
            if ((bitField0_ & 64) == 64) {
                output.writeBytes(7, getNewPwdBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public boolean hasArea() {
            return (bitField0_ & 8) == 8;
        }

        /**
         * If the field still holds bytes, decodes them as UTF-8. It replaces the stored bytes with
         * the String only when they are valid UTF-8; invalid bytes stay stored, so getAreaBytes
         * and writeTo still emit the original bytes rather than a re-encoded, altered form.
         */
        public String getArea() {
            Object ref = area_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String s = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    area_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a stored String once and caches the result. The field therefore holds whichever
         * form the last getter produced, while the encoded bytes stay the same.
         */
        public ByteString getAreaBytes() {
            Object ref = area_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                area_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasCode() {
            return (bitField0_ & 32) == 32;
        }

        /**
         * Same decode-and-cache rule as getArea: bytes become the cached String only when they are
         * valid UTF-8.
         */
        public String getCode() {
            Object ref = code_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String s = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    code_ = s;
                }
                return s;
            }
        }

        public ByteString getCodeBytes() {
            Object ref = code_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                code_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasNewPwd() {
            return (bitField0_ & 64) == 64;
        }

        /**
         * Invalid UTF-8 in newPwd_ is decoded afresh on every call, because the String form is not
         * cached in that case.
         */
        public String getNewPwd() {
            Object ref = newPwd_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String s = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    newPwd_ = s;
                }
                return s;
            }
        }

        public ByteString getNewPwdBytes() {
            Object ref = newPwd_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                newPwd_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasPhone() {
            return (bitField0_ & 16) == 16;
        }

        /**
         * Decodes phone_ lazily and keeps the bytes whenever they are not valid UTF-8, exactly as
         * getArea does.
         */
        public String getPhone() {
            Object ref = phone_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String s = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    phone_ = s;
                }
                return s;
            }
        }

        public ByteString getPhoneBytes() {
            Object ref = phone_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                phone_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Returns 0 when type is absent; only hasType tells an explicit 0 apart from an absent
         * value.
         */
        public int getType() {
            return type_;
        }

        public boolean hasType() {
            return (bitField0_ & 2) == 2;
        }

        /**
         * Returns 0L when uid is absent; check hasUid to distinguish the two.
         */
        public long getUid() {
            return uid_;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Same lazy decoding as the other text getters; an absent username yields "" from
         * initFields.
         */
        public String getUsername() {
            Object ref = username_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString byteString = (ByteString) ref;
                String s = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    username_ = s;
                }
                return s;
            }
        }

        public ByteString getUsernameBytes() {
            Object ref = username_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                username_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasUsername() {
            return (bitField0_ & 4) == 4;
        }

        /**
         * Mutable counterpart of PasswordRequest with the same field layout and presence bits.
         * Setters and merges change it in place, and each change calls onChanged so a parent
         * builder learns of it. buildPartial or build then produces a new message from its current
         * state.
         */
        public static final class Builder extends GeneratedMessage.Builder<PasswordRequest.Builder>
            implements PasswordRequestOrBuilder {

            /**
             * Uses the same bit values as the message's bitField0_, which lets buildPartial copy
             * the bits across unchanged.
             */
            private int bitField0_;
            /**
             * Text fields start as "" rather than null, so getters can be called before any
             * setter.
             */
            private Object area_ = "";
            private Object code_ = "";
            private Object newPwd_ = "";
            private Object phone_ = "";
            private int type_;
            private long uid_;
            private Object username_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return PasswordProtos.internal_static_PasswordRequest_descriptor;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static PasswordRequest.Builder create() {
                return new PasswordRequest.Builder();
            }

            /**
             * Resets every value to its default and clears all seven presence bits; super.clear
             * also drops accumulated unknown fields.
             */
            public PasswordRequest.Builder clear() {
                super.clear();
                uid_ = 0L;
                bitField0_ = (bitField0_ & ~1);
                type_ = 0;
                bitField0_ = (bitField0_ & ~2);
                username_ = "";
                bitField0_ = (bitField0_ & ~4);
                area_ = "";
                bitField0_ = (bitField0_ & ~8);
                phone_ = "";
                bitField0_ = (bitField0_ & ~16);
                code_ = "";
                bitField0_ = (bitField0_ & ~32);
                newPwd_ = "";
                bitField0_ = (bitField0_ & ~64);
                return this;
            }

            /**
             * Clears the presence bit and takes the value from the default instance, which is "".
             * onChanged notifies any parent builder.
             */
            public PasswordRequest.Builder clearArea() {
                bitField0_ = (bitField0_ & ~8);
                area_ = getDefaultInstance().getArea();
                onChanged();
                return this;
            }

            public PasswordRequest.Builder clearCode() {
                bitField0_ = (bitField0_ & ~32);
                code_ = getDefaultInstance().getCode();
                onChanged();
                return this;
            }

            public PasswordRequest.Builder clearNewPwd() {
                bitField0_ = (bitField0_ & ~64);
                newPwd_ = getDefaultInstance().getNewPwd();
                onChanged();
                return this;
            }

            public PasswordRequest.Builder clearPhone() {
                bitField0_ = (bitField0_ & ~16);
                phone_ = getDefaultInstance().getPhone();
                onChanged();
                return this;
            }

            /**
             * Clears the presence bit and sets type back to 0; clearUid below does the same for
             * uid.
             */
            public PasswordRequest.Builder clearType() {
                bitField0_ = (bitField0_ & ~2);
                type_ = 0;
                onChanged();
                return this;
            }

            public PasswordRequest.Builder clearUid() {
                bitField0_ = (bitField0_ & ~1);
                uid_ = 0L;
                onChanged();
                return this;
            }

            public PasswordRequest.Builder clearUsername() {
                bitField0_ = (bitField0_ & ~4);
                username_ = getDefaultInstance().getUsername();
                onChanged();
                return this;
            }

            /**
             * Goes through buildPartial, so a builder still missing uid or type can be cloned
             * without throwing.
             */
            public PasswordRequest.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public PasswordRequest getDefaultInstanceForType() {
                return PasswordRequest.getDefaultInstance();
            }

            /**
             * Throws when uid or type has not been set. Use buildPartial to get a message
             * regardless.
             */
            public PasswordRequest build() {
                PasswordRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each value reference and the whole bit word into a new message without
             * validation. Setters later replace this builder's references instead of mutating the
             * shared String or ByteString objects, so later builder changes do not reach the built
             * message.
             */
            public PasswordRequest buildPartial() {
                PasswordRequest result = new PasswordRequest(this);
                result.uid_ = uid_;
                result.type_ = type_;
                result.username_ = username_;
                result.area_ = area_;
                result.phone_ = phone_;
                result.code_ = code_;
                result.newPwd_ = newPwd_;
                result.bitField0_ = bitField0_;
                onBuilt();
                return result;
            }

            public boolean hasUid() {
                return (bitField0_ & 1) == 1;
            }

            public long getUid() {
                return uid_;
            }

            public boolean hasType() {
                return (bitField0_ & 2) == 2;
            }

            public int getType() {
                return type_;
            }

            public boolean hasUsername() {
                return (bitField0_ & 4) == 4;
            }

            /**
             * Decodes lazily and caches only valid UTF-8, matching the message getters, so bytes
             * from setUsernameBytes survive unchanged.
             */
            public String getUsername() {
                Object ref = username_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        username_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            /**
             * Encodes a stored String once and keeps the ByteString, so repeated calls return the
             * same object.
             */
            public ByteString getUsernameBytes() {
                Object ref = username_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    username_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public boolean hasArea() {
                return (bitField0_ & 8) == 8;
            }

            public String getArea() {
                Object ref = area_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        area_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getAreaBytes() {
                Object ref = area_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    area_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public boolean hasPhone() {
                return (bitField0_ & 16) == 16;
            }

            public String getPhone() {
                Object ref = phone_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        phone_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getPhoneBytes() {
                Object ref = phone_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    phone_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public boolean hasCode() {
                return (bitField0_ & 32) == 32;
            }

            public String getCode() {
                Object ref = code_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        code_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getCodeBytes() {
                Object ref = code_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    code_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public boolean hasNewPwd() {
                return (bitField0_ & 64) == 64;
            }

            public String getNewPwd() {
                Object ref = newPwd_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        newPwd_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getNewPwdBytes() {
                Object ref = newPwd_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    newPwd_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PasswordProtos.internal_static_PasswordRequest_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PasswordProtos.internal_static_PasswordRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(PasswordRequest.class, PasswordRequest.Builder.class);
            }

            /**
             * Checks the same required bits as the message but without memoization, because a
             * builder's state can change between calls.
             */
            public final boolean isInitialized() {
                if (!hasUid()) {
                    return false;
                }
                if (!hasType()) {
                    return false;
                }
                return true;
            }

            /**
             * Parses a full message from the stream, then merges it into this builder.
             */
            public PasswordRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PasswordRequest parsedMessage = null;
                try {
                    parsedMessage = (PasswordRequest) PasswordRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the partly read message attached by the parsing constructor before
                    // rethrowing.
                    parsedMessage = (PasswordRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // The finally block runs on success and on failure, so fields read before an
                    // error are merged into the builder before the exception propagates.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * A PasswordRequest goes to the typed merge below. Any other message type goes to the
             * superclass merge, which matches fields through descriptors.
             */
            public PasswordRequest.Builder mergeFrom(Message other) {
                if (other instanceof PasswordRequest) {
                    return mergeFrom((PasswordRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites each field that is present in other and leaves the others untouched, then
             * merges unknown fields.
             */
            public PasswordRequest.Builder mergeFrom(PasswordRequest other) {
                // Merging the default instance would change nothing, so the method returns at
                // once.
                if (other == PasswordRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasUid()) {
                    setUid(other.getUid());
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasUsername()) {
                    // Copies the raw stored object, whether String or ByteString, directly instead
                    // of calling setUsername, which avoids decoding or encoding.
                    bitField0_ |= 4;
                    username_ = other.username_;
                    onChanged();
                }
                if (other.hasArea()) {
                    bitField0_ |= 8;
                    area_ = other.area_;
                    onChanged();
                }
                if (other.hasPhone()) {
                    bitField0_ |= 16;
                    phone_ = other.phone_;
                    onChanged();
                }
                if (other.hasCode()) {
                    bitField0_ |= 32;
                    code_ = other.code_;
                    onChanged();
                }
                if (other.hasNewPwd()) {
                    bitField0_ |= 64;
                    newPwd_ = other.newPwd_;
                    onChanged();
                }
                // Unknown fields from other are combined with those already accumulated in this
                // builder.
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Rejects null. The String is stored as given, and UTF-8 encoding waits until
             * getAreaBytes or serialization.
             */
            public PasswordRequest.Builder setArea(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 8;
                area_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without checking UTF-8 validity; getArea decodes them later and
             * keeps the bytes if they are invalid.
             */
            public PasswordRequest.Builder setAreaBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 8;
                area_ = value;
                onChanged();
                return this;
            }

            /**
             * Like setArea, but for field 6, bit 32.
             */
            public PasswordRequest.Builder setCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 32;
                code_ = value;
                onChanged();
                return this;
            }

            public PasswordRequest.Builder setCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 32;
                code_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null and marks field 7 present. An empty string still sets the bit and is
             * serialized.
             */
            public PasswordRequest.Builder setNewPwd(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 64;
                newPwd_ = value;
                onChanged();
                return this;
            }

            public PasswordRequest.Builder setNewPwdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 64;
                newPwd_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores the String and sets bit 16; the null check throws before any state changes.
             */
            public PasswordRequest.Builder setPhone(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 16;
                phone_ = value;
                onChanged();
                return this;
            }

            public PasswordRequest.Builder setPhoneBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 16;
                phone_ = value;
                onChanged();
                return this;
            }

            /**
             * Any int, including 0, marks type present. For example, setType(0) makes hasType
             * true, and writeTo then emits two bytes for field 2.
             */
            public PasswordRequest.Builder setType(int value) {
                bitField0_ |= 2;
                type_ = value;
                onChanged();
                return this;
            }

            /**
             * Any long, including 0, marks uid present and satisfies that half of isInitialized.
             */
            public PasswordRequest.Builder setUid(long value) {
                bitField0_ |= 1;
                uid_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null, then stores the String and sets bit 4.
             */
            public PasswordRequest.Builder setUsername(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 4;
                username_ = value;
                onChanged();
                return this;
            }

            /**
             * Accepts any byte sequence for username; validity is not checked until getUsername
             * decodes it.
             */
            public PasswordRequest.Builder setUsernameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 4;
                username_ = value;
                onChanged();
                return this;
            }
        }
    }
}
