/*
 * PDU of message type 134, either created empty with that type or built around given headers.
 */
package app.mms;

import com.google.android.mms.InvalidHeaderValueException;

public final class DeliveryInd extends GenericPdu
{
    public DeliveryInd() throws InvalidHeaderValueException
    {
        setMessageType(134);
    }
    
    public DeliveryInd(PduHeaders headers)
    {
        super(headers);
    }
}
