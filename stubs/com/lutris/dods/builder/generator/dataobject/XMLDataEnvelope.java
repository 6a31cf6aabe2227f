/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.dods.builder.generator.dataobject;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.Objects;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

import com.lutris.dods.builder.generator.query.DataObjectException;

/** Holds the value of an XML column as its text. */
public class XMLDataEnvelope implements Serializable {

    private String value;

    /** Stores the text and tells whether it differs from the text held before. */
    public boolean compareAndSet(String xml) {
        boolean changed = !Objects.equals(value, xml);
        value = xml;
        return changed;
    }

    /** Stores the node as XML text and tells whether that differs from the text held before. */
    public boolean compareAndSet(Node xml) throws DataObjectException {
        if (xml == null) {
            return compareAndSet((String) null);
        }
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter text = new StringWriter();
            t.transform(new DOMSource(xml), new StreamResult(text));
            return compareAndSet(text.toString());
        } catch (TransformerException x) {
            throw new DataObjectException("Cannot write the XML value", x);
        }
    }

    public String getStringValue() {
        return value;
    }
}
