/*
 * Writes pieces of WebRowSet XML to a Writer: a column-definition block from an index, a name, a
 * type code and a type name, and one columnValue element per value. Both methods are static and
 * keep no state, so callers write the surrounding elements and choose the order.
 */
package org.enhydra.shark.eventaudit.data;

import java.io.IOException;
import java.io.Writer;

/**
 * The column definitions and column values of the WebRowSet XML that the data structs write.
 */
final class WebRowSet {

    private WebRowSet() {
    }

    static void writeColumnDefinition(Writer w, int index, String name, int type,
            String typeName) throws IOException {
        w.write("    <wrs:column-definition>\n"
                + "      <wrs:column-index>" + index + "</wrs:column-index>\n"
                + "      <wrs:column-name>" + name + "</wrs:column-name>\n"
                + "      <wrs:column-type>" + type + "</wrs:column-type>\n"
                + "      <wrs:column-type-name>" + typeName + "</wrs:column-type-name>\n"
                + "    </wrs:column-definition>\n");
    }

    static void writeColumnValue(Writer w, String value) throws IOException {
        // A null value becomes a wrs:null element, which keeps it apart from the empty string,
        // whose element is written with no content.
        if (null == value) {
            w.write("      <wrs:columnValue><wrs:null/></wrs:columnValue>\n");
            return;
        }
        w.write("      <wrs:columnValue>");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Only &, < and > are replaced, one char at a time, so for example a<b&c is written as
            // a&lt;b&amp;c.
            switch (c) {
                case '&':
                    w.write("&amp;");
                    break;
                case '<':
                    w.write("&lt;");
                    break;
                case '>':
                    w.write("&gt;");
                    break;
                default:
                    w.write(c);
            }
        }
        w.write("</wrs:columnValue>\n");
    }
}
