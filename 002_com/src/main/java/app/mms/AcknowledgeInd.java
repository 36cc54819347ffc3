/*
 * Builds a PDU of message type 133 from a transaction id, which lands in field 152 where
 * NotificationInd reads it. It can also wrap existing headers.
 */
package app.mms;

import com.google.android.mms.InvalidHeaderValueException;

public final class AcknowledgeInd extends GenericPdu
{
    public AcknowledgeInd(byte[] transactionId) throws InvalidHeaderValueException
    {
        setMessageType(133);
        setMmsVersion();
        headers.setBytesHeader(transactionId,
            152);
    }
    
    public AcknowledgeInd(PduHeaders headers)
    {
        super(headers);
    }

    
}
