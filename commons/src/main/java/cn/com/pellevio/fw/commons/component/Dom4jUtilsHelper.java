/*
 * Wraps dom4j for reading XML files and copying nodes between trees. Each read overload builds a
 * SAXReader, optionally on a DocumentFactory whose XPath namespace map gives XPath on the parsed
 * document the given prefixes, disables external entities and DTD loading, then parses. add and
 * copy attach clones, so source nodes stay where they are.
 */
package cn.com.pellevio.fw.commons.component;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class Dom4jUtilsHelper {

    public static DocumentFactory createDocumentFactory(Map<String, String> namespaceMap) {
        DocumentFactory documentFactory = new DocumentFactory();
        documentFactory.setXPathNamespaceURIs(namespaceMap);
        return documentFactory;
    }

    // Keep the reader from resolving external entities and DTDs
    private static void disableExternalEntities(SAXReader reader) {
        // Applied before each parse; a parser lacking one of these features raises SAXException,
        // which is swallowed so the read still proceeds.
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            // the underlying parser does not support one of these features
        }
    }

    public static Document read(File file) throws DocumentException {
        SAXReader reader = new SAXReader();
        disableExternalEntities(reader);
        return reader.read(file);
    }

    public static Document read(File file, DocumentFactory documentFactory) throws DocumentException {
        SAXReader reader = new SAXReader(documentFactory);
        disableExternalEntities(reader);
        return reader.read(file);
    }

    public static Document read(File file, Map<String, String> namespaceMap) throws DocumentException {
        DocumentFactory documentFactory = Dom4jUtilsHelper.createDocumentFactory(namespaceMap);
        SAXReader reader = new SAXReader(documentFactory);
        disableExternalEntities(reader);
        return reader.read(file);
    }

    public static void add(Element destinationElement, Element sourceElement) {
        // A dom4j node belongs to one parent and adding one that already has a parent is refused,
        // so the clone is attached and the source tree is left unchanged.
        destinationElement.add((Element) sourceElement.clone());
    }

    public static void add(Element destinationElement, Node node) {
        destinationElement.add((Node) node.clone());
    }

    public static void copy(Document sourceDocument,
                            String sourceXPath,
                            Document destinationDocument,
                            String destinationXPath) {
        List<Node> sourceNodeList = sourceDocument.selectNodes(sourceXPath);
        List<Node> destinationNodeList = destinationDocument.selectNodes(destinationXPath);

        // Each destination gets its own clone of every source node, in source order: 2 source
        // nodes and 3 destinations add 6 nodes. Destinations must be elements or the cast fails;
        // an empty selection on either side adds nothing.
        for (Node destinationNode : destinationNodeList) {
            Element element = (Element) destinationNode;
            for (Node sourceNode : sourceNodeList) {
                element.add((Node) sourceNode.clone());
            }
        }
    }
}
