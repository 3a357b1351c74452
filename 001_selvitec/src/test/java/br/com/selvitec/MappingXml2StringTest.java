/*
 * Drives MappingXml2String end to end on small invoice documents held as strings and checks the
 * XML it writes. The map helper calls setParameter with an empty map and then execute, the order
 * StreamTransformation documents. It parses the UTF-8 output namespace-aware, so each test can
 * look up the CNPJRec and procNFeStr elements under NS.
 */
package br.com.selvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.aii.mapping.api.StreamTransformationException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class MappingXml2StringTest {

    /**
     * Namespace of the two elements the tests read from the output; the input documents use a
     * different default namespace.
     */
    private static final String NS = "http://sap.com/xi/NFE/common";

    @Test
    public void wrapsTheDocumentNextToTheRecipientCnpj() throws Exception {
        // Indented, so only the walk, not the "<dest><CNPJ>" fallback, can find the CNPJ
        String nfe = "<nfeProc xmlns=\"http://www.portalfiscal.inf.br/nfe\">\n"
                + "  <NFe>\n"
                + "    <infNFe Id=\"NFe1\">\n"
                + "      <emit>\n        <CNPJ>11111111000111</CNPJ>\n      </emit>\n"
                + "      <dest>\n        <CNPJ>22222222000122</CNPJ>\n      </dest>\n"
                + "    </infNFe>\n"
                + "  </NFe>\n"
                + "</nfeProc>";

        Document out = map(nfe);

        // The expected CNPJ is the one under dest, not the emitter's CNPJ, which comes first in
        // the document.
        assertEquals("22222222000122", out.getElementsByTagNameNS(NS, "CNPJRec").item(0).getTextContent());
        String embedded = out.getElementsByTagNameNS(NS, "procNFeStr").item(0).getTextContent();
        // The embedded text must parse back to a tree equal to the input's, whitespace text nodes
        // included; comparing parsed roots rather than raw strings tolerates differences in how
        // the text was serialised.
        assertTrue(parse(nfe).getDocumentElement().isEqualNode(parse(embedded).getDocumentElement()));
    }

    @Test
    public void readsTheCnpjFromTheTextWhenTheWalkFindsNone() throws Exception {
        // A comment precedes the root, and no whitespace separates the elements.
        Document out = map("<!-- before the root --><NFe><infNFe><emit><CNPJ>11111111000111</CNPJ></emit>"
                + "<dest><CNPJ>33333333000133</CNPJ></dest></infNFe></NFe>");

        assertEquals("33333333000133", out.getElementsByTagNameNS(NS, "CNPJRec").item(0).getTextContent());
    }

    @Test
    public void leavesTheCnpjEmptyWhenTheRecipientHasNone() throws Exception {
        Document out = map("<!-- before the root --><NFe><infNFe><emit><CNPJ>11111111000111</CNPJ></emit>"
                + "<dest><CPF>12345678901</CPF></dest></infNFe></NFe>");

        // With only a CPF under dest, CNPJRec must still be written but left empty, rather than
        // taking the emitter's CNPJ.
        assertEquals("", out.getElementsByTagNameNS(NS, "CNPJRec").item(0).getTextContent());
    }

    @Test(expected = StreamTransformationException.class)
    public void reportsAMessageItCannotParse() throws Exception {
        // Both elements are left unclosed, so the input is not well-formed XML.
        map("<NFe><infNFe>");
    }

    private static Document map(String input) throws Exception {
        MappingXml2String mapping = new MappingXml2String();
        mapping.setParameter(new HashMap<String, Object>());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        mapping.execute(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)), out);
        return parse(new String(out.toByteArray(), StandardCharsets.UTF_8));
    }

    private static Document parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getElementsByTagNameNS would match nothing in the output.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }
}
