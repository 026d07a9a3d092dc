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

public final class MessageProto {
    private static Descriptors.Descriptor internal_static_com_go_chatlib_Model_descriptor = null;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_com_go_chatlib_Model_fieldAccessorTable = null;
    private static Descriptors.FileDescriptor descriptor = null;

    public static final class Model extends GeneratedMessageV3 implements ModelOrBuilder {
        public static final int CMD_FIELD_NUMBER = 2;
        public static final int CONTENT_FIELD_NUMBER = 17;
        public static final int DEVICEID_FIELD_NUMBER = 1;
        public static final int GROUPID_FIELD_NUMBER = 9;
        public static final int LATITUDE_FIELD_NUMBER = 15;
        public static final int LOCATION_FIELD_NUMBER = 16;
        public static final int LONGITUDE_FIELD_NUMBER = 14;
        public static final int MSGTYPE_FIELD_NUMBER = 10;
        public static final int PLATFORM_FIELD_NUMBER = 11;
        public static final int RECEIVERID_FIELD_NUMBER = 7;
        public static final int RECEIVERNAME_FIELD_NUMBER = 8;
        public static final int RECEIVER_FIELD_NUMBER = 6;
        public static final int SENDERID_FIELD_NUMBER = 4;
        public static final int SENDERNAME_FIELD_NUMBER = 5;
        public static final int SENDER_FIELD_NUMBER = 3;
        public static final int TIMESTAMP_FIELD_NUMBER = 13;
        public static final int TOKEN_FIELD_NUMBER = 12;
        private static final Model DEFAULT_INSTANCE = new Model();
        private static final Parser<Model> PARSER = new AbstractParser<Model>() {
            @Override
            public Model parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Model(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int cmd_;
        private ByteString content_;
        private volatile Object deviceId_;
        private volatile Object groupId_;
        private volatile Object latitude_;
        private volatile Object location_;
        private volatile Object longitude_;
        private byte memoizedIsInitialized;
        private int msgtype_;
        private volatile Object platform_;
        private volatile Object receiverId_;
        private volatile Object receiverName_;
        private volatile Object receiver_;
        private volatile Object senderId_;
        private volatile Object senderName_;
        private volatile Object sender_;
        private volatile Object timeStamp_;
        private volatile Object token_;

        private Model(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private Model() {
            this.memoizedIsInitialized = (byte) -1;
            this.deviceId_ = "";
            this.sender_ = "";
            this.senderId_ = "";
            this.senderName_ = "";
            this.receiver_ = "";
            this.receiverId_ = "";
            this.receiverName_ = "";
            this.groupId_ = "";
            this.platform_ = "";
            this.token_ = "";
            this.timeStamp_ = "";
            this.longitude_ = "";
            this.latitude_ = "";
            this.location_ = "";
            this.content_ = ByteString.EMPTY;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Model();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Model(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                                this.deviceId_ = input.readStringRequireUtf8();
                                continue;
                            case 16:
                                this.cmd_ = input.readUInt32();
                                continue;
                            case 26:
                                this.sender_ = input.readStringRequireUtf8();
                                continue;
                            case 34:
                                this.senderId_ = input.readStringRequireUtf8();
                                continue;
                            case 42:
                                this.senderName_ = input.readStringRequireUtf8();
                                continue;
                            case 50:
                                this.receiver_ = input.readStringRequireUtf8();
                                continue;
                            case 58:
                                this.receiverId_ = input.readStringRequireUtf8();
                                continue;
                            case 66:
                                this.receiverName_ = input.readStringRequireUtf8();
                                continue;
                            case 74:
                                this.groupId_ = input.readStringRequireUtf8();
                                continue;
                            case 80:
                                this.msgtype_ = input.readUInt32();
                                continue;
                            case 90:
                                this.platform_ = input.readStringRequireUtf8();
                                continue;
                            case 98:
                                this.token_ = input.readStringRequireUtf8();
                                continue;
                            case 106:
                                this.timeStamp_ = input.readStringRequireUtf8();
                                continue;
                            case 114:
                                this.longitude_ = input.readStringRequireUtf8();
                                continue;
                            case 122:
                                this.latitude_ = input.readStringRequireUtf8();
                                continue;
                            case 130:
                                this.location_ = input.readStringRequireUtf8();
                                continue;
                            case 138:
                                this.content_ = input.readBytes();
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
            return MessageProto.internal_static_com_go_chatlib_Model_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MessageProto.internal_static_com_go_chatlib_Model_fieldAccessorTable.ensureFieldAccessorsInitialized(Model.class, Builder.class);
        }

        @Override
        public String getDeviceId() {
            Object ref = this.deviceId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.deviceId_ = s;
            return s;
        }

        @Override
        public ByteString getDeviceIdBytes() {
            Object ref = this.deviceId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.deviceId_ = b;
            return b;
        }

        @Override
        public int getCmd() {
            return this.cmd_;
        }

        @Override
        public String getSender() {
            Object ref = this.sender_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.sender_ = s;
            return s;
        }

        @Override
        public ByteString getSenderBytes() {
            Object ref = this.sender_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sender_ = b;
            return b;
        }

        @Override
        public String getSenderId() {
            Object ref = this.senderId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.senderId_ = s;
            return s;
        }

        @Override
        public ByteString getSenderIdBytes() {
            Object ref = this.senderId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.senderId_ = b;
            return b;
        }

        @Override
        public String getSenderName() {
            Object ref = this.senderName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.senderName_ = s;
            return s;
        }

        @Override
        public ByteString getSenderNameBytes() {
            Object ref = this.senderName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.senderName_ = b;
            return b;
        }

        @Override
        public String getReceiver() {
            Object ref = this.receiver_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.receiver_ = s;
            return s;
        }

        @Override
        public ByteString getReceiverBytes() {
            Object ref = this.receiver_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.receiver_ = b;
            return b;
        }

        @Override
        public String getReceiverId() {
            Object ref = this.receiverId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.receiverId_ = s;
            return s;
        }

        @Override
        public ByteString getReceiverIdBytes() {
            Object ref = this.receiverId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.receiverId_ = b;
            return b;
        }

        @Override
        public String getReceiverName() {
            Object ref = this.receiverName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.receiverName_ = s;
            return s;
        }

        @Override
        public ByteString getReceiverNameBytes() {
            Object ref = this.receiverName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.receiverName_ = b;
            return b;
        }

        @Override
        public String getGroupId() {
            Object ref = this.groupId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.groupId_ = s;
            return s;
        }

        @Override
        public ByteString getGroupIdBytes() {
            Object ref = this.groupId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.groupId_ = b;
            return b;
        }

        @Override
        public int getMsgtype() {
            return this.msgtype_;
        }

        @Override
        public String getPlatform() {
            Object ref = this.platform_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.platform_ = s;
            return s;
        }

        @Override
        public ByteString getPlatformBytes() {
            Object ref = this.platform_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.platform_ = b;
            return b;
        }

        @Override
        public String getToken() {
            Object ref = this.token_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.token_ = s;
            return s;
        }

        @Override
        public ByteString getTokenBytes() {
            Object ref = this.token_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.token_ = b;
            return b;
        }

        @Override
        public String getTimeStamp() {
            Object ref = this.timeStamp_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.timeStamp_ = s;
            return s;
        }

        @Override
        public ByteString getTimeStampBytes() {
            Object ref = this.timeStamp_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.timeStamp_ = b;
            return b;
        }

        @Override
        public String getLongitude() {
            Object ref = this.longitude_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.longitude_ = s;
            return s;
        }

        @Override
        public ByteString getLongitudeBytes() {
            Object ref = this.longitude_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.longitude_ = b;
            return b;
        }

        @Override
        public String getLatitude() {
            Object ref = this.latitude_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.latitude_ = s;
            return s;
        }

        @Override
        public ByteString getLatitudeBytes() {
            Object ref = this.latitude_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.latitude_ = b;
            return b;
        }

        @Override
        public String getLocation() {
            Object ref = this.location_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.location_ = s;
            return s;
        }

        @Override
        public ByteString getLocationBytes() {
            Object ref = this.location_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.location_ = b;
            return b;
        }

        @Override
        public ByteString getContent() {
            return this.content_;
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
            if (!GeneratedMessageV3.isStringEmpty(this.deviceId_)) {
                GeneratedMessageV3.writeString(output, 1, this.deviceId_);
            }
            if (this.cmd_ != 0) {
                output.writeUInt32(2, this.cmd_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.sender_)) {
                GeneratedMessageV3.writeString(output, 3, this.sender_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.senderId_)) {
                GeneratedMessageV3.writeString(output, 4, this.senderId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.senderName_)) {
                GeneratedMessageV3.writeString(output, 5, this.senderName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.receiver_)) {
                GeneratedMessageV3.writeString(output, 6, this.receiver_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.receiverId_)) {
                GeneratedMessageV3.writeString(output, 7, this.receiverId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.receiverName_)) {
                GeneratedMessageV3.writeString(output, 8, this.receiverName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.groupId_)) {
                GeneratedMessageV3.writeString(output, 9, this.groupId_);
            }
            if (this.msgtype_ != 0) {
                output.writeUInt32(10, this.msgtype_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.platform_)) {
                GeneratedMessageV3.writeString(output, 11, this.platform_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.token_)) {
                GeneratedMessageV3.writeString(output, 12, this.token_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.timeStamp_)) {
                GeneratedMessageV3.writeString(output, 13, this.timeStamp_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.longitude_)) {
                GeneratedMessageV3.writeString(output, 14, this.longitude_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.latitude_)) {
                GeneratedMessageV3.writeString(output, 15, this.latitude_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.location_)) {
                GeneratedMessageV3.writeString(output, 16, this.location_);
            }
            if (!this.content_.isEmpty()) {
                output.writeBytes(17, this.content_);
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
            if (!GeneratedMessageV3.isStringEmpty(this.deviceId_)) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.deviceId_);
            }
            if (this.cmd_ != 0) {
                size2 += CodedOutputStream.computeUInt32Size(2, this.cmd_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.sender_)) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.sender_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.senderId_)) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.senderId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.senderName_)) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.senderName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.receiver_)) {
                size2 += GeneratedMessageV3.computeStringSize(6, this.receiver_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.receiverId_)) {
                size2 += GeneratedMessageV3.computeStringSize(7, this.receiverId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.receiverName_)) {
                size2 += GeneratedMessageV3.computeStringSize(8, this.receiverName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.groupId_)) {
                size2 += GeneratedMessageV3.computeStringSize(9, this.groupId_);
            }
            if (this.msgtype_ != 0) {
                size2 += CodedOutputStream.computeUInt32Size(10, this.msgtype_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.platform_)) {
                size2 += GeneratedMessageV3.computeStringSize(11, this.platform_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.token_)) {
                size2 += GeneratedMessageV3.computeStringSize(12, this.token_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.timeStamp_)) {
                size2 += GeneratedMessageV3.computeStringSize(13, this.timeStamp_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.longitude_)) {
                size2 += GeneratedMessageV3.computeStringSize(14, this.longitude_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.latitude_)) {
                size2 += GeneratedMessageV3.computeStringSize(15, this.latitude_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.location_)) {
                size2 += GeneratedMessageV3.computeStringSize(16, this.location_);
            }
            if (!this.content_.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(17, this.content_);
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
            if (!(obj instanceof Model)) {
                return super.equals(obj);
            }
            Model other = (Model) obj;
            if (getDeviceId().equals(other.getDeviceId()) && getCmd() == other.getCmd() && getSender().equals(other.getSender()) && getSenderId().equals(other.getSenderId()) && getSenderName().equals(other.getSenderName()) && getReceiver().equals(other.getReceiver()) && getReceiverId().equals(other.getReceiverId()) && getReceiverName().equals(other.getReceiverName()) && getGroupId().equals(other.getGroupId()) && getMsgtype() == other.getMsgtype() && getPlatform().equals(other.getPlatform()) && getToken().equals(other.getToken()) && getTimeStamp().equals(other.getTimeStamp()) && getLongitude().equals(other.getLongitude()) && getLatitude().equals(other.getLatitude()) && getLocation().equals(other.getLocation()) && getContent().equals(other.getContent()) && this.unknownFields.equals(other.unknownFields)) {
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
            hash = (hash * 53) + getDeviceId().hashCode();
            hash = (hash * 37) + 2;
            hash = (hash * 53) + getCmd();
            hash = (hash * 37) + 3;
            hash = (hash * 53) + getSender().hashCode();
            hash = (hash * 37) + 4;
            hash = (hash * 53) + getSenderId().hashCode();
            hash = (hash * 37) + 5;
            hash = (hash * 53) + getSenderName().hashCode();
            hash = (hash * 37) + 6;
            hash = (hash * 53) + getReceiver().hashCode();
            hash = (hash * 37) + 7;
            hash = (hash * 53) + getReceiverId().hashCode();
            hash = (hash * 37) + 8;
            hash = (hash * 53) + getReceiverName().hashCode();
            hash = (hash * 37) + 9;
            hash = (hash * 53) + getGroupId().hashCode();
            hash = (hash * 37) + 10;
            hash = (hash * 53) + getMsgtype();
            hash = (hash * 37) + 11;
            hash = (hash * 53) + getPlatform().hashCode();
            hash = (hash * 37) + 12;
            hash = (hash * 53) + getToken().hashCode();
            hash = (hash * 37) + 13;
            hash = (hash * 53) + getTimeStamp().hashCode();
            hash = (hash * 37) + 14;
            hash = (hash * 53) + getLongitude().hashCode();
            hash = (hash * 37) + 15;
            hash = (hash * 53) + getLatitude().hashCode();
            hash = (hash * 37) + 16;
            hash = (hash * 53) + getLocation().hashCode();
            hash = (hash * 37) + 17;
            hash = (hash * 53) + getContent().hashCode();
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static Model parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Model parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Model parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Model parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Model parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Model parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Model parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Model parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Model parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Model prototype) {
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

        public static Model getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Model> parser() {
            return PARSER;
        }

        @Override
        public Parser<Model> getParserForType() {
            return PARSER;
        }

        @Override
        public Model getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ModelOrBuilder {
            private int cmd_;
            private ByteString content_ = ByteString.EMPTY;
            private Object deviceId_ = "";
            private Object groupId_ = "";
            private Object latitude_ = "";
            private Object location_ = "";
            private Object longitude_ = "";
            private int msgtype_;
            private Object platform_ = "";
            private Object receiverId_ = "";
            private Object receiverName_ = "";
            private Object receiver_ = "";
            private Object senderId_ = "";
            private Object senderName_ = "";
            private Object sender_ = "";
            private Object timeStamp_ = "";
            private Object token_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return MessageProto.internal_static_com_go_chatlib_Model_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return MessageProto.internal_static_com_go_chatlib_Model_fieldAccessorTable.ensureFieldAccessorsInitialized(Model.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = Model.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.deviceId_ = "";
                this.cmd_ = 0;
                this.sender_ = "";
                this.senderId_ = "";
                this.senderName_ = "";
                this.receiver_ = "";
                this.receiverId_ = "";
                this.receiverName_ = "";
                this.groupId_ = "";
                this.msgtype_ = 0;
                this.platform_ = "";
                this.token_ = "";
                this.timeStamp_ = "";
                this.longitude_ = "";
                this.latitude_ = "";
                this.location_ = "";
                this.content_ = ByteString.EMPTY;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return MessageProto.internal_static_com_go_chatlib_Model_descriptor;
            }

            @Override
            public Model getDefaultInstanceForType() {
                return Model.getDefaultInstance();
            }

            @Override
            public Model build() {
                Model result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public Model buildPartial() {
                Model result = new Model(this);
                result.deviceId_ = this.deviceId_;
                result.cmd_ = this.cmd_;
                result.sender_ = this.sender_;
                result.senderId_ = this.senderId_;
                result.senderName_ = this.senderName_;
                result.receiver_ = this.receiver_;
                result.receiverId_ = this.receiverId_;
                result.receiverName_ = this.receiverName_;
                result.groupId_ = this.groupId_;
                result.msgtype_ = this.msgtype_;
                result.platform_ = this.platform_;
                result.token_ = this.token_;
                result.timeStamp_ = this.timeStamp_;
                result.longitude_ = this.longitude_;
                result.latitude_ = this.latitude_;
                result.location_ = this.location_;
                result.content_ = this.content_;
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
                if (other instanceof Model) {
                    return mergeFrom((Model) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Model other) {
                if (other == Model.getDefaultInstance()) {
                    return this;
                }
                if (!other.getDeviceId().isEmpty()) {
                    this.deviceId_ = other.deviceId_;
                    onChanged();
                }
                if (other.getCmd() != 0) {
                    setCmd(other.getCmd());
                }
                if (!other.getSender().isEmpty()) {
                    this.sender_ = other.sender_;
                    onChanged();
                }
                if (!other.getSenderId().isEmpty()) {
                    this.senderId_ = other.senderId_;
                    onChanged();
                }
                if (!other.getSenderName().isEmpty()) {
                    this.senderName_ = other.senderName_;
                    onChanged();
                }
                if (!other.getReceiver().isEmpty()) {
                    this.receiver_ = other.receiver_;
                    onChanged();
                }
                if (!other.getReceiverId().isEmpty()) {
                    this.receiverId_ = other.receiverId_;
                    onChanged();
                }
                if (!other.getReceiverName().isEmpty()) {
                    this.receiverName_ = other.receiverName_;
                    onChanged();
                }
                if (!other.getGroupId().isEmpty()) {
                    this.groupId_ = other.groupId_;
                    onChanged();
                }
                if (other.getMsgtype() != 0) {
                    setMsgtype(other.getMsgtype());
                }
                if (!other.getPlatform().isEmpty()) {
                    this.platform_ = other.platform_;
                    onChanged();
                }
                if (!other.getToken().isEmpty()) {
                    this.token_ = other.token_;
                    onChanged();
                }
                if (!other.getTimeStamp().isEmpty()) {
                    this.timeStamp_ = other.timeStamp_;
                    onChanged();
                }
                if (!other.getLongitude().isEmpty()) {
                    this.longitude_ = other.longitude_;
                    onChanged();
                }
                if (!other.getLatitude().isEmpty()) {
                    this.latitude_ = other.latitude_;
                    onChanged();
                }
                if (!other.getLocation().isEmpty()) {
                    this.location_ = other.location_;
                    onChanged();
                }
                if (other.getContent() != ByteString.EMPTY) {
                    setContent(other.getContent());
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
                Model parsedMessage = null;
                try {
                    parsedMessage = Model.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (Model) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public String getDeviceId() {
                Object ref = this.deviceId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.deviceId_ = s;
                return s;
            }

            @Override
            public ByteString getDeviceIdBytes() {
                Object ref = this.deviceId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.deviceId_ = b;
                return b;
            }

            public Builder setDeviceId(String value) {
                if (value != null) {
                    this.deviceId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearDeviceId() {
                this.deviceId_ = Model.getDefaultInstance().getDeviceId();
                onChanged();
                return this;
            }

            public Builder setDeviceIdBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.deviceId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getCmd() {
                return this.cmd_;
            }

            public Builder setCmd(int value) {
                this.cmd_ = value;
                onChanged();
                return this;
            }

            public Builder clearCmd() {
                this.cmd_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getSender() {
                Object ref = this.sender_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.sender_ = s;
                return s;
            }

            @Override
            public ByteString getSenderBytes() {
                Object ref = this.sender_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sender_ = b;
                return b;
            }

            public Builder setSender(String value) {
                if (value != null) {
                    this.sender_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSender() {
                this.sender_ = Model.getDefaultInstance().getSender();
                onChanged();
                return this;
            }

            public Builder setSenderBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.sender_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getSenderId() {
                Object ref = this.senderId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.senderId_ = s;
                return s;
            }

            @Override
            public ByteString getSenderIdBytes() {
                Object ref = this.senderId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.senderId_ = b;
                return b;
            }

            public Builder setSenderId(String value) {
                if (value != null) {
                    this.senderId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSenderId() {
                this.senderId_ = Model.getDefaultInstance().getSenderId();
                onChanged();
                return this;
            }

            public Builder setSenderIdBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.senderId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getSenderName() {
                Object ref = this.senderName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.senderName_ = s;
                return s;
            }

            @Override
            public ByteString getSenderNameBytes() {
                Object ref = this.senderName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.senderName_ = b;
                return b;
            }

            public Builder setSenderName(String value) {
                if (value != null) {
                    this.senderName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSenderName() {
                this.senderName_ = Model.getDefaultInstance().getSenderName();
                onChanged();
                return this;
            }

            public Builder setSenderNameBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.senderName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getReceiver() {
                Object ref = this.receiver_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.receiver_ = s;
                return s;
            }

            @Override
            public ByteString getReceiverBytes() {
                Object ref = this.receiver_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.receiver_ = b;
                return b;
            }

            public Builder setReceiver(String value) {
                if (value != null) {
                    this.receiver_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearReceiver() {
                this.receiver_ = Model.getDefaultInstance().getReceiver();
                onChanged();
                return this;
            }

            public Builder setReceiverBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.receiver_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getReceiverId() {
                Object ref = this.receiverId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.receiverId_ = s;
                return s;
            }

            @Override
            public ByteString getReceiverIdBytes() {
                Object ref = this.receiverId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.receiverId_ = b;
                return b;
            }

            public Builder setReceiverId(String value) {
                if (value != null) {
                    this.receiverId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearReceiverId() {
                this.receiverId_ = Model.getDefaultInstance().getReceiverId();
                onChanged();
                return this;
            }

            public Builder setReceiverIdBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.receiverId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getReceiverName() {
                Object ref = this.receiverName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.receiverName_ = s;
                return s;
            }

            @Override
            public ByteString getReceiverNameBytes() {
                Object ref = this.receiverName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.receiverName_ = b;
                return b;
            }

            public Builder setReceiverName(String value) {
                if (value != null) {
                    this.receiverName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearReceiverName() {
                this.receiverName_ = Model.getDefaultInstance().getReceiverName();
                onChanged();
                return this;
            }

            public Builder setReceiverNameBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.receiverName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getGroupId() {
                Object ref = this.groupId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.groupId_ = s;
                return s;
            }

            @Override
            public ByteString getGroupIdBytes() {
                Object ref = this.groupId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.groupId_ = b;
                return b;
            }

            public Builder setGroupId(String value) {
                if (value != null) {
                    this.groupId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearGroupId() {
                this.groupId_ = Model.getDefaultInstance().getGroupId();
                onChanged();
                return this;
            }

            public Builder setGroupIdBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.groupId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getMsgtype() {
                return this.msgtype_;
            }

            public Builder setMsgtype(int value) {
                this.msgtype_ = value;
                onChanged();
                return this;
            }

            public Builder clearMsgtype() {
                this.msgtype_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getPlatform() {
                Object ref = this.platform_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.platform_ = s;
                return s;
            }

            @Override
            public ByteString getPlatformBytes() {
                Object ref = this.platform_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.platform_ = b;
                return b;
            }

            public Builder setPlatform(String value) {
                if (value != null) {
                    this.platform_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPlatform() {
                this.platform_ = Model.getDefaultInstance().getPlatform();
                onChanged();
                return this;
            }

            public Builder setPlatformBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.platform_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getToken() {
                Object ref = this.token_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.token_ = s;
                return s;
            }

            @Override
            public ByteString getTokenBytes() {
                Object ref = this.token_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.token_ = b;
                return b;
            }

            public Builder setToken(String value) {
                if (value != null) {
                    this.token_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearToken() {
                this.token_ = Model.getDefaultInstance().getToken();
                onChanged();
                return this;
            }

            public Builder setTokenBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.token_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getTimeStamp() {
                Object ref = this.timeStamp_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.timeStamp_ = s;
                return s;
            }

            @Override
            public ByteString getTimeStampBytes() {
                Object ref = this.timeStamp_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.timeStamp_ = b;
                return b;
            }

            public Builder setTimeStamp(String value) {
                if (value != null) {
                    this.timeStamp_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearTimeStamp() {
                this.timeStamp_ = Model.getDefaultInstance().getTimeStamp();
                onChanged();
                return this;
            }

            public Builder setTimeStampBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.timeStamp_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getLongitude() {
                Object ref = this.longitude_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.longitude_ = s;
                return s;
            }

            @Override
            public ByteString getLongitudeBytes() {
                Object ref = this.longitude_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.longitude_ = b;
                return b;
            }

            public Builder setLongitude(String value) {
                if (value != null) {
                    this.longitude_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearLongitude() {
                this.longitude_ = Model.getDefaultInstance().getLongitude();
                onChanged();
                return this;
            }

            public Builder setLongitudeBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.longitude_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getLatitude() {
                Object ref = this.latitude_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.latitude_ = s;
                return s;
            }

            @Override
            public ByteString getLatitudeBytes() {
                Object ref = this.latitude_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.latitude_ = b;
                return b;
            }

            public Builder setLatitude(String value) {
                if (value != null) {
                    this.latitude_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearLatitude() {
                this.latitude_ = Model.getDefaultInstance().getLatitude();
                onChanged();
                return this;
            }

            public Builder setLatitudeBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.latitude_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getLocation() {
                Object ref = this.location_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.location_ = s;
                return s;
            }

            @Override
            public ByteString getLocationBytes() {
                Object ref = this.location_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.location_ = b;
                return b;
            }

            public Builder setLocation(String value) {
                if (value != null) {
                    this.location_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearLocation() {
                this.location_ = Model.getDefaultInstance().getLocation();
                onChanged();
                return this;
            }

            public Builder setLocationBytes(ByteString value) {
                if (value != null) {
                    Model.checkByteStringIsUtf8(value);
                    this.location_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public ByteString getContent() {
                return this.content_;
            }

            public Builder setContent(ByteString value) {
                if (value != null) {
                    this.content_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearContent() {
                this.content_ = Model.getDefaultInstance().getContent();
                onChanged();
                return this;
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

    public interface ModelOrBuilder extends MessageOrBuilder {
        int getCmd();

        ByteString getContent();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        String getGroupId();

        ByteString getGroupIdBytes();

        String getLatitude();

        ByteString getLatitudeBytes();

        String getLocation();

        ByteString getLocationBytes();

        String getLongitude();

        ByteString getLongitudeBytes();

        int getMsgtype();

        String getPlatform();

        ByteString getPlatformBytes();

        String getReceiver();

        ByteString getReceiverBytes();

        String getReceiverId();

        ByteString getReceiverIdBytes();

        String getReceiverName();

        ByteString getReceiverNameBytes();

        String getSender();

        ByteString getSenderBytes();

        String getSenderId();

        ByteString getSenderIdBytes();

        String getSenderName();

        ByteString getSenderNameBytes();

        String getTimeStamp();

        ByteString getTimeStampBytes();

        String getToken();

        ByteString getTokenBytes();
    }

    private MessageProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        String[] descriptorData = {"\n\rMessage.proto\u0012\u000ecom.go.chatlib\"\u00b6\u0002\n\u0005Model\u0012\u0010\n\bdeviceId\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003cmd\u0018\u0002 \u0001(\r\u0012\u000e\n\u0006sender\u0018\u0003 \u0001(\t\u0012\u0010\n\bsenderId\u0018\u0004 \u0001(\t\u0012\u0012\n\nsenderName\u0018\u0005 \u0001(\t\u0012\u0010\n\breceiver\u0018\u0006 \u0001(\t\u0012\u0012\n\nreceiverId\u0018\u0007 \u0001(\t\u0012\u0014\n\freceiverName\u0018\b \u0001(\t\u0012\u000f\n\u0007groupId\u0018\t \u0001(\t\u0012\u000f\n\u0007msgtype\u0018\n \u0001(\r\u0012\u0010\n\bplatform\u0018\u000b \u0001(\t\u0012\r\n\u0005token\u0018\f \u0001(\t\u0012\u0011\n\ttimeStamp\u0018\r \u0001(\t\u0012\u0011\n\tlongitude\u0018\u000e \u0001(\t\u0012\u0010\n\blatitude\u0018\u000f \u0001(\t\u0012\u0010\n\blocation\u0018\u0010 \u0001(\t\u0012\u000f\n\u0007content\u0018\u0011 \u0001(\fB\u000eB\fMessageProtob\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_com_go_chatlib_Model_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_go_chatlib_Model_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_go_chatlib_Model_descriptor, new String[]{"DeviceId", "Cmd", "Sender", "SenderId", "SenderName", "Receiver", "ReceiverId", "ReceiverName", "GroupId", "Msgtype", "Platform", "Token", "TimeStamp", "Longitude", "Latitude", "Location", "Content"});
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
