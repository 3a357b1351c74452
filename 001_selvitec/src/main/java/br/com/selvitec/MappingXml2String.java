/*
 * Wraps an incoming NFe XML message in a new XML document that carries the whole input as escaped
 * text plus the recipient's CNPJ. execute parses the input with DTD and external entity loading
 * off and serializes it to a string. It then walks the DOM down to the CNPJ under dest, and
 * searches the serialized text when the walk finds nothing. Finally it builds an n0:procNFe
 * element holding CNPJRec and procNFeStr and writes it to the output with the same Transformer.
 */
package br.com.selvitec;

import com.sap.aii.mapping.api.StreamTransformation;
import com.sap.aii.mapping.api.StreamTransformationException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MappingXml2String implements StreamTransformation {

    private Map map;

    @Override
    public void execute(InputStream in, OutputStream out) throws StreamTransformationException {

        try {

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            documentBuilderFactory.setValidating(false);
            // Do not resolve external entities or DTDs from the incoming document
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();

            Document xml = documentBuilder.parse(in);
            // This is the document's first child node; the walk below starts from its children, so
            // both a root named NFe and a wrapper element around NFe lead to infNFe.
            Node root = xml.getFirstChild();

            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer = tFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "no");
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(xml);
            // The DOM is serialized before it is changed, so xmlString keeps the full input, with
            // the XML declaration that the Transformer writes by default.
            transformer.transform(source, result);
            String xmlString = result.getWriter().toString();

            Node leitura = root;
            String destCNPJ = null;
            NodeList lista = null;

            // Descend through NFe/infNFe/dest down to the recipient's CNPJ
            for (int i = 1; i < 20; i++) {
                // Each pass goes one level down, into the first child named NFe, infNFe, dest or
                // CNPJ. Example: for nfeProc > NFe > infNFe > (emit, dest) > CNPJ, passes one to
                // three take NFe, infNFe and dest, skipping emit and any CNPJ inside it. Pass four
                // reads the CNPJ, and later passes leave destCNPJ unchanged.
                lista = leitura.getChildNodes();
                for (int x = 0; x < lista.getLength(); x++) {
                    leitura = lista.item(x);
                    if (leitura != null) {
                        if (leitura.getNodeName().equals("NFe") || leitura.getNodeName().equals("infNFe") || leitura.getNodeName().equals("dest")
                                || leitura.getNodeName().equals("CNPJ")) {
                            if (leitura.getNodeName().equals("CNPJ")) {
                                // An empty CNPJ element gives "", so the text fallback below takes over
                                destCNPJ = leitura.getTextContent();
                            }
                            break;
                        }
                    }
                }
            }

            // Fall back to reading the 14-character CNPJ straight from the serialized XML
            if(destCNPJ==null || destCNPJ.trim().equals("")){
                try{
                    // Assumes the tags appear exactly as "<dest><CNPJ>" with no whitespace or
                    // prefix; the +12 skips that 12-character marker and the +26 end takes the
                    // following 14 characters. If the marker is missing, the CNPJ stays unset.
                    int marker = xmlString.indexOf("<dest><CNPJ>");
                    if (marker >= 0) {
                        destCNPJ = xmlString.substring(marker + 12, marker + 26);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            
            // Removing the root comes after xmlString was captured, so it does not change the text
            // placed in the output.
            xml.removeChild(root);

            Document xmlToStr = documentBuilder.newDocument();
            Node procNFe = xmlToStr.createElement("n0:procNFe");
            Node procNFeStr = xmlToStr.createElement("n0:procNFeStr");
            Node cnpjRec = xmlToStr.createElement("n0:CNPJRec");
            // The elements are created without the namespace API, so the n0 prefix is bound by
            // this xmlns:n0 attribute, which is added to procNFe by hand.
            Attr xmlns = xmlToStr.createAttribute("xmlns:n0");
            xmlns.setValue("http://sap.com/xi/NFE/common");
            NamedNodeMap procNFeAttributes = procNFe.getAttributes();
            procNFeAttributes.setNamedItem(xmlns);
            cnpjRec.appendChild(xmlToStr.createTextNode(destCNPJ));
            procNFe.appendChild(cnpjRec);
            // As a text node, the input's markup is escaped by the serializer and appears as
            // character data, not as child elements.
            procNFeStr.appendChild(xmlToStr.createTextNode(xmlString));
            procNFe.appendChild(procNFeStr);

            xmlToStr.appendChild(procNFe);

            // The Transformer from the first serialization is reused, this time writing straight
            // to the output stream.
            source = new DOMSource(xmlToStr);
            result = new StreamResult(out);
            transformer.transform(source, result);

        } catch (Exception e) {
            // Any parse, DOM or transform failure is rethrown as the mapping API's exception,
            // keeping the original as the cause.
            throw new StreamTransformationException(e.getMessage(), e);

        }

    }

    public static void main(String[] args) throws Exception {
        // The first and second arguments give the input and output paths, and each falls back to a
        // fixed local file when it is absent.
        InputStream in = new FileInputStream(args.length > 0 ? args[0] : "C:\\Users\\usuario\\Documents\\SAP\\Projetos\\Cliente\\Entrada.xml");
        OutputStream out = new FileOutputStream(args.length > 1 ? args[1] : "C:\\Users\\usuario\\Documents\\SAP\\Projetos\\Cliente\\Saida.xml");

        MappingXml2String mapping = new MappingXml2String();
        mapping.execute(in, out);
    }

    @Override
    public void setParameter(Map parameters) {
        map = parameters;
    }

}
