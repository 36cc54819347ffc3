/*
 * Confirmation PDU of type 129. getStatus reads field 146 and returns 0 when no status was stored.
 */
package app.mms;

import com.google.android.mms.InvalidHeaderValueException;

public final class SendConf extends GenericPdu
{
    public SendConf() throws InvalidHeaderValueException
    {
        setMessageType(129);
    }
    
    public SendConf(PduHeaders headers)
    {
        super(headers);
    }

    public final int getStatus()
    {
        return headers.getIntHeader(146);
    }
}
