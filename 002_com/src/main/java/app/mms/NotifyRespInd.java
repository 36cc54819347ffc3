/*
 * Response PDU of type 131 carrying a transaction id in field 152 and a status in field 149. A
 * status outside 128–135 makes the constructor throw InvalidHeaderValueException.
 */
package app.mms;

import com.google.android.mms.InvalidHeaderValueException;

public final class NotifyRespInd extends GenericPdu
{
    public NotifyRespInd(byte[] transactionId, int status) throws InvalidHeaderValueException
    {
        setMessageType(131);
        setMmsVersion();
        headers.setBytesHeader(transactionId,
            152);
        headers.setOctetHeader(status,
            149);
    }
    
    public NotifyRespInd(PduHeaders headers)
    {
        super(headers);
    }
}
