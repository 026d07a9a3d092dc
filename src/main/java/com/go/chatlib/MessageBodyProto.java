package com.go.chatlib;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Body of a chat message (cmd 5). It travels serialized inside the content bytes of the outer
 * MessageProto.Model. Source (MessageBody.proto, package com.go.chatlib, proto3):
 * <pre>
 * message MessageBody {
 *     string content = 1; // text, or the server-relative path of the media file, or link JSON
 *     uint32 type = 2;    // content type: 0 text, 1 image, 2 voice, 3 video, 4 link, 5 card
 *     string extend = 3;  // extra value, the voice length for type 2
 * }
 * </pre>
 */
public final class MessageBodyProto {
    private static Descriptors.Descriptor internal_static_com_go_chatlib_MessageBody_descriptor = null;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_com_go_chatlib_MessageBody_fieldAccessorTable = null;
    private static Descriptors.FileDescriptor descriptor = null;

    public static final class MessageBody extends GeneratedMessageV3 implements MessageBodyOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 1;
        public static final int EXTEND_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 2;
        private static final MessageBody DEFAULT_INSTANCE = new MessageBody();
        private static final Parser<MessageBody> PARSER = new AbstractParser<MessageBody>() {
            @Override
            public MessageBody parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MessageBody(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private volatile Object content_;
        private volatile Object extend_;
        private byte memoizedIsInitialized;
        private int type_;

        private MessageBody(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private MessageBody() {
            this.memoizedIsInitialized = (byte) -1;
            this.content_ = "";
            this.extend_ = "";
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new MessageBody();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MessageBody(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 10:
                                this.content_ = input.readStringRequireUtf8();
                                continue;
                            case 16:
                                this.type_ = input.readUInt32();
                                continue;
                            case 26:
                                this.extend_ = input.readStringRequireUtf8();
                                continue;
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                    break;
                                } else {
                                    continue;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MessageBodyProto.internal_static_com_go_chatlib_MessageBody_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MessageBodyProto.internal_static_com_go_chatlib_MessageBody_fieldAccessorTable.ensureFieldAccessorsInitialized(MessageBody.class, Builder.class);
        }

        @Override
        public String getContent() {
            Object ref = this.content_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.content_ = s;
            return s;
        }

        @Override
        public ByteString getContentBytes() {
            Object ref = this.content_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.content_ = b;
            return b;
        }

        @Override
        public int getType() {
            return this.type_;
        }

        @Override
        public String getExtend() {
            Object ref = this.extend_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.extend_ = s;
            return s;
        }

        @Override
        public ByteString getExtendBytes() {
            Object ref = this.extend_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.extend_ = b;
            return b;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.content_)) {
                GeneratedMessageV3.writeString(output, 1, this.content_);
            }
            if (this.type_ != 0) {
                output.writeUInt32(2, this.type_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.extend_)) {
                GeneratedMessageV3.writeString(output, 3, this.extend_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!GeneratedMessageV3.isStringEmpty(this.content_)) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.content_);
            }
            if (this.type_ != 0) {
                size2 += CodedOutputStream.computeUInt32Size(2, this.type_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.extend_)) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.extend_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MessageBody)) {
                return super.equals(obj);
            }
            MessageBody other = (MessageBody) obj;
            if (getContent().equals(other.getContent()) && getType() == other.getType() && getExtend().equals(other.getExtend()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = (hash * 37) + 1;
            hash = (hash * 53) + getContent().hashCode();
            hash = (hash * 37) + 2;
            hash = (hash * 53) + getType();
            hash = (hash * 37) + 3;
            hash = (hash * 53) + getExtend().hashCode();
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static MessageBody parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MessageBody parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MessageBody parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MessageBody parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MessageBody parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MessageBody parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MessageBody parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MessageBody parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MessageBody parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MessageBody parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static MessageBody parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MessageBody parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MessageBody prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static MessageBody getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MessageBody> parser() {
            return PARSER;
        }

        @Override
        public Parser<MessageBody> getParserForType() {
            return PARSER;
        }

        @Override
        public MessageBody getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageBodyOrBuilder {
            private Object content_ = "";
            private Object extend_ = "";
            private int type_;

            public static final Descriptors.Descriptor getDescriptor() {
                return MessageBodyProto.internal_static_com_go_chatlib_MessageBody_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return MessageBodyProto.internal_static_com_go_chatlib_MessageBody_fieldAccessorTable.ensureFieldAccessorsInitialized(MessageBody.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = MessageBody.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.content_ = "";
                this.type_ = 0;
                this.extend_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return MessageBodyProto.internal_static_com_go_chatlib_MessageBody_descriptor;
            }

            @Override
            public MessageBody getDefaultInstanceForType() {
                return MessageBody.getDefaultInstance();
            }

            @Override
            public MessageBody build() {
                MessageBody result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MessageBody buildPartial() {
                MessageBody result = new MessageBody(this);
                result.content_ = this.content_;
                result.type_ = this.type_;
                result.extend_ = this.extend_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MessageBody) {
                    return mergeFrom((MessageBody) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(MessageBody other) {
                if (other == MessageBody.getDefaultInstance()) {
                    return this;
                }
                if (!other.getContent().isEmpty()) {
                    this.content_ = other.content_;
                    onChanged();
                }
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                if (!other.getExtend().isEmpty()) {
                    this.extend_ = other.extend_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MessageBody parsedMessage = null;
                try {
                    parsedMessage = MessageBody.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (MessageBody) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public String getContent() {
                Object ref = this.content_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.content_ = s;
                return s;
            }

            @Override
            public ByteString getContentBytes() {
                Object ref = this.content_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.content_ = b;
                return b;
            }

            public Builder setContent(String value) {
                if (value != null) {
                    this.content_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearContent() {
                this.content_ = MessageBody.getDefaultInstance().getContent();
                onChanged();
                return this;
            }

            public Builder setContentBytes(ByteString value) {
                if (value != null) {
                    MessageBody.checkByteStringIsUtf8(value);
                    this.content_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getType() {
                return this.type_;
            }

            public Builder setType(int value) {
                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getExtend() {
                Object ref = this.extend_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.extend_ = s;
                return s;
            }

            @Override
            public ByteString getExtendBytes() {
                Object ref = this.extend_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.extend_ = b;
                return b;
            }

            public Builder setExtend(String value) {
                if (value != null) {
                    this.extend_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearExtend() {
                this.extend_ = MessageBody.getDefaultInstance().getExtend();
                onChanged();
                return this;
            }

            public Builder setExtendBytes(ByteString value) {
                if (value != null) {
                    MessageBody.checkByteStringIsUtf8(value);
                    this.extend_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface MessageBodyOrBuilder extends MessageOrBuilder {
        String getContent();

        ByteString getContentBytes();

        String getExtend();

        ByteString getExtendBytes();

        int getType();
    }

    private MessageBodyProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        String[] descriptorData = {"\n\u0011MessageBody.proto\u0012\u000ecom.go.chatlib\"<\n\u000bMessageBody\u0012\u000f\n\u0007content\u0018\u0001 \u0001(\t\u0012\f\n\u0004type\u0018\u0002 \u0001(\r\u0012\u000e\n\u0006extend\u0018\u0003 \u0001(\tB\u0012B\u0010MessageBodyProtob\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_com_go_chatlib_MessageBody_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_go_chatlib_MessageBody_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_go_chatlib_MessageBody_descriptor, new String[]{"Content", "Type", "Extend"});
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
