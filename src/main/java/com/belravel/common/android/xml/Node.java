/*
 * Builds a tree of elements from an XML stream and answers lookups on it. parse reads the pull
 * parser's events once and keeps a stack of open elements, so each new element is attached to the
 * innermost element that is still open. Text and other events are skipped. getAttribute and
 * getChildren read only one element's own attributes and its direct children.
 */
package com.belravel.common.android.xml;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One element of an XML document: its name, attributes and child elements. */
public class Node {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private final List<Node> children = new ArrayList<>();

    private Node(String name) {
        this.name = name;
    }

    /** Reads a whole document and answers its root element. */
    public static Node parse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        // This is the stack of elements that have opened but not yet closed; its last entry is the
        // parent of the next start tag. For <a><b/><c/></a>, b is popped at its end tag before c
        // opens, so both attach to a.
        List<Node> open = new ArrayList<>();
        Node root = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                Node node = new Node(parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                // An empty stack means this start tag is the document element.
                if (open.isEmpty()) {
                    root = node;
                } else {
                    open.get(open.size() - 1).children.add(node);
                }
                open.add(node);
            } else if (event == XmlPullParser.END_TAG) {
                open.remove(open.size() - 1);
            }
        }
        // A stream that reaches END_DOCUMENT with no start tag leaves root null; this turns that
        // case into a parse error.
        if (root == null) {
            throw new XmlPullParserException("empty document");
        }
        return root;
    }

    /** The attribute's value, or "" when the element has none. */
    public String getAttribute(String attribute) {
        String value = attributes.get(attribute);
        return value == null ? "" : value;
    }

    /** The child elements with this name, in document order. */
    public List<Node> getChildren(String childName) {
        // A new list is built on each call, so an unknown name gives an empty list, and changing
        // the result leaves the tree as it is.
        List<Node> named = new ArrayList<>();
        for (Node child : children) {
            if (child.name.equals(childName)) {
                named.add(child);
            }
        }
        return named;
    }
}
