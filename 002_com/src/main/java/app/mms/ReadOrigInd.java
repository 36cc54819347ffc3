/*
 * PDU of message type 136, either created empty with that type or built around given headers.
 */
package app.mms;

import com.google.android.mms.InvalidHeaderValueException;

public final class ReadOrigInd extends GenericPdu
{
    public ReadOrigInd() throws InvalidHeaderValueException
    {
        setMessageType(136);
    }
    
    public ReadOrigInd(PduHeaders headers)
    {
        super(headers);
    }
}
