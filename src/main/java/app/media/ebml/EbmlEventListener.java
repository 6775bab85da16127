package app.media.ebml;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Listener interface for ebml element events.
 */
public interface EbmlEventListener {

    /**
     * Called when the start of a new EBML master element is found.
     *
     * @param id The EBML ID of the element.
     * @param offset The offset of the element data.
     * @param size The element size.
     */
    void startMasterElement(int id, long offset, long size) throws ParserException;

    /**
     * Called when the end of an EBML master element is found.
     *
     * @param id The EBML ID of the element.
     */
    void endMasterElement(int id) throws ParserException;

    /**
     * Called when new element data has been parsed as an integer.
     *
     * @param id The EBML ID of the element.
     * @param value The integer value of the element.
     */
    void integerElement(int id, long value) throws ParserException;

    /**
     * Called when new element data has been parsed as a string.
     *
     * @param id The EBML ID of the element.
     * @param value The string value of the element.
     */
    void stringElement(int id, String value) throws ParserException;

    /**
     * Called when new element data has been parsed as a float.
     *
     * @param id The EBML ID of the element.
     * @param value The float value of the element.
     */
    void floatElement(int id, double value) throws ParserException;

    /**
     * Called when binary element data is found.
     *
     * @param id The EBML ID of the element.
     * @param contentSize The size of the binary data.
     * @param input The input from which the binary data can be read.
     */
    void readPayload(int id, int contentSize, ExtractorInput input) throws IOException;

    /** Called to query the type of an element with a specific ID. */
    int getElementType(int id);

    /** Called to query whether an element is a valid top level element. */
    boolean isLevel1Element(int elementId);
}
