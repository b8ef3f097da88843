package mobi.obreto.gsp.chat.proto;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContactProtos {
    private static final Descriptors.Descriptor internal_static_Contact_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_Contact_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ContactResponse_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_ContactResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ContactUploadRequest_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_ContactUploadRequest_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n\u000fcontacts.protoc\"N\n\u0014ContactUploadRequest\u0012\r\n\u0005token\u0018\u0001 \u0002(\t\u0012\u000b\n\u0003uid\u0018\u0002 \u0002(\u0003\u0012\u001a\n\bcontacts\u0018\u0003 \u0003(\u000b2\b.Contact\"4\n\u0007Contact\u0012\f\n\u0004area\u0018\u0001 \u0002(\t\u0012\r\n\u0005phone\u0018\u0002 \u0002(\t\u0012\f\n\u0004name\u0018\u0003 \u0002(\t\";\n\u000fContactResponse\u0012\f\n\u0004code\u0018\u0001 \u0002(\u0005\u0012\u001a\n\bcontacts\u0018\u0002 \u0003(\u000b2\b.ContactB.\n\u001dmobi.gossiping.gsp.chat.protoB\rContactProtos"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ContactProtos.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);
        internal_static_ContactUploadRequest_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_ContactUploadRequest_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(internal_static_ContactUploadRequest_descriptor,
                                                        new String[]{"Token", "Uid", "Contacts"});
        internal_static_Contact_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_Contact_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(internal_static_Contact_descriptor,
                                                        new String[]{"Area", "Phone", "Name"});
        internal_static_ContactResponse_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_ContactResponse_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(internal_static_ContactResponse_descriptor,
                                                        new String[]{"Code", "Contacts"});
    }

    private ContactProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface ContactOrBuilder extends MessageOrBuilder {

        boolean hasArea();

        String getArea();

        ByteString getAreaBytes();

        boolean hasPhone();

        String getPhone();

        ByteString getPhoneBytes();

        boolean hasName();

        String getName();

        ByteString getNameBytes();
    }

    public interface ContactResponseOrBuilder extends MessageOrBuilder {

        boolean hasCode();

        int getCode();

        List<Contact> getContactsList();

        Contact getContacts(int i);

        int getContactsCount();

        List<? extends ContactOrBuilder> getContactsOrBuilderList();

        ContactOrBuilder getContactsOrBuilder(
                int i
                                                 );
    }

    public interface ContactUploadRequestOrBuilder extends MessageOrBuilder {

        boolean hasToken();

        String getToken();

        ByteString getTokenBytes();

        boolean hasUid();

        long getUid();

        List<Contact> getContactsList();

        Contact getContacts(int i);

        int getContactsCount();

        List<? extends ContactOrBuilder> getContactsOrBuilderList();

        ContactOrBuilder getContactsOrBuilder(
                int i
                                                 );
    }

    public static final class ContactUploadRequest extends GeneratedMessage
            implements ContactUploadRequestOrBuilder {
        public static final int TOKEN_FIELD_NUMBER = 1;
        public static final int UID_FIELD_NUMBER = 2;
        public static final int CONTACTS_FIELD_NUMBER = 3;
        public static Parser<ContactUploadRequest> PARSER = new AbstractParser<ContactUploadRequest>() {
            public ContactUploadRequest parsePartialFrom(CodedInputStream input,
                                                         ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ContactUploadRequest(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private static final ContactUploadRequest defaultInstance = new ContactUploadRequest(true);

        static {
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private Object token_;
        private long uid_;
        private List<Contact> contacts_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private ContactUploadRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        private ContactUploadRequest(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ContactUploadRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ContactProtos.internal_static_ContactUploadRequest_descriptor;
        }

        public static ContactUploadRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ContactUploadRequest parseFrom(ByteString data,
                                                     ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ContactUploadRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ContactUploadRequest parseFrom(byte[] data,
                                                     ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ContactUploadRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ContactUploadRequest parseFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ContactUploadRequest parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ContactUploadRequest parseDelimitedFrom(InputStream input,
                                                              ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ContactUploadRequest parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ContactUploadRequest parseFrom(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ContactUploadRequest.Builder newBuilder() {
            return ContactUploadRequest.Builder.create();
        }

        public static ContactUploadRequest.Builder newBuilder(ContactUploadRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ContactUploadRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public ContactUploadRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected ContactUploadRequest.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new ContactUploadRequest.Builder(parent);
        }

        public ContactUploadRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private ContactUploadRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                        case 10:
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            token_ = bs;
                            continue;
                        case 16:
                            bitField0_ |= 0x00000002;
                            uid_ = input.readInt64();
                            continue;
                        case 26:
                            if ((mutable_bitField0_ & 0x00000004) != 4) {
                                contacts_ = new ArrayList<Contact>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            contacts_.add(input.readMessage(Contact.PARSER, extensionRegistry));
                            continue;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x00000004) == 4) {
                    contacts_ = Collections.unmodifiableList(contacts_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ContactProtos.internal_static_ContactUploadRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    ContactProtos.ContactUploadRequest.class, ContactProtos.ContactUploadRequest.Builder.class);
        }

        public Parser<ContactUploadRequest> getParserForType() {
            return PARSER;
        }

        public boolean hasToken() {
            return (bitField0_ & 0x00000001) == 1;
        }

        public String getToken() {
            Object ref = token_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                token_ = s;
            }
            return s;
        }

        public ByteString getTokenBytes() {
            Object ref = token_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                token_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000002) == 2;
        }

        public long getUid() {
            return uid_;
        }

        public List<Contact> getContactsList() {
            return contacts_;
        }

        public List<? extends ContactOrBuilder> getContactsOrBuilderList() {
            return contacts_;
        }

        public int getContactsCount() {
            return contacts_.size();
        }

        public Contact getContacts(int index) {
            return contacts_.get(index);
        }

        public ContactOrBuilder getContactsOrBuilder(int index) {
            return contacts_.get(index);
        }

        private void initFields() {
            token_ = "";
            uid_ = 0L;
            contacts_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasToken()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getContactsCount(); i++) {
                if (!getContacts(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 0x00000001) == 1) {
                output.writeBytes(1, getTokenBytes());
            }
            if ((bitField0_ & 0x00000002) == 2) {
                output.writeInt64(2, uid_);
            }
            for (int i = 0; i < contacts_.size(); i++) {
                output.writeMessage(3, contacts_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 0x00000001) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getTokenBytes());
            }
            if ((bitField0_ & 0x00000002) == 2) {
                size += CodedOutputStream.computeInt64Size(2, uid_);
            }
            for (int i = 0; i < contacts_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, contacts_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class Builder extends GeneratedMessage.Builder<ContactUploadRequest.Builder>
                implements ContactProtos.ContactUploadRequestOrBuilder {
            private int bitField0_;
            private Object token_ = "";
            private long uid_;
            private List<Contact> contacts_ = Collections.emptyList();
            private RepeatedFieldBuilder<Contact, Contact.Builder, ContactOrBuilder> contactsBuilder_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static ContactUploadRequest.Builder create() {
                return new ContactUploadRequest.Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ContactProtos.internal_static_ContactUploadRequest_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ContactProtos.internal_static_ContactUploadRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        ContactProtos.ContactUploadRequest.class,
                        ContactProtos.ContactUploadRequest.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (ContactUploadRequest.alwaysUseFieldBuilders) {
                    getContactsFieldBuilder();
                }
            }

            public ContactUploadRequest.Builder clear() {
                super.clear();
                token_ = "";
                bitField0_ &= ~0x00000001;
                uid_ = 0L;
                bitField0_ &= ~0x00000002;
                if (contactsBuilder_ == null) {
                    contacts_ = Collections.emptyList();
                    bitField0_ &= ~0x00000004;
                } else {
                    contactsBuilder_.clear();
                }
                return this;
            }

            public ContactUploadRequest.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ContactProtos.internal_static_ContactUploadRequest_descriptor;
            }

            public ContactUploadRequest getDefaultInstanceForType() {
                return ContactUploadRequest.getDefaultInstance();
            }

            public ContactUploadRequest build() {
                ContactUploadRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ContactUploadRequest buildPartial() {
                ContactUploadRequest result = new ContactUploadRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) == 1) {
                    to_bitField0_ |= 0x00000001;
                }
                result.token_ = token_;
                if ((from_bitField0_ & 0x00000002) == 2) {
                    to_bitField0_ |= 0x00000002;
                }
                result.uid_ = uid_;
                if (contactsBuilder_ == null) {
                    if ((bitField0_ & 0x00000004) == 4) {
                        contacts_ = Collections.unmodifiableList(contacts_);
                        bitField0_ &= ~0x00000004;
                    }
                    result.contacts_ = contacts_;
                } else {
                    result.contacts_ = contactsBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public ContactUploadRequest.Builder mergeFrom(Message other) {
                if ((other instanceof ContactUploadRequest)) {
                    return mergeFrom((ContactUploadRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public ContactUploadRequest.Builder mergeFrom(ContactUploadRequest other) {
                if (other == ContactUploadRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasToken()) {
                    bitField0_ |= 0x00000001;
                    token_ = other.token_;
                    onChanged();
                }
                if (other.hasUid()) {
                    setUid(other.getUid());
                }
                if (contactsBuilder_ == null) {
                    if (!other.contacts_.isEmpty()) {
                        if (contacts_.isEmpty()) {
                            contacts_ = other.contacts_;
                            bitField0_ &= ~0x00000004;
                        } else {
                            ensureContactsIsMutable();
                            contacts_.addAll(other.contacts_);
                        }
                        onChanged();
                    }
                } else if (!other.contacts_.isEmpty()) {
                    if (contactsBuilder_.isEmpty()) {
                        contactsBuilder_.dispose();
                        contactsBuilder_ = null;
                        contacts_ = other.contacts_;
                        bitField0_ &= ~0x00000004;
                        contactsBuilder_ =
                                ContactUploadRequest.alwaysUseFieldBuilders ? getContactsFieldBuilder() : null;
                    } else {
                        contactsBuilder_.addAllMessages(other.contacts_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasToken()) {
                    return false;
                }
                if (!hasUid()) {
                    return false;
                }
                for (int i = 0; i < getContactsCount(); i++) {
                    if (!getContacts(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public ContactUploadRequest.Builder mergeFrom(CodedInputStream input,
                                                          ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ContactUploadRequest parsedMessage = null;
                try {
                    parsedMessage = ContactUploadRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ContactUploadRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasToken() {
                return (bitField0_ & 0x00000001) == 1;
            }

            public String getToken() {
                Object ref = token_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        token_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getTokenBytes() {
                Object ref = token_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    token_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public ContactUploadRequest.Builder setToken(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                token_ = value;
                onChanged();
                return this;
            }

            public ContactUploadRequest.Builder clearToken() {
                bitField0_ &= ~0x00000001;
                token_ = getDefaultInstance().getToken();
                onChanged();
                return this;
            }

            public ContactUploadRequest.Builder setTokenBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                token_ = value;
                onChanged();
                return this;
            }

            public boolean hasUid() {
                return (bitField0_ & 0x00000002) == 2;
            }

            public long getUid() {
                return uid_;
            }

            public ContactUploadRequest.Builder setUid(long value) {
                bitField0_ |= 0x00000002;
                uid_ = value;
                onChanged();
                return this;
            }

            public ContactUploadRequest.Builder clearUid() {
                bitField0_ &= ~0x00000002;
                uid_ = 0L;
                onChanged();
                return this;
            }

            private void ensureContactsIsMutable() {
                if ((bitField0_ & 0x00000004) != 4) {
                    contacts_ = new ArrayList<Contact>(contacts_);
                    bitField0_ |= 0x00000004;
                }
            }

            public List<Contact> getContactsList() {
                if (contactsBuilder_ == null) {
                    return Collections.unmodifiableList(contacts_);
                }
                return contactsBuilder_.getMessageList();
            }

            public int getContactsCount() {
                if (contactsBuilder_ == null) {
                    return contacts_.size();
                }
                return contactsBuilder_.getCount();
            }

            public Contact getContacts(int index) {
                if (contactsBuilder_ == null) {
                    return contacts_.get(index);
                }
                return contactsBuilder_.getMessage(index);
            }

            public ContactUploadRequest.Builder setContacts(int index, Contact value) {
                if (contactsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureContactsIsMutable();
                    contacts_.set(index, value);
                    onChanged();
                } else {
                    contactsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public ContactUploadRequest.Builder setContacts(int index, Contact.Builder builderForValue) {
                if (contactsBuilder_ == null) {
                    ensureContactsIsMutable();
                    contacts_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    contactsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public ContactUploadRequest.Builder addContacts(Contact value) {
                if (contactsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureContactsIsMutable();
                    contacts_.add(value);
                    onChanged();
                } else {
                    contactsBuilder_.addMessage(value);
                }
                return this;
            }

            public ContactUploadRequest.Builder addContacts(int index, Contact value) {
                if (contactsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureContactsIsMutable();
                    contacts_.add(index, value);
                    onChanged();
                } else {
                    contactsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public ContactUploadRequest.Builder addContacts(Contact.Builder builderForValue) {
                if (contactsBuilder_ == null) {
                    ensureContactsIsMutable();
                    contacts_.add(builderForValue.build());
                    onChanged();
                } else {
                    contactsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public ContactUploadRequest.Builder addContacts(int index, Contact.Builder builderForValue) {
                if (contactsBuilder_ == null) {
                    ensureContactsIsMutable();
                    contacts_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    contactsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public ContactUploadRequest.Builder addAllContacts(Iterable<? extends Contact> values) {
                if (contactsBuilder_ == null) {
                    ensureContactsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, contacts_);
                    onChanged();
                } else {
                    contactsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public ContactUploadRequest.Builder clearContacts() {
                if (contactsBuilder_ == null) {
                    contacts_ = Collections.emptyList();
                    bitField0_ &= ~0x00000004;
                    onChanged();
                } else {
                    contactsBuilder_.clear();
                }
                return this;
            }

            public ContactUploadRequest.Builder removeContacts(int index) {
                if (contactsBuilder_ == null) {
                    ensureContactsIsMutable();
                    contacts_.remove(index);
                    onChanged();
                } else {
                    contactsBuilder_.remove(index);
                }
                return this;
            }

            public Contact.Builder getContactsBuilder(int index) {
                return (Contact.Builder) getContactsFieldBuilder().getBuilder(index);
            }

            public ContactOrBuilder getContactsOrBuilder(int index) {
                if (contactsBuilder_ == null) {
                    return contacts_.get(index);
                }
                return contactsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends ContactOrBuilder> getContactsOrBuilderList() {
                if (contactsBuilder_ != null) {
                    return contactsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(contacts_);
            }

            public Contact.Builder addContactsBuilder() {
                return (Contact.Builder) getContactsFieldBuilder().addBuilder(Contact.getDefaultInstance());
            }

            public Contact.Builder addContactsBuilder(int index) {
                return (Contact.Builder) getContactsFieldBuilder().addBuilder(index,
                                                                              Contact.getDefaultInstance());
            }

            public List<Contact.Builder> getContactsBuilderList() {
                return getContactsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Contact, Contact.Builder, ContactOrBuilder> getContactsFieldBuilder() {
                if (contactsBuilder_ == null) {
                    contactsBuilder_ = new RepeatedFieldBuilder<>(contacts_, (bitField0_ & 0x00000004) == 4,
                                                                getParentForChildren(), isClean());
                    contacts_ = null;
                }
                return contactsBuilder_;
            }
        }
    }

    public static final class ContactResponse extends GeneratedMessage
            implements ContactResponseOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int CONTACTS_FIELD_NUMBER = 2;
        public static Parser<ContactResponse> PARSER = new AbstractParser<ContactResponse>() {
            public ContactResponse parsePartialFrom(CodedInputStream input,
                                                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ContactResponse(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private static final ContactResponse defaultInstance = new ContactResponse(true);

        static {
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private int code_;
        private List<Contact> contacts_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private ContactResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        private ContactResponse(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ContactResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ContactProtos.internal_static_ContactResponse_descriptor;
        }

        public static ContactResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ContactResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ContactResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ContactResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ContactResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ContactResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ContactResponse parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ContactResponse parseDelimitedFrom(InputStream input,
                                                         ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ContactResponse parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ContactResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ContactResponse.Builder newBuilder() {
            return ContactResponse.Builder.create();
        }

        public static ContactResponse.Builder newBuilder(ContactResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ContactResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public ContactResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected ContactResponse.Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent
                                                           ) {
            return new ContactResponse.Builder(parent);
        }

        public ContactResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private ContactResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                        case 8:
                            bitField0_ |= 0x00000001;
                            code_ = input.readInt32();
                            continue;
                        case 18:
                            if ((mutable_bitField0_ & 0x00000002) != 2) {
                                contacts_ = new ArrayList<Contact>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            contacts_.add(input.readMessage(Contact.PARSER, extensionRegistry));
                    }

                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x00000002) == 2) {
                    contacts_ = Collections.unmodifiableList(contacts_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ContactProtos.internal_static_ContactResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    ContactProtos.ContactResponse.class, ContactProtos.ContactResponse.Builder.class);
        }

        public Parser<ContactResponse> getParserForType() {
            return PARSER;
        }

        public boolean hasCode() {
            return (bitField0_ & 0x00000001) == 1;
        }

        public int getCode() {
            return code_;
        }

        public List<Contact> getContactsList() {
            return contacts_;
        }

        public List<? extends ContactOrBuilder> getContactsOrBuilderList() {
            return contacts_;
        }

        public int getContactsCount() {
            return contacts_.size();
        }

        public Contact getContacts(int index) {
            return contacts_.get(index);
        }

        public ContactOrBuilder getContactsOrBuilder(int index) {
            return contacts_.get(index);
        }

        private void initFields() {
            code_ = 0;
            contacts_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasCode()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getContactsCount(); i++) {
                if (!getContacts(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 0x00000001) == 1) {
                output.writeInt32(1, code_);
            }
            for (int i = 0; i < contacts_.size(); i++) {
                output.writeMessage(2, contacts_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 0x00000001) == 1) {
                size += CodedOutputStream.computeInt32Size(1, code_);
            }
            for (int i = 0; i < contacts_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, contacts_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class Builder extends GeneratedMessage.Builder<ContactResponse.Builder>
                implements ContactProtos.ContactResponseOrBuilder {
            private int bitField0_;
            private int code_;
            private List<Contact> contacts_ = Collections.emptyList();
            private RepeatedFieldBuilder<Contact, Contact.Builder, ContactOrBuilder> contactsBuilder_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static ContactResponse.Builder create() {
                return new ContactResponse.Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ContactProtos.internal_static_ContactResponse_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ContactProtos.internal_static_ContactResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        ContactProtos.ContactResponse.class, ContactProtos.ContactResponse.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (ContactResponse.alwaysUseFieldBuilders) {
                    getContactsFieldBuilder();
                }
            }

            public ContactResponse.Builder clear() {
                super.clear();
                code_ = 0;
                bitField0_ &= ~0x00000001;
                if (contactsBuilder_ == null) {
                    contacts_ = Collections.emptyList();
                    bitField0_ &= ~0x00000002;
                } else {
                    contactsBuilder_.clear();
                }
                return this;
            }

            public ContactResponse.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ContactProtos.internal_static_ContactResponse_descriptor;
            }

            public ContactResponse getDefaultInstanceForType() {
                return ContactResponse.getDefaultInstance();
            }

            public ContactResponse build() {
                ContactResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ContactResponse buildPartial() {
                ContactResponse result = new ContactResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) == 1) {
                    to_bitField0_ |= 0x00000001;
                }
                result.code_ = code_;
                if (contactsBuilder_ == null) {
                    if ((bitField0_ & 0x00000002) == 2) {
                        contacts_ = Collections.unmodifiableList(contacts_);
                        bitField0_ &= ~0x00000002;
                    }
                    result.contacts_ = contacts_;
                } else {
                    result.contacts_ = contactsBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public ContactResponse.Builder mergeFrom(Message other) {
                if ((other instanceof ContactResponse)) {
                    return mergeFrom((ContactResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public ContactResponse.Builder mergeFrom(ContactResponse other) {
                if (other == ContactResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (contactsBuilder_ == null) {
                    if (!other.contacts_.isEmpty()) {
                        if (contacts_.isEmpty()) {
                            contacts_ = other.contacts_;
                            bitField0_ &= ~0x00000002;
                        } else {
                            ensureContactsIsMutable();
                            contacts_.addAll(other.contacts_);
                        }
                        onChanged();
                    }
                } else if (!other.contacts_.isEmpty()) {
                    if (contactsBuilder_.isEmpty()) {
                        contactsBuilder_.dispose();
                        contactsBuilder_ = null;
                        contacts_ = other.contacts_;
                        bitField0_ &= ~0x00000002;
                        contactsBuilder_ =
                                ContactResponse.alwaysUseFieldBuilders ? getContactsFieldBuilder() : null;
                    } else {
                        contactsBuilder_.addAllMessages(other.contacts_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasCode()) {
                    return false;
                }
                for (int i = 0; i < getContactsCount(); i++) {
                    if (!getContacts(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public ContactResponse.Builder mergeFrom(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ContactResponse parsedMessage = null;
                try {
                    parsedMessage = ContactResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ContactResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasCode() {
                return (bitField0_ & 0x00000001) == 1;
            }

            public int getCode() {
                return code_;
            }

            public ContactResponse.Builder setCode(int value) {
                bitField0_ |= 0x00000001;
                code_ = value;
                onChanged();
                return this;
            }

            public ContactResponse.Builder clearCode() {
                bitField0_ &= ~0x00000001;
                code_ = 0;
                onChanged();
                return this;
            }

            private void ensureContactsIsMutable() {
                if ((bitField0_ & 0x00000002) != 2) {
                    contacts_ = new ArrayList<Contact>(contacts_);
                    bitField0_ |= 0x00000002;
                }
            }

            public List<Contact> getContactsList() {
                if (contactsBuilder_ == null) {
                    return Collections.unmodifiableList(contacts_);
                }
                return contactsBuilder_.getMessageList();
            }

            public int getContactsCount() {
                if (contactsBuilder_ == null) {
                    return contacts_.size();
                }
                return contactsBuilder_.getCount();
            }

            public Contact getContacts(int index) {
                if (contactsBuilder_ == null) {
                    return contacts_.get(index);
                }
                return contactsBuilder_.getMessage(index);
            }

            public ContactResponse.Builder setContacts(int index, Contact value) {
                if (contactsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureContactsIsMutable();
                    contacts_.set(index, value);
                    onChanged();
                } else {
                    contactsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public ContactResponse.Builder setContacts(int index, Contact.Builder builderForValue) {
                if (contactsBuilder_ == null) {
                    ensureContactsIsMutable();
                    contacts_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    contactsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public ContactResponse.Builder addContacts(Contact value) {
                if (contactsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureContactsIsMutable();
                    contacts_.add(value);
                    onChanged();
                } else {
                    contactsBuilder_.addMessage(value);
                }
                return this;
            }

            public ContactResponse.Builder addContacts(int index, Contact value) {
                if (contactsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureContactsIsMutable();
                    contacts_.add(index, value);
                    onChanged();
                } else {
                    contactsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public ContactResponse.Builder addContacts(Contact.Builder builderForValue) {
                if (contactsBuilder_ == null) {
                    ensureContactsIsMutable();
                    contacts_.add(builderForValue.build());
                    onChanged();
                } else {
                    contactsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public ContactResponse.Builder addContacts(int index, Contact.Builder builderForValue) {
                if (contactsBuilder_ == null) {
                    ensureContactsIsMutable();
                    contacts_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    contactsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public ContactResponse.Builder addAllContacts(Iterable<? extends Contact> values) {
                if (contactsBuilder_ == null) {
                    ensureContactsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, contacts_);
                    onChanged();
                } else {
                    contactsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public ContactResponse.Builder clearContacts() {
                if (contactsBuilder_ == null) {
                    contacts_ = Collections.emptyList();
                    bitField0_ &= ~0x00000002;
                    onChanged();
                } else {
                    contactsBuilder_.clear();
                }
                return this;
            }

            public ContactResponse.Builder removeContacts(int index) {
                if (contactsBuilder_ == null) {
                    ensureContactsIsMutable();
                    contacts_.remove(index);
                    onChanged();
                } else {
                    contactsBuilder_.remove(index);
                }
                return this;
            }

            public Contact.Builder getContactsBuilder(int index) {
                return (Contact.Builder) getContactsFieldBuilder().getBuilder(index);
            }

            public ContactOrBuilder getContactsOrBuilder(int index) {
                if (contactsBuilder_ == null) {
                    return contacts_.get(index);
                }
                return contactsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends ContactOrBuilder> getContactsOrBuilderList() {
                if (contactsBuilder_ != null) {
                    return contactsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(contacts_);
            }

            public Contact.Builder addContactsBuilder() {
                return (Contact.Builder) getContactsFieldBuilder().addBuilder(Contact.getDefaultInstance());
            }

            public Contact.Builder addContactsBuilder(int index) {
                return (Contact.Builder) getContactsFieldBuilder().addBuilder(index,
                                                                              Contact.getDefaultInstance());
            }

            public List<Contact.Builder> getContactsBuilderList() {
                return getContactsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Contact, Contact.Builder, ContactOrBuilder> getContactsFieldBuilder() {
                if (contactsBuilder_ == null) {
                    contactsBuilder_ = new RepeatedFieldBuilder<>(contacts_, (bitField0_ & 0x00000002) == 2,
                                                                getParentForChildren(), isClean());
                    contacts_ = null;
                }
                return contactsBuilder_;
            }
        }
    }

    public static final class Contact extends GeneratedMessage
            implements ContactOrBuilder {
        public static final int AREA_FIELD_NUMBER = 1;
        public static final int PHONE_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 3;
        public static Parser<Contact> PARSER = new AbstractParser<Contact>() {
            public Contact parsePartialFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Contact(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private static final Contact defaultInstance = new Contact(true);

        static {
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private Object area_;
        private Object phone_;
        private Object name_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private Contact(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        private Contact(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Contact getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ContactProtos.internal_static_Contact_descriptor;
        }

        public static Contact parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Contact parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Contact parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Contact parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Contact parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Contact parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Contact parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Contact parseDelimitedFrom(InputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Contact parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Contact parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Contact.Builder newBuilder() {
            return Contact.Builder.create();
        }

        public static Contact.Builder newBuilder(Contact prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Contact.Builder newBuilderForType() {
            return newBuilder();
        }

        public Contact.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Contact.Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent
                                                   ) {
            return new Contact.Builder(parent);
        }

        public Contact getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private Contact(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                        case 10:
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            area_ = bs;
                            continue;
                        case 18:
                            bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            phone_ = bs;
                            continue;
                        case 26:
                            bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            name_ = bs;
                    }

                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ContactProtos.internal_static_Contact_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    ContactProtos.Contact.class, ContactProtos.Contact.Builder.class);
        }

        public Parser<Contact> getParserForType() {
            return PARSER;
        }

        public boolean hasArea() {
            return (bitField0_ & 0x00000001) == 1;
        }

        public String getArea() {
            Object ref = area_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                area_ = s;
            }
            return s;
        }

        public ByteString getAreaBytes() {
            Object ref = area_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                area_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasPhone() {
            return (bitField0_ & 0x00000002) == 2;
        }

        public String getPhone() {
            Object ref = phone_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                phone_ = s;
            }
            return s;
        }

        public ByteString getPhoneBytes() {
            Object ref = phone_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                phone_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasName() {
            return (bitField0_ & 0x00000004) == 4;
        }

        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                name_ = s;
            }
            return s;
        }

        public ByteString getNameBytes() {
            Object ref = name_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        private void initFields() {
            area_ = "";
            phone_ = "";
            name_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasArea()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasPhone()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasName()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 0x00000001) == 1) {
                output.writeBytes(1, getAreaBytes());
            }
            if ((bitField0_ & 0x00000002) == 2) {
                output.writeBytes(2, getPhoneBytes());
            }
            if ((bitField0_ & 0x00000004) == 4) {
                output.writeBytes(3, getNameBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 0x00000001) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getAreaBytes());
            }
            if ((bitField0_ & 0x00000002) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getPhoneBytes());
            }
            if ((bitField0_ & 0x00000004) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getNameBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class Builder extends GeneratedMessage.Builder<Contact.Builder>
                implements ContactProtos.ContactOrBuilder {
            private int bitField0_;
            private Object area_ = "";
            private Object phone_ = "";
            private Object name_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Contact.Builder create() {
                return new Contact.Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ContactProtos.internal_static_Contact_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ContactProtos.internal_static_Contact_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        ContactProtos.Contact.class, ContactProtos.Contact.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (Contact.alwaysUseFieldBuilders) {
                }
            }

            public Contact.Builder clear() {
                super.clear();
                area_ = "";
                bitField0_ &= ~0x00000001;
                phone_ = "";
                bitField0_ &= ~0x00000002;
                name_ = "";
                bitField0_ &= ~0x00000004;
                return this;
            }

            public Contact.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ContactProtos.internal_static_Contact_descriptor;
            }

            public Contact getDefaultInstanceForType() {
                return Contact.getDefaultInstance();
            }

            public Contact build() {
                Contact result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Contact buildPartial() {
                Contact result = new Contact(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) == 1) {
                    to_bitField0_ |= 0x00000001;
                }
                result.area_ = area_;
                if ((from_bitField0_ & 0x00000002) == 2) {
                    to_bitField0_ |= 0x00000002;
                }
                result.phone_ = phone_;
                if ((from_bitField0_ & 0x00000004) == 4) {
                    to_bitField0_ |= 0x00000004;
                }
                result.name_ = name_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Contact.Builder mergeFrom(Message other) {
                if ((other instanceof Contact)) {
                    return mergeFrom((Contact) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Contact.Builder mergeFrom(Contact other) {
                if (other == Contact.getDefaultInstance()) {
                    return this;
                }
                if (other.hasArea()) {
                    bitField0_ |= 0x00000001;
                    area_ = other.area_;
                    onChanged();
                }
                if (other.hasPhone()) {
                    bitField0_ |= 0x00000002;
                    phone_ = other.phone_;
                    onChanged();
                }
                if (other.hasName()) {
                    bitField0_ |= 0x00000004;
                    name_ = other.name_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasArea()) {
                    return false;
                }
                if (!hasPhone()) {
                    return false;
                }
                return hasName();
            }

            public Contact.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Contact parsedMessage = null;
                try {
                    parsedMessage = Contact.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Contact) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasArea() {
                return (bitField0_ & 0x00000001) == 1;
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
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    area_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Contact.Builder setArea(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                area_ = value;
                onChanged();
                return this;
            }

            public Contact.Builder clearArea() {
                bitField0_ &= ~0x00000001;
                area_ = getDefaultInstance().getArea();
                onChanged();
                return this;
            }

            public Contact.Builder setAreaBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                area_ = value;
                onChanged();
                return this;
            }

            public boolean hasPhone() {
                return (bitField0_ & 0x00000002) == 2;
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
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    phone_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Contact.Builder setPhone(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                phone_ = value;
                onChanged();
                return this;
            }

            public Contact.Builder clearPhone() {
                bitField0_ &= ~0x00000002;
                phone_ = getDefaultInstance().getPhone();
                onChanged();
                return this;
            }

            public Contact.Builder setPhoneBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                phone_ = value;
                onChanged();
                return this;
            }

            public boolean hasName() {
                return (bitField0_ & 0x00000004) == 4;
            }

            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        name_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getNameBytes() {
                Object ref = name_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Contact.Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                name_ = value;
                onChanged();
                return this;
            }

            public Contact.Builder clearName() {
                bitField0_ &= ~0x00000004;
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Contact.Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                name_ = value;
                onChanged();
                return this;
            }
        }
    }
}
