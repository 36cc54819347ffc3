/*
 * Retrieved-message PDU of type 132 that carries a body. getContentType reads byte field 132 and
 * returns null when it is unset.
 */
package app.mms;

import com.google.android.mms.InvalidHeaderValueException;

public final class RetrieveConf extends BodyPdu
{
    public RetrieveConf() throws InvalidHeaderValueException
    {
        setMessageType(132);
    }
    
    public RetrieveConf(PduHeaders headers, PduBody body)
    {
        super(headers, body);
    }
    
    public final byte[] getContentType()
    {
        return headers.getBytesHeader(132);
    }
}
