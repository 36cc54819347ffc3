/*
 * Notification PDU of type 130 with two byte headers: the transaction id in field 152 and the
 * content location in 131. Each getter returns null when its field was never set.
 */
package app.mms;

import com.google.android.mms.InvalidHeaderValueException;

public final class NotificationInd extends GenericPdu
{
    public NotificationInd() throws InvalidHeaderValueException
    {
        setMessageType(130);
    }
    
    public NotificationInd(PduHeaders headers)
    {
        super(headers);
    }
    
    public final byte[] getTransactionId()
    {
        return headers.getBytesHeader(152);
    }
    
    public final byte[] getContentLocation()
    {
        return headers.getBytesHeader(131);
    }
}
