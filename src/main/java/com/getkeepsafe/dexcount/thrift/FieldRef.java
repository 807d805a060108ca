/*
 * Immutable value type for a Dex field reference, plus its Thrift codec. A Builder collects the
 * three strings, and build() freezes them into a FieldRef. write(Protocol) on the struct delegates
 * to the shared ADAPTER, which emits each non-null string under field ids 1 to 3. Reading goes
 * through a Builder that the adapter fills field by field before calling build(). Any of the three
 * strings may be null, and a null field is left out of the encoding rather than written.
 */
package com.getkeepsafe.dexcount.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

/**
 * A reference to a field, as defined in a specific Dex file.
 */
public final class FieldRef implements Struct {
    /**
     * Single stateless codec instance, shared by write(Protocol) and by any caller that decodes
     * FieldRef values.
     */
    public static final Adapter<FieldRef, Builder> ADAPTER = new FieldRefAdapter();

    /**
     * The fully-qualified declaring class.  For example: "com.example.MyClass$InnerClass"
     */
    public final String declaringClass;

    /**
     * The textual name of the field's type.  For example: "boolean", "java.lang.Object"
     */
    public final String fieldType;

    /**
     * The field name
     */
    public final String fieldName;

    /**
     * Copies the builder's current values, so changing or resetting the builder afterwards leaves
     * this instance untouched.
     */
    private FieldRef(Builder builder) {
        this.declaringClass = builder.declaringClass;
        this.fieldType = builder.fieldType;
        this.fieldName = builder.fieldName;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof FieldRef)) {
            return false;
        }
        FieldRef that = (FieldRef) other;
        // Each field is compared null-safely: two nulls count as equal, and a null never equals a
        // non-null string.
        return (this.declaringClass == that.declaringClass || (this.declaringClass != null && this.declaringClass.equals(that.declaringClass)))
            && (this.fieldType == that.fieldType || (this.fieldType != null && this.fieldType.equals(that.fieldType)))
            && (this.fieldName == that.fieldName || (this.fieldName != null && this.fieldName.equals(that.fieldName)));
    }

    @Override
    public int hashCode() {
        // FNV-1 style mixing of each field's hash
        int hashCode = 16777619;
        // A null field contributes 0 before the multiply, and only the three fields that equals
        // compares feed the result, so equal instances always hash alike.
        hashCode ^= (declaringClass == null ? 0 : declaringClass.hashCode());
        hashCode *= 0x811c9dc5;
        hashCode ^= (fieldType == null ? 0 : fieldType.hashCode());
        hashCode *= 0x811c9dc5;
        hashCode ^= (fieldName == null ? 0 : fieldName.hashCode());
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null, e.g. FieldRef{declaringClass=a.B, fieldType=int,
        // fieldName=null}.
        StringBuilder builder = new StringBuilder();
        builder.append("FieldRef{");
        builder.append("declaringClass=");
        builder.append(this.declaringClass);
        builder.append(", ");
        builder.append("fieldType=");
        builder.append(this.fieldType);
        builder.append(", ");
        builder.append("fieldName=");
        builder.append(this.fieldName);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    private static final class FieldRefAdapter implements Adapter<FieldRef, Builder> {
        @Override
        public void write(Protocol protocol, FieldRef struct) throws IOException {
            // Each non-null string is written with its fixed field id and the STRING type; e.g. a
            // FieldRef with only fieldName set emits just field 3 followed by the stop marker.
            protocol.writeStructBegin("FieldRef");
            if (struct.declaringClass != null) {
                protocol.writeFieldBegin("declaringClass", 1, TType.STRING);
                protocol.writeString(struct.declaringClass);
                protocol.writeFieldEnd();
            }
            if (struct.fieldType != null) {
                protocol.writeFieldBegin("fieldType", 2, TType.STRING);
                protocol.writeString(struct.fieldType);
                protocol.writeFieldEnd();
            }
            if (struct.fieldName != null) {
                protocol.writeFieldBegin("fieldName", 3, TType.STRING);
                protocol.writeString(struct.fieldName);
                protocol.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop; without it, read would keep
            // consuming input past this struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        public FieldRef read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        /**
         * The given builder is not reset first, so any value it already holds survives unless the
         * input carries that field.
         */
        public FieldRef read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            // Fields are taken in whatever order they arrive until the STOP type, and a later
            // occurrence of an id overwrites an earlier one.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    break;
                }
                // A known id with an unexpected wire type, e.g. id 2 sent as I32, is skipped and
                // leaves that builder field unset; unknown ids are skipped the same way, so the
                // stream stays aligned for the next field.
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == TType.STRING) {
                            builder.declaringClass(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == TType.STRING) {
                            builder.fieldType(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == TType.STRING) {
                            builder.fieldName(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Missing fields simply stay null, because build() checks nothing.
            return builder.build();
        }
    }

    /**
     * Mutable, chainable accumulator; its setters accept null, and build() can be called
     * repeatedly to get separate FieldRef instances.
     */
    public static final class Builder implements StructBuilder<FieldRef> {
        private String declaringClass;
        private String fieldType;
        private String fieldName;

        public Builder() {
        }

        public Builder(FieldRef struct) {
            this.declaringClass = struct.declaringClass;
            this.fieldType = struct.fieldType;
            this.fieldName = struct.fieldName;
        }

        public Builder declaringClass(String declaringClass) {
            this.declaringClass = declaringClass;
            return this;
        }

        public Builder fieldType(String fieldType) {
            this.fieldType = fieldType;
            return this;
        }

        public Builder fieldName(String fieldName) {
            this.fieldName = fieldName;
            return this;
        }

        public FieldRef build() {
            return new FieldRef(this);
        }

        /**
         * Clears all three fields so one builder can be reused between reads.
         */
        @Override
        public void reset() {
            this.declaringClass = null;
            this.fieldType = null;
            this.fieldName = null;
        }
    }
}
