package app.mms;

import com.google.android.mms.InvalidHeaderValueException;

/**
 * Base of the MMS PDUs: holds the header fields; the message type goes in field 140 and the MMS
 * version in field 141.
 */
public class GenericPdu
{
    public PduHeaders headers;

    public GenericPdu()
    {
        headers = new PduHeaders();
    }

    public GenericPdu(PduHeaders headers)
    {
        this.headers = headers;
    }

    public final void setMessageType(int value) throws InvalidHeaderValueException
    {
        headers.setOctetHeader(value, 140);
    }

    /**
     * Sets version 1.2 (0x12).
     */
    public final void setMmsVersion() throws InvalidHeaderValueException
    {
        headers.setOctetHeader(0x12, 141);
    }
}
