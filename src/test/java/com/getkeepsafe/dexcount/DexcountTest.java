/*
 * Checks two generated value types. Thrift field and method references must survive a write and a
 * read through one Thrifty binary protocol. The AutoValue builder for print options must refuse to
 * build until its required output format is set. Both tests go only through public builders and
 * adapters, so they fail when the generated code changes its required fields, its equality or its
 * wire form.
 */
package com.getkeepsafe.dexcount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.getkeepsafe.dexcount.thrift.FieldRef;
import com.getkeepsafe.dexcount.thrift.MethodRef;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.transport.BufferTransport;
import java.util.Arrays;
import org.junit.Test;

public class DexcountTest {

    @Test
    public void refsRoundTripThroughAThriftyProtocol() throws Exception {
        FieldRef field = new FieldRef.Builder()
                .declaringClass("a.B$C").fieldType("int").fieldName("count").build();
        MethodRef method = new MethodRef.Builder()
                .declaringClass("a.B").returnType("void").methodName("run")
                .argumentTypes(Arrays.asList("int", "java.lang.String")).build();
        // One in-memory buffer is both the sink and the source. The reads below consume bytes in
        // the order they were written, so the field must be read before the method.
        Protocol protocol = new BinaryProtocol(new BufferTransport());
        field.write(protocol);
        method.write(protocol);

        assertEquals(field, FieldRef.ADAPTER.read(protocol));
        assertEquals(method, MethodRef.ADAPTER.read(protocol));
    }

    @Test
    public void printOptionsBuilderNeedsEveryValueButTheSlug() {
        PrintOptions.Builder builder = new AutoValue_PrintOptions.Builder()
                .setIncludeClasses(true).setIncludeClassCount(true).setIncludeMethodCount(true)
                .setIncludeFieldCount(false).setIncludeTotalMethodCount(true)
                .setTeamCityIntegration(false).setPrintHeader(true).setOrderByMethodCount(false)
                .setMaxTreeDepth(3).setMaxMethodCount(100).setPrintDeclarations(false)
                .setAndroidProject(true).setVerbose(false);

        // Every other setter has been called, so the message names exactly one missing property.
        IllegalStateException missing = assertThrows(IllegalStateException.class, builder::build);
        assertEquals("Missing required properties: outputFormat", missing.getMessage());

        PrintOptions options = builder.setOutputFormat(OutputFormat.TREE).build();
        assertEquals(3, options.getMaxTreeDepth());
        assertTrue(options.isAndroidProject());
        // toBuilder carries every property over, so rebuilding gives an equal value. The null
        // setter below shows that the output format is non-null.
        assertEquals(options, options.toBuilder().build());
        assertThrows(NullPointerException.class, () -> builder.setOutputFormat(null));
    }
}
