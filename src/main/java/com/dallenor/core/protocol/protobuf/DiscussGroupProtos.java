package com.dallenor.core.protocol.protobuf;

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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import mobi.obreto.gsp.chat.proto.MessageProtos;

public final class DiscussGroupProtos {
    private static final Descriptors.Descriptor internal_static_DiscussGroup_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_DiscussGroup_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_DiscussGroupList_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_DiscussGroupList_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GroupMember_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_GroupMember_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_MessageList_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_MessageList_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n" +
                "\u0014discuss_group.protoc" +
                "\u001a" +
                "\u000emessage.protoc" +
                "\"F" +
                "\n" +
                "\u000bMessageList" +
                "\u0012" +
                "\f" +
                "\n" +
                "\u0004code" +
                "\u0018" +
                "\u0001 " +
                "\u0002(" +
                "\u0005\u0012" +
                "\r" +
                "\n" +
                "\u0005total" +
                "\u0018" +
                "\u0002 " +
                "\u0001(" +
                "\u0005\u0012\u001a" +
                "\n" +
                "\bmessages" +
                "\u0018" +
                "\u0003 " +
                "\u0003(" +
                "\u000b" +
                "2" +
                "\b" +
                ".Message\"6\n" +
                "\u000bGroupMember" +
                "\u0012\u000b" +
                "\n" +
                "\u0003uid" +
                "\u0018" +
                "\u0001 " +
                "\u0002(" +
                "\u0003\u0012\f" +
                "\n" +
                "\u0004icon" +
                "\u0018" +
                "\u0002 " +
                "\u0001(" +
                "\t\u0012\f" +
                "\n" +
                "\u0004name" +
                "\u0018" +
                "\u0003 " +
                "\u0001(" +
                "\t\"U\n" +
                "\fDiscussGroup" +
                "\u0012" +
                "\n" +
                "\n" +
                "\u0002id" +
                "\u0018" +
                "\u0001 " +
                "\u0001(" +
                "\u0003\u0012\f" +
                "\n" +
                "\u0004name" +
                "\u0018" +
                "\u0002 " +
                "\u0001(" +
                "\t\u0012\u001d" +
                "\n" +
                "\u0007members" +
                "\u0018" +
                "\u0003 " +
                "\u0003(" +
                "\u000b" +
                "2\f" +
                ".GroupMember" +
                "\u0012\f" +
                "\n" +
                "\u0004type" +
                "\u0018" +
                "\u0004 " +
                "\u0001(" +
                "\u0005\"?\n" +
                "\u0010DiscussGroupList" +
                "\u0012\f" +
                "\n" +
                "\u0004code" +
                "\u0018" +
                "\u0001 " +
                "\u0002(" +
                "\u0005\u0012\u001d" +
                "\n" +
                "\u0006groups" +
                "\u0018" +
                "\u0002 " +
                "\u0003(" +
                "\u000b" +
                "2\r" +
                ".DiscussGroup" +
                "B\u0014" +
                "B\u0012" +
                "DiscussGroupProtos"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                DiscussGroupProtos.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{MessageProtos.getDescriptor()}, assigner);
        internal_static_MessageList_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_MessageList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_MessageList_descriptor, new String[]{"Code", "Total", "Messages"});
        internal_static_GroupMember_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_GroupMember_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_GroupMember_descriptor, new String[]{"Uid", "Icon", "Name"});
        internal_static_DiscussGroup_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        internal_static_DiscussGroup_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_DiscussGroup_descriptor, new String[]{"Id", "Name", "Members", "Type"});
        internal_static_DiscussGroupList_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        internal_static_DiscussGroupList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_DiscussGroupList_descriptor, new String[]{"Code", "Groups"});
        MessageProtos.getDescriptor();
    }

    private DiscussGroupProtos() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class MessageList extends GeneratedMessage implements MessageListOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int MESSAGES_FIELD_NUMBER = 3;
        public static final int TOTAL_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        public static Parser<MessageList> PARSER = new AbstractParser<MessageList>() {
            @Override
            public MessageList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MessageList(input, extensionRegistry);
            }
        };
        private static final MessageList defaultInstance = new MessageList(true);
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private int code_;
        private byte memoizedIsInitialized = -1;
        private List<MessageProtos.Message> messages_;
        private int memoizedSerializedSize = -1;
        private int total_;

        static {
            defaultInstance.initFields();
        }

        private MessageList(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private MessageList(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static MessageList getDefaultInstance() {
            return defaultInstance;
        }

        public MessageList getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DiscussGroupProtos.internal_static_MessageList_descriptor;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(MessageList prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static MessageList parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static MessageList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static MessageList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MessageList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MessageList parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static MessageList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static MessageList parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static MessageList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static MessageList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MessageList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        private void initFields() {
            this.code_ = 0;
            this.total_ = 0;
            this.messages_ = Collections.emptyList();
        }

        private MessageList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int bit = input.readTag();
                    switch (bit) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.code_ = input.readInt32();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.total_ = input.readInt32();
                            break;
                        case 26:
                            if ((mutable_bitField0_ & 4) != 4) {
                                this.messages_ = new ArrayList<>();
                                mutable_bitField0_ |= 4;
                            }
                            this.messages_.add(input.readMessage(MessageProtos.Message.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, bit)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 4) == 4) {
                    this.messages_ = Collections.unmodifiableList(this.messages_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Parser<MessageList> getParserForType() {
            return PARSER;
        }

        public int getCode() {
            return this.code_;
        }

        public MessageProtos.Message getMessages(int index) {
            return this.messages_.get(index);
        }

        public int getMessagesCount() {
            return this.messages_.size();
        }

        public List<MessageProtos.Message> getMessagesList() {
            return this.messages_;
        }

        public MessageProtos.MessageOrBuilder getMessagesOrBuilder(int index) {
            return this.messages_.get(index);
        }

        public List<? extends MessageProtos.MessageOrBuilder> getMessagesOrBuilderList() {
            return this.messages_;
        }

        public int getTotal() {
            return this.total_;
        }

        public boolean hasCode() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasTotal() {
            return (this.bitField0_ & 2) == 2;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return DiscussGroupProtos.internal_static_MessageList_fieldAccessorTable.ensureFieldAccessorsInitialized(MessageList.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getMessagesCount(); i++) {
                if (!getMessages(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.code_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(2, this.total_);
            }
            for (int i = 0; i < this.messages_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(3, this.messages_.get(i));
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.code_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.total_);
            }
            for (int i = 0; i < this.messages_.size(); i++) {
                output.writeMessage(3, this.messages_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageListOrBuilder {
            private int bitField0_;
            private int code_;
            private RepeatedFieldBuilderV3<MessageProtos.Message, MessageProtos.Message.Builder, MessageProtos.MessageOrBuilder> messagesBuilder_;
            private List<MessageProtos.Message> messages_ = Collections.emptyList();
            private int total_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DiscussGroupProtos.internal_static_MessageList_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return DiscussGroupProtos.internal_static_MessageList_fieldAccessorTable.ensureFieldAccessorsInitialized(MessageList.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof MessageList) {
                    return mergeFrom((MessageList) other);
                }
                super.mergeFrom(other);
                return this;
            }

            private void maybeForceBuilderInitialization() {
                if (MessageList.alwaysUseFieldBuilders) {
                    getMessagesFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.code_ = 0;
                this.bitField0_ &= -2;
                this.total_ = 0;
                this.bitField0_ &= -3;
                if (this.messagesBuilder_ == null) {
                    this.messages_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    this.messagesBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return DiscussGroupProtos.internal_static_MessageList_descriptor;
            }

            public MessageList getDefaultInstanceForType() {
                return MessageList.getDefaultInstance();
            }

            public MessageList build() {
                MessageList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public MessageList buildPartial() {
                MessageList result = new MessageList(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.code_ = this.code_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.total_ = this.total_;
                if (this.messagesBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        this.messages_ = Collections.unmodifiableList(this.messages_);
                        this.bitField0_ &= -5;
                    }
                    result.messages_ = this.messages_;
                } else {
                    result.messages_ = this.messagesBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(MessageList other) {
                if (other == MessageList.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (other.hasTotal()) {
                    setTotal(other.getTotal());
                }
                if (this.messagesBuilder_ == null) {
                    if (!other.messages_.isEmpty()) {
                        if (this.messages_.isEmpty()) {
                            this.messages_ = other.messages_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureMessagesIsMutable();
                            this.messages_.addAll(other.messages_);
                        }
                        onChanged();
                    }
                } else if (!other.messages_.isEmpty()) {
                    if (this.messagesBuilder_.isEmpty()) {
                        this.messagesBuilder_.dispose();
                        this.messagesBuilder_ = null;
                        this.messages_ = other.messages_;
                        this.bitField0_ &= -5;
                        this.messagesBuilder_ = MessageList.alwaysUseFieldBuilders ? getMessagesFieldBuilder() : null;
                    } else {
                        this.messagesBuilder_.addAllMessages(other.messages_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasCode()) {
                    return false;
                }
                for (int i = 0; i < getMessagesCount(); i++) {
                    if (!getMessages(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MessageList parsedMessage = null;
                try {
                    try {
                        MessageList parsedMessage2 = MessageList.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (MessageList) e.getUnfinishedMessage();
                        throw e;
                    }
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            public boolean hasCode() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getCode() {
                return this.code_;
            }

            public Builder setCode(int value) {
                this.bitField0_ |= 1;
                this.code_ = value;
                onChanged();
                return this;
            }

            public Builder clearCode() {
                this.bitField0_ &= -2;
                this.code_ = 0;
                onChanged();
                return this;
            }

            public boolean hasTotal() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getTotal() {
                return this.total_;
            }

            public Builder setTotal(int value) {
                this.bitField0_ |= 2;
                this.total_ = value;
                onChanged();
                return this;
            }

            public Builder clearTotal() {
                this.bitField0_ &= -3;
                this.total_ = 0;
                onChanged();
                return this;
            }

            private void ensureMessagesIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.messages_ = new ArrayList<>(this.messages_);
                    this.bitField0_ |= 4;
                }
            }

            public MessageProtos.Message getMessages(int index) {
                if (this.messagesBuilder_ == null) {
                    return this.messages_.get(index);
                }
                return this.messagesBuilder_.getMessage(index);
            }

            public int getMessagesCount() {
                if (this.messagesBuilder_ == null) {
                    return this.messages_.size();
                }
                return this.messagesBuilder_.getCount();
            }

            public List<MessageProtos.Message> getMessagesList() {
                if (this.messagesBuilder_ == null) {
                    return Collections.unmodifiableList(this.messages_);
                }
                return this.messagesBuilder_.getMessageList();
            }

            public Builder setMessages(int index, MessageProtos.Message value) {
                if (this.messagesBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureMessagesIsMutable();
                    this.messages_.set(index, value);
                    onChanged();
                } else {
                    this.messagesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setMessages(int index, MessageProtos.Message.Builder builderForValue) {
                if (this.messagesBuilder_ == null) {
                    ensureMessagesIsMutable();
                    this.messages_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.messagesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addMessages(MessageProtos.Message value) {
                if (this.messagesBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureMessagesIsMutable();
                    this.messages_.add(value);
                    onChanged();
                } else {
                    this.messagesBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addMessages(int index, MessageProtos.Message value) {
                if (this.messagesBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureMessagesIsMutable();
                    this.messages_.add(index, value);
                    onChanged();
                } else {
                    this.messagesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addMessages(MessageProtos.Message.Builder builderForValue) {
                if (this.messagesBuilder_ == null) {
                    ensureMessagesIsMutable();
                    this.messages_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.messagesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addMessages(int index, MessageProtos.Message.Builder builderForValue) {
                if (this.messagesBuilder_ == null) {
                    ensureMessagesIsMutable();
                    this.messages_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.messagesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllMessages(Iterable<? extends MessageProtos.Message> values) {
                if (this.messagesBuilder_ == null) {
                    ensureMessagesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.messages_);
                    onChanged();
                } else {
                    this.messagesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearMessages() {
                if (this.messagesBuilder_ == null) {
                    this.messages_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    this.messagesBuilder_.clear();
                }
                return this;
            }

            public Builder removeMessages(int index) {
                if (this.messagesBuilder_ == null) {
                    ensureMessagesIsMutable();
                    this.messages_.remove(index);
                    onChanged();
                } else {
                    this.messagesBuilder_.remove(index);
                }
                return this;
            }

            public MessageProtos.Message.Builder getMessagesBuilder(int index) {
                return (MessageProtos.Message.Builder) getMessagesFieldBuilder().getBuilder(index);
            }

            public MessageProtos.MessageOrBuilder getMessagesOrBuilder(int index) {
                if (this.messagesBuilder_ == null) {
                    return this.messages_.get(index);
                } else {
                    return this.messagesBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends MessageProtos.MessageOrBuilder> getMessagesOrBuilderList() {
                if (this.messagesBuilder_ != null) {
                    return this.messagesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.messages_);
            }

            public MessageProtos.Message.Builder addMessagesBuilder() {
                return (MessageProtos.Message.Builder) getMessagesFieldBuilder().addBuilder(MessageProtos.Message.getDefaultInstance());
            }

            public MessageProtos.Message.Builder addMessagesBuilder(int index) {
                return (MessageProtos.Message.Builder) getMessagesFieldBuilder().addBuilder(index, MessageProtos.Message.getDefaultInstance());
            }

            public List<MessageProtos.Message.Builder> getMessagesBuilderList() {
                return getMessagesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<MessageProtos.Message, MessageProtos.Message.Builder, MessageProtos.MessageOrBuilder> getMessagesFieldBuilder() {
                if (this.messagesBuilder_ == null) {
                    RepeatedFieldBuilderV3<MessageProtos.Message, MessageProtos.Message.Builder, MessageProtos.MessageOrBuilder> r1 = new RepeatedFieldBuilderV3<>(this.messages_, (this.bitField0_ & 4) == 4, getParentForChildren(), isClean());
                    this.messagesBuilder_ = r1;
                    this.messages_ = null;
                }
                return this.messagesBuilder_;
            }
        }
    }

    public interface MessageListOrBuilder extends MessageOrBuilder {
        int getCode();

        MessageProtos.Message getMessages(int i);

        int getMessagesCount();

        List<MessageProtos.Message> getMessagesList();

        MessageProtos.MessageOrBuilder getMessagesOrBuilder(int i);

        List<? extends MessageProtos.MessageOrBuilder> getMessagesOrBuilderList();

        int getTotal();

        boolean hasCode();

        boolean hasTotal();
    }

    public static final class GroupMember extends GeneratedMessage implements GroupMemberOrBuilder {
        public static final int ICON_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 3;
        public static final int UID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        public static Parser<GroupMember> PARSER = new AbstractParser<GroupMember>() {
            @Override
            public GroupMember parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GroupMember(input, extensionRegistry);
            }
        };
        private static final GroupMember defaultInstance = new GroupMember(true);
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        private Object icon_;
        private Object name_;
        private int memoizedSerializedSize = -1;
        private long uid_;

        static {
            defaultInstance.initFields();
        }

        private GroupMember(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private GroupMember(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static GroupMember getDefaultInstance() {
            return defaultInstance;
        }

        public GroupMember getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DiscussGroupProtos.internal_static_GroupMember_descriptor;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(GroupMember prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static GroupMember parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static GroupMember parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GroupMember parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupMember parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GroupMember parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static GroupMember parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static GroupMember parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static GroupMember parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static GroupMember parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupMember parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        private void initFields() {
            this.uid_ = 0;
            this.icon_ = "";
            this.name_ = "";
        }

        private GroupMember(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int bit = input.readTag();
                    switch (bit) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.uid_ = input.readInt64();
                            break;
                        case 18:
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 2;
                            this.icon_ = bs;
                            break;
                        case 26:
                            ByteString bs2 = input.readBytes();
                            this.bitField0_ |= 4;
                            this.name_ = bs2;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, bit)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Parser<GroupMember> getParserForType() {
            return PARSER;
        }

        public ByteString getIconBytes() {
            Object ref = this.icon_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.icon_ = b;
            return b;
        }

        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        }

        public String getIcon() {
            Object ref = this.icon_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.icon_ = s;
            }
            return s;
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.name_ = s;
            }
            return s;
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasIcon() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasName() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) == 1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return DiscussGroupProtos.internal_static_GroupMember_fieldAccessorTable.ensureFieldAccessorsInitialized(GroupMember.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasUid()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt64Size(1, this.uid_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeBytesSize(2, getIconBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeBytesSize(3, getNameBytes());
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.uid_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getIconBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getNameBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements GroupMemberOrBuilder {
            private int bitField0_;
            private Object icon_ = "";
            private Object name_ = "";
            private long uid_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DiscussGroupProtos.internal_static_GroupMember_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return DiscussGroupProtos.internal_static_GroupMember_fieldAccessorTable.ensureFieldAccessorsInitialized(GroupMember.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof GroupMember) {
                    return mergeFrom((GroupMember) other);
                }
                super.mergeFrom(other);
                return this;
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GroupMember.alwaysUseFieldBuilders;
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.uid_ = 0;
                this.bitField0_ &= -2;
                this.icon_ = "";
                this.bitField0_ &= -3;
                this.name_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return DiscussGroupProtos.internal_static_GroupMember_descriptor;
            }

            public GroupMember getDefaultInstanceForType() {
                return GroupMember.getDefaultInstance();
            }

            public GroupMember build() {
                GroupMember result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public GroupMember buildPartial() {
                GroupMember result = new GroupMember(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.uid_ = this.uid_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.icon_ = this.icon_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.name_ = this.name_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(GroupMember other) {
                if (other == GroupMember.getDefaultInstance()) {
                    return this;
                }
                if (other.hasUid()) {
                    setUid(other.getUid());
                }
                if (other.hasIcon()) {
                    this.bitField0_ |= 2;
                    this.icon_ = other.icon_;
                    onChanged();
                }
                if (other.hasName()) {
                    this.bitField0_ |= 4;
                    this.name_ = other.name_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return hasUid();
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GroupMember parsedMessage = null;
                try {
                    try {
                        GroupMember parsedMessage2 = GroupMember.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (GroupMember) e.getUnfinishedMessage();
                        throw e;
                    }
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            public boolean hasUid() {
                return (this.bitField0_ & 1) == 1;
            }

            public long getUid() {
                return this.uid_;
            }

            public Builder setUid(long value) {
                this.bitField0_ |= 1;
                this.uid_ = value;
                onChanged();
                return this;
            }

            public Builder clearUid() {
                this.bitField0_ &= -2;
                this.uid_ = 0;
                onChanged();
                return this;
            }

            public boolean hasIcon() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getIcon() {
                Object ref = this.icon_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.icon_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getIconBytes() {
                Object ref = this.icon_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.icon_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setIcon(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.icon_ = value;
                onChanged();
                return this;
            }

            public Builder clearIcon() {
                this.bitField0_ &= -3;
                this.icon_ = GroupMember.getDefaultInstance().getIcon();
                onChanged();
                return this;
            }

            public Builder setIconBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.icon_ = value;
                onChanged();
                return this;
            }

            public boolean hasName() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getName() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.name_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getNameBytes() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.name_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setName(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 4;
                this.name_ = value;
                onChanged();
                return this;
            }

            public Builder clearName() {
                this.bitField0_ &= -5;
                this.name_ = GroupMember.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 4;
                this.name_ = value;
                onChanged();
                return this;
            }
        }
    }

    public interface GroupMemberOrBuilder extends MessageOrBuilder {
        String getIcon();

        ByteString getIconBytes();

        String getName();

        ByteString getNameBytes();

        long getUid();

        boolean hasIcon();

        boolean hasName();

        boolean hasUid();
    }

    public static final class DiscussGroup extends GeneratedMessage implements DiscussGroupOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int MEMBERS_FIELD_NUMBER = 3;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        public static Parser<DiscussGroup> PARSER = new AbstractParser<DiscussGroup>() {
            @Override
            public DiscussGroup parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DiscussGroup(input, extensionRegistry);
            }
        };
        private static final DiscussGroup defaultInstance = new DiscussGroup(true);
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private List<GroupMember> members_;
        private Object name_;
        private int type_;
        private long id_;

        static {
            defaultInstance.initFields();
        }

        private DiscussGroup(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DiscussGroup(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static DiscussGroup getDefaultInstance() {
            return defaultInstance;
        }

        public DiscussGroup getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DiscussGroupProtos.internal_static_DiscussGroup_descriptor;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(DiscussGroup prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static DiscussGroup parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static DiscussGroup parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DiscussGroup parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiscussGroup parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DiscussGroup parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DiscussGroup parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DiscussGroup parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DiscussGroup parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DiscussGroup parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiscussGroup parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        private void initFields() {
            this.id_ = 0;
            this.name_ = "";
            this.members_ = Collections.emptyList();
            this.type_ = 0;
        }

        private DiscussGroup(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int bit = input.readTag();
                    switch (bit) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.id_ = input.readInt64();
                            break;
                        case 18:
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 2;
                            this.name_ = bs;
                            break;
                        case 26:
                            if ((mutable_bitField0_ & 4) != 4) {
                                this.members_ = new ArrayList<>();
                                mutable_bitField0_ |= 4;
                            }
                            this.members_.add(input.readMessage(GroupMember.PARSER, extensionRegistry));
                            break;
                        case 32:
                            this.bitField0_ |= 4;
                            this.type_ = input.readInt32();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, bit)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 4) == 4) {
                    this.members_ = Collections.unmodifiableList(this.members_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Parser<DiscussGroup> getParserForType() {
            return PARSER;
        }

        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        }

        public GroupMember getMembers(int index) {
            return this.members_.get(index);
        }

        public int getMembersCount() {
            return this.members_.size();
        }

        public List<GroupMember> getMembersList() {
            return this.members_;
        }

        public GroupMemberOrBuilder getMembersOrBuilder(int index) {
            return this.members_.get(index);
        }

        public List<? extends GroupMemberOrBuilder> getMembersOrBuilderList() {
            return this.members_;
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.name_ = s;
            }
            return s;
        }

        public int getType() {
            return this.type_;
        }

        public long getId() {
            return this.id_;
        }

        public boolean hasName() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasType() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean hasId() {
            return (this.bitField0_ & 1) == 1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return DiscussGroupProtos.internal_static_DiscussGroup_fieldAccessorTable.ensureFieldAccessorsInitialized(DiscussGroup.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            for (int i = 0; i < getMembersCount(); i++) {
                if (!getMembers(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt64Size(1, this.id_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeBytesSize(2, getNameBytes());
            }
            for (int i = 0; i < this.members_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(3, this.members_.get(i));
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeInt32Size(4, this.type_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.id_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getNameBytes());
            }
            for (int i = 0; i < this.members_.size(); i++) {
                output.writeMessage(3, this.members_.get(i));
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(4, this.type_);
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements DiscussGroupOrBuilder {
            private int bitField0_;
            private long id_;
            private RepeatedFieldBuilder<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> membersBuilder_;
            private List<GroupMember> members_ = Collections.emptyList();
            private Object name_ = "";
            private int type_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DiscussGroupProtos.internal_static_DiscussGroup_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return DiscussGroupProtos.internal_static_DiscussGroup_fieldAccessorTable.ensureFieldAccessorsInitialized(DiscussGroup.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof DiscussGroup) {
                    return mergeFrom((DiscussGroup) other);
                }
                super.mergeFrom(other);
                return this;
            }

            private void maybeForceBuilderInitialization() {
                if (DiscussGroup.alwaysUseFieldBuilders) {
                    getMembersFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.id_ = 0;
                this.bitField0_ &= -2;
                this.name_ = "";
                this.bitField0_ &= -3;
                if (this.membersBuilder_ == null) {
                    this.members_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    this.membersBuilder_.clear();
                }
                this.type_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return DiscussGroupProtos.internal_static_DiscussGroup_descriptor;
            }

            public DiscussGroup getDefaultInstanceForType() {
                return DiscussGroup.getDefaultInstance();
            }

            public DiscussGroup build() {
                DiscussGroup result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public DiscussGroup buildPartial() {
                DiscussGroup result = new DiscussGroup(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.id_ = this.id_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.name_ = this.name_;
                if (this.membersBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        this.members_ = Collections.unmodifiableList(this.members_);
                        this.bitField0_ &= -5;
                    }
                    result.members_ = this.members_;
                } else {
                    result.members_ = this.membersBuilder_.build();
                }
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 4;
                }
                result.type_ = this.type_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(DiscussGroup other) {
                if (other == DiscussGroup.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasName()) {
                    this.bitField0_ |= 2;
                    this.name_ = other.name_;
                    onChanged();
                }
                if (this.membersBuilder_ == null) {
                    if (!other.members_.isEmpty()) {
                        if (this.members_.isEmpty()) {
                            this.members_ = other.members_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureMembersIsMutable();
                            this.members_.addAll(other.members_);
                        }
                        onChanged();
                    }
                } else if (!other.members_.isEmpty()) {
                    if (this.membersBuilder_.isEmpty()) {
                        this.membersBuilder_.dispose();
                        this.membersBuilder_ = null;
                        this.members_ = other.members_;
                        this.bitField0_ &= -5;
                        this.membersBuilder_ = DiscussGroup.alwaysUseFieldBuilders ? getMembersFieldBuilder() : null;
                    } else {
                        this.membersBuilder_.addAllMessages(other.members_);
                    }
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                for (int i = 0; i < getMembersCount(); i++) {
                    if (!getMembers(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                DiscussGroup parsedMessage = null;
                try {
                    try {
                        DiscussGroup parsedMessage2 = DiscussGroup.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (DiscussGroup) e.getUnfinishedMessage();
                        throw e;
                    }
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            public boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            public long getId() {
                return this.id_;
            }

            public Builder setId(long value) {
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {
                this.bitField0_ &= -2;
                this.id_ = 0;
                onChanged();
                return this;
            }

            public boolean hasName() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getName() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.name_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getNameBytes() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.name_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setName(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.name_ = value;
                onChanged();
                return this;
            }

            public Builder clearName() {
                this.bitField0_ &= -3;
                this.name_ = DiscussGroup.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.name_ = value;
                onChanged();
                return this;
            }

            private void ensureMembersIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.members_ = new ArrayList<>(this.members_);
                    this.bitField0_ |= 4;
                }
            }

            public GroupMember getMembers(int index) {
                if (this.membersBuilder_ == null) {
                    return this.members_.get(index);
                }
                return this.membersBuilder_.getMessage(index);
            }

            public int getMembersCount() {
                if (this.membersBuilder_ == null) {
                    return this.members_.size();
                }
                return this.membersBuilder_.getCount();
            }

            public List<GroupMember> getMembersList() {
                if (this.membersBuilder_ == null) {
                    return Collections.unmodifiableList(this.members_);
                }
                return this.membersBuilder_.getMessageList();
            }

            public Builder setMembers(int index, GroupMember value) {
                if (this.membersBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureMembersIsMutable();
                    this.members_.set(index, value);
                    onChanged();
                } else {
                    this.membersBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setMembers(int index, GroupMember.Builder builderForValue) {
                if (this.membersBuilder_ == null) {
                    ensureMembersIsMutable();
                    this.members_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.membersBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addMembers(GroupMember value) {
                if (this.membersBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureMembersIsMutable();
                    this.members_.add(value);
                    onChanged();
                } else {
                    this.membersBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addMembers(int index, GroupMember value) {
                if (this.membersBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureMembersIsMutable();
                    this.members_.add(index, value);
                    onChanged();
                } else {
                    this.membersBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addMembers(GroupMember.Builder builderForValue) {
                if (this.membersBuilder_ == null) {
                    ensureMembersIsMutable();
                    this.members_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.membersBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addMembers(int index, GroupMember.Builder builderForValue) {
                if (this.membersBuilder_ == null) {
                    ensureMembersIsMutable();
                    this.members_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.membersBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllMembers(Iterable<? extends GroupMember> values) {
                if (this.membersBuilder_ == null) {
                    ensureMembersIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.members_);
                    onChanged();
                } else {
                    this.membersBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearMembers() {
                if (this.membersBuilder_ == null) {
                    this.members_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    this.membersBuilder_.clear();
                }
                return this;
            }

            public Builder removeMembers(int index) {
                if (this.membersBuilder_ == null) {
                    ensureMembersIsMutable();
                    this.members_.remove(index);
                    onChanged();
                } else {
                    this.membersBuilder_.remove(index);
                }
                return this;
            }

            public GroupMember.Builder getMembersBuilder(int index) {
                return (GroupMember.Builder) getMembersFieldBuilder().getBuilder(index);
            }

            public GroupMemberOrBuilder getMembersOrBuilder(int index) {
                if (this.membersBuilder_ == null) {
                    return this.members_.get(index);
                }
                return this.membersBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends GroupMemberOrBuilder> getMembersOrBuilderList() {
                if (this.membersBuilder_ != null) {
                    return this.membersBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.members_);
            }

            public GroupMember.Builder addMembersBuilder() {
                return (GroupMember.Builder) getMembersFieldBuilder().addBuilder(GroupMember.getDefaultInstance());
            }

            public GroupMember.Builder addMembersBuilder(int index) {
                return (GroupMember.Builder) getMembersFieldBuilder().addBuilder(index, GroupMember.getDefaultInstance());
            }

            public List<GroupMember.Builder> getMembersBuilderList() {
                return getMembersFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> getMembersFieldBuilder() {
                if (this.membersBuilder_ == null) {
                    RepeatedFieldBuilder<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> r1 = new RepeatedFieldBuilder<>(this.members_, (this.bitField0_ & 4) == 4, getParentForChildren(), isClean());
                    this.membersBuilder_ = r1;
                    this.members_ = null;
                }
                return this.membersBuilder_;
            }

            public boolean hasType() {
                return (this.bitField0_ & 8) == 8;
            }

            public int getType() {
                return this.type_;
            }

            public Builder setType(int value) {
                this.bitField0_ |= 8;
                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= -9;
                this.type_ = 0;
                onChanged();
                return this;
            }
        }
    }

    public interface DiscussGroupOrBuilder extends MessageOrBuilder {
        long getId();

        GroupMember getMembers(int i);

        int getMembersCount();

        List<GroupMember> getMembersList();

        GroupMemberOrBuilder getMembersOrBuilder(int i);

        List<? extends GroupMemberOrBuilder> getMembersOrBuilderList();

        String getName();

        ByteString getNameBytes();

        int getType();

        boolean hasId();

        boolean hasName();

        boolean hasType();
    }

    public static final class DiscussGroupList extends GeneratedMessage implements DiscussGroupListOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int GROUPS_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        public static Parser<DiscussGroupList> PARSER = new AbstractParser<DiscussGroupList>() {
            @Override
            public DiscussGroupList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DiscussGroupList(input, extensionRegistry);
            }
        };
        private static final DiscussGroupList defaultInstance = new DiscussGroupList(true);
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private int code_;
        private byte memoizedIsInitialized = -1;
        private List<DiscussGroup> groups_;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private DiscussGroupList(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DiscussGroupList(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static DiscussGroupList getDefaultInstance() {
            return defaultInstance;
        }

        public DiscussGroupList getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DiscussGroupProtos.internal_static_DiscussGroupList_descriptor;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(DiscussGroupList prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static DiscussGroupList parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static DiscussGroupList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DiscussGroupList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiscussGroupList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DiscussGroupList parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DiscussGroupList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DiscussGroupList parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DiscussGroupList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DiscussGroupList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiscussGroupList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        private void initFields() {
            this.code_ = 0;
            this.groups_ = Collections.emptyList();
        }

        private DiscussGroupList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int bit = input.readTag();
                    switch (bit) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.code_ = input.readInt32();
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.groups_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            this.groups_.add(input.readMessage(DiscussGroup.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, bit)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 2) == 2) {
                    this.groups_ = Collections.unmodifiableList(this.groups_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Parser<DiscussGroupList> getParserForType() {
            return PARSER;
        }

        public int getCode() {
            return this.code_;
        }

        public DiscussGroup getGroups(int index) {
            return this.groups_.get(index);
        }

        public int getGroupsCount() {
            return this.groups_.size();
        }

        public List<DiscussGroup> getGroupsList() {
            return this.groups_;
        }

        public DiscussGroupOrBuilder getGroupsOrBuilder(int index) {
            return this.groups_.get(index);
        }

        public List<? extends DiscussGroupOrBuilder> getGroupsOrBuilderList() {
            return this.groups_;
        }

        public boolean hasCode() {
            return (this.bitField0_ & 1) == 1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return DiscussGroupProtos.internal_static_DiscussGroupList_fieldAccessorTable.ensureFieldAccessorsInitialized(DiscussGroupList.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getGroupsCount(); i++) {
                if (!getGroups(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.code_);
            }
            for (int i = 0; i < this.groups_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(2, this.groups_.get(i));
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.code_);
            }
            for (int i = 0; i < this.groups_.size(); i++) {
                output.writeMessage(2, this.groups_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements DiscussGroupListOrBuilder {
            private int bitField0_;
            private int code_;
            private RepeatedFieldBuilder<DiscussGroup, DiscussGroup.Builder, DiscussGroupOrBuilder> groupsBuilder_;
            private List<DiscussGroup> groups_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return DiscussGroupProtos.internal_static_DiscussGroupList_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return DiscussGroupProtos.internal_static_DiscussGroupList_fieldAccessorTable.ensureFieldAccessorsInitialized(DiscussGroupList.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof DiscussGroupList) {
                    return mergeFrom((DiscussGroupList) other);
                }
                super.mergeFrom(other);
                return this;
            }

            private void maybeForceBuilderInitialization() {
                if (DiscussGroupList.alwaysUseFieldBuilders) {
                    getGroupsFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.code_ = 0;
                this.bitField0_ &= -2;
                if (this.groupsBuilder_ == null) {
                    this.groups_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.groupsBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return DiscussGroupProtos.internal_static_DiscussGroupList_descriptor;
            }

            public DiscussGroupList getDefaultInstanceForType() {
                return DiscussGroupList.getDefaultInstance();
            }

            public DiscussGroupList build() {
                DiscussGroupList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public DiscussGroupList buildPartial() {
                DiscussGroupList result = new DiscussGroupList(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.code_ = this.code_;
                if (this.groupsBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.groups_ = Collections.unmodifiableList(this.groups_);
                        this.bitField0_ &= -3;
                    }
                    result.groups_ = this.groups_;
                } else {
                    result.groups_ = this.groupsBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(DiscussGroupList other) {
                if (other == DiscussGroupList.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (this.groupsBuilder_ == null) {
                    if (!other.groups_.isEmpty()) {
                        if (this.groups_.isEmpty()) {
                            this.groups_ = other.groups_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureGroupsIsMutable();
                            this.groups_.addAll(other.groups_);
                        }
                        onChanged();
                    }
                } else if (!other.groups_.isEmpty()) {
                    if (this.groupsBuilder_.isEmpty()) {
                        this.groupsBuilder_.dispose();
                        this.groupsBuilder_ = null;
                        this.groups_ = other.groups_;
                        this.bitField0_ &= -3;
                        this.groupsBuilder_ = DiscussGroupList.alwaysUseFieldBuilders ? getGroupsFieldBuilder() : null;
                    } else {
                        this.groupsBuilder_.addAllMessages(other.groups_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasCode()) {
                    return false;
                }
                for (int i = 0; i < getGroupsCount(); i++) {
                    if (!getGroups(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                DiscussGroupList parsedMessage = null;
                try {
                    try {
                        DiscussGroupList parsedMessage2 = DiscussGroupList.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (DiscussGroupList) e.getUnfinishedMessage();
                        throw e;
                    }
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            public boolean hasCode() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getCode() {
                return this.code_;
            }

            public Builder setCode(int value) {
                this.bitField0_ |= 1;
                this.code_ = value;
                onChanged();
                return this;
            }

            public Builder clearCode() {
                this.bitField0_ &= -2;
                this.code_ = 0;
                onChanged();
                return this;
            }

            private void ensureGroupsIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.groups_ = new ArrayList<>(this.groups_);
                    this.bitField0_ |= 2;
                }
            }

            public DiscussGroup getGroups(int index) {
                if (this.groupsBuilder_ == null) {
                    return this.groups_.get(index);
                }
                return this.groupsBuilder_.getMessage(index);
            }

            public int getGroupsCount() {
                if (this.groupsBuilder_ == null) {
                    return this.groups_.size();
                }
                return this.groupsBuilder_.getCount();
            }

            public List<DiscussGroup> getGroupsList() {
                if (this.groupsBuilder_ == null) {
                    return Collections.unmodifiableList(this.groups_);
                }
                return this.groupsBuilder_.getMessageList();
            }

            public Builder setGroups(int index, DiscussGroup value) {
                if (this.groupsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureGroupsIsMutable();
                    this.groups_.set(index, value);
                    onChanged();
                } else {
                    this.groupsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setGroups(int index, DiscussGroup.Builder builderForValue) {
                if (this.groupsBuilder_ == null) {
                    ensureGroupsIsMutable();
                    this.groups_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.groupsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addGroups(DiscussGroup value) {
                if (this.groupsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureGroupsIsMutable();
                    this.groups_.add(value);
                    onChanged();
                } else {
                    this.groupsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addGroups(int index, DiscussGroup value) {
                if (this.groupsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureGroupsIsMutable();
                    this.groups_.add(index, value);
                    onChanged();
                } else {
                    this.groupsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addGroups(DiscussGroup.Builder builderForValue) {
                if (this.groupsBuilder_ == null) {
                    ensureGroupsIsMutable();
                    this.groups_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.groupsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addGroups(int index, DiscussGroup.Builder builderForValue) {
                if (this.groupsBuilder_ == null) {
                    ensureGroupsIsMutable();
                    this.groups_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.groupsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllGroups(Iterable<? extends DiscussGroup> values) {
                if (this.groupsBuilder_ == null) {
                    ensureGroupsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.groups_);
                    onChanged();
                } else {
                    this.groupsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearGroups() {
                if (this.groupsBuilder_ == null) {
                    this.groups_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    this.groupsBuilder_.clear();
                }
                return this;
            }

            public Builder removeGroups(int index) {
                if (this.groupsBuilder_ == null) {
                    ensureGroupsIsMutable();
                    this.groups_.remove(index);
                    onChanged();
                } else {
                    this.groupsBuilder_.remove(index);
                }
                return this;
            }

            public DiscussGroup.Builder getGroupsBuilder(int index) {
                return (DiscussGroup.Builder) getGroupsFieldBuilder().getBuilder(index);
            }

            public DiscussGroupOrBuilder getGroupsOrBuilder(int index) {
                if (this.groupsBuilder_ == null) {
                    return this.groups_.get(index);
                }
                return this.groupsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends DiscussGroupOrBuilder> getGroupsOrBuilderList() {
                if (this.groupsBuilder_ != null) {
                    return this.groupsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.groups_);
            }

            public DiscussGroup.Builder addGroupsBuilder() {
                return (DiscussGroup.Builder) getGroupsFieldBuilder().addBuilder(DiscussGroup.getDefaultInstance());
            }

            public DiscussGroup.Builder addGroupsBuilder(int index) {
                return (DiscussGroup.Builder) getGroupsFieldBuilder().addBuilder(index, DiscussGroup.getDefaultInstance());
            }

            public List<DiscussGroup.Builder> getGroupsBuilderList() {
                return getGroupsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<DiscussGroup, DiscussGroup.Builder, DiscussGroupOrBuilder> getGroupsFieldBuilder() {
                if (this.groupsBuilder_ == null) {
                    RepeatedFieldBuilder<DiscussGroup, DiscussGroup.Builder, DiscussGroupOrBuilder> r1 = new RepeatedFieldBuilder<>(this.groups_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                    this.groupsBuilder_ = r1;
                    this.groups_ = null;
                }
                return this.groupsBuilder_;
            }
        }
    }

    public interface DiscussGroupListOrBuilder extends MessageOrBuilder {
        int getCode();

        DiscussGroup getGroups(int i);

        int getGroupsCount();

        List<DiscussGroup> getGroupsList();

        DiscussGroupOrBuilder getGroupsOrBuilder(int i);

        List<? extends DiscussGroupOrBuilder> getGroupsOrBuilderList();

        boolean hasCode();
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }
}
