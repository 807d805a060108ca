/*
 * Immutable value type for a method reference in a Dex file, together with its Thrift codec. It
 * follows the same builder, struct and adapter layout as FieldRef, with a fourth field that holds
 * a list of argument type strings. Callers set values on a Builder and call build(), which wraps
 * the argument list in an unmodifiable view, and write(Protocol) hands the struct to the shared
 * ADAPTER. The adapter writes non-null fields under ids 1 to 4, encoding the list as a STRING list
 * whose size comes first. read rebuilds a MethodRef by filling a Builder from the stream until the
 * stop marker.
 */
package com.getkeepsafe.dexcount.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A reference to a method defined in a Dex file.
 */
public final class MethodRef implements Struct {
    /**
     * Stateless codec shared by write(Protocol) and by any code that decodes MethodRef values.
     */
    public static final Adapter<MethodRef, Builder> ADAPTER = new MethodRefAdapter();

    /**
     * The declaring class.  For example: "com.example.MyClass$InnerClass"
     */
    public final String declaringClass;

    /**
     * The textual name of the class of the method's return type.  For example: "byte",
     * "java.lang.String".
     */
    public final String returnType;
    /**
     * Method name, written under field id 3; like the other fields it may be null.
     */
    public final String methodName;

    /**
     * The method's arguments.  For example, foo(int arg0, byte arg1, MyCustomClass arg2, String arg3)
     * becomes "int", "byte", "com.example.MyCustomClass", "java.lang.String"
     */
    public final List<String> argumentTypes;

    private MethodRef(Builder builder) {
        this.declaringClass = builder.declaringClass;
        this.returnType = builder.returnType;
        this.methodName = builder.methodName;
        // The list is wrapped, not copied: it cannot be changed through this field, but changes
        // made to the list handed to the builder still show through. A null list stays null rather
        // than becoming empty.
        this.argumentTypes = builder.argumentTypes == null ? null : Collections.unmodifiableList(builder.argumentTypes);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof MethodRef)) {
            return false;
        }
        MethodRef that = (MethodRef) other;
        // Each field is compared null-safely; argumentTypes compares element by element in order,
        // so a method taking (int, byte) differs from one taking (byte, int).
        return (this.declaringClass == that.declaringClass || (this.declaringClass != null && this.declaringClass.equals(that.declaringClass)))
            && (this.returnType == that.returnType || (this.returnType != null && this.returnType.equals(that.returnType)))
            && (this.methodName == that.methodName || (this.methodName != null && this.methodName.equals(that.methodName)))
            && (this.argumentTypes == that.argumentTypes || (this.argumentTypes != null && this.argumentTypes.equals(that.argumentTypes)));
    }

    @Override
    public int hashCode() {
        // FNV-1 style mixing of each field's hash
        int hashCode = 16777619;
        hashCode ^= (declaringClass == null ? 0 : declaringClass.hashCode());
        hashCode *= 0x811c9dc5;
        hashCode ^= (returnType == null ? 0 : returnType.hashCode());
        hashCode *= 0x811c9dc5;
        hashCode ^= (methodName == null ? 0 : methodName.hashCode());
        hashCode *= 0x811c9dc5;
        // A null list contributes 0; otherwise the list's own element-based, order-sensitive hash
        // is mixed in, matching the list comparison in equals.
        hashCode ^= (argumentTypes == null ? 0 : argumentTypes.hashCode());
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MethodRef{");
        builder.append("declaringClass=");
        builder.append(this.declaringClass);
        builder.append(", ");
        builder.append("returnType=");
        builder.append(this.returnType);
        builder.append(", ");
        builder.append("methodName=");
        builder.append(this.methodName);
        builder.append(", ");
        builder.append("argumentTypes=");
        // The list prints in the standard bracketed form, e.g. argumentTypes=[int,
        // java.lang.String].
        builder.append(this.argumentTypes);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    private static final class MethodRefAdapter implements Adapter<MethodRef, Builder> {
        @Override
        public void write(Protocol protocol, MethodRef struct) throws IOException {
            protocol.writeStructBegin("MethodRef");
            if (struct.declaringClass != null) {
                protocol.writeFieldBegin("declaringClass", 1, TType.STRING);
                protocol.writeString(struct.declaringClass);
                protocol.writeFieldEnd();
            }
            if (struct.returnType != null) {
                protocol.writeFieldBegin("returnType", 2, TType.STRING);
                protocol.writeString(struct.returnType);
                protocol.writeFieldEnd();
            }
            if (struct.methodName != null) {
                protocol.writeFieldBegin("methodName", 3, TType.STRING);
                protocol.writeString(struct.methodName);
                protocol.writeFieldEnd();
            }
            // The list field is written only when non-null; an empty list is still written, as a
            // header with size 0 and no elements.
            if (struct.argumentTypes != null) {
                protocol.writeFieldBegin("argumentTypes", 4, TType.LIST);
                // The header carries the element type and count first, and the reader uses that
                // count to know how many strings follow.
                protocol.writeListBegin(TType.STRING, struct.argumentTypes.size());
                for (String argumentType : struct.argumentTypes) {
                    protocol.writeString(argumentType);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        public MethodRef read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        public MethodRef read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            // Reads until STOP; a repeated id replaces the earlier value, and for id 4 that means
            // the whole list is replaced, not appended to.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    break;
                }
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
                            builder.returnType(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == TType.STRING) {
                            builder.methodName(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        // Only a LIST-typed id 4 is decoded; the element type in the header is not
                        // checked, and each of the declared entries is read as a string.
                        if (field.typeId == TType.LIST) {
                            ListMetadata metadata = protocol.readListBegin();
                            // Presized to the declared count; a negative count makes the ArrayList
                            // constructor throw IllegalArgumentException before any element is
                            // read.
                            List<String> list = new ArrayList<String>(metadata.size);
                            for (int i = 0; i < metadata.size; i++) {
                                String item;
                                item = protocol.readString();
                                list.add(item);
                            }
                            protocol.readListEnd();
                            // A new list is built for each id 4 occurrence and handed over whole,
                            // so the builder never holds a partly filled list.
                            builder.argumentTypes(list);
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
            // Fields absent from the input stay null, since build() performs no validation.
            return builder.build();
        }
    }

    /**
     * Chainable accumulator; the argument list is kept by reference, so a list passed in is shared
     * with the builder and with every struct built from it.
     */
    public static final class Builder implements StructBuilder<MethodRef> {
        private String declaringClass;
        private String returnType;
        private String methodName;
        private List<String> argumentTypes;

        public Builder() {
        }

        /**
         * Takes the source's unmodifiable argument list as it is, so that list cannot be modified
         * in place; pass a new list to argumentTypes to change it.
         */
        public Builder(MethodRef struct) {
            this.declaringClass = struct.declaringClass;
            this.returnType = struct.returnType;
            this.methodName = struct.methodName;
            this.argumentTypes = struct.argumentTypes;
        }

        public Builder declaringClass(String declaringClass) {
            this.declaringClass = declaringClass;
            return this;
        }

        public Builder returnType(String returnType) {
            this.returnType = returnType;
            return this;
        }

        public Builder methodName(String methodName) {
            this.methodName = methodName;
            return this;
        }

        public Builder argumentTypes(List<String> argumentTypes) {
            this.argumentTypes = argumentTypes;
            return this;
        }

        public MethodRef build() {
            return new MethodRef(this);
        }

        /**
         * Clears all four fields, dropping the list reference without modifying the list.
         */
        @Override
        public void reset() {
            this.declaringClass = null;
            this.returnType = null;
            this.methodName = null;
            this.argumentTypes = null;
        }
    }
}
