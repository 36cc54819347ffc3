/*
 * Read-report PDU of type 135 built from a sender in field 137, a message id in 139, recipients in
 * 151 and an octet in 155.
 */
package app.mms;

import com.google.android.mms.InvalidHeaderValueException;

import java.util.ArrayList;

public final class ReadRecInd extends GenericPdu
{
    public ReadRecInd(EncodedString from,
                      byte[] messageId,
                      int mmsVersion,
                      EncodedString[] to) throws InvalidHeaderValueException {
        setMessageType(135);
        headers.setEncodedHeader(from,
            137);
        headers.setBytesHeader(messageId,
            139);
        setMmsVersion();
        ArrayList list = new ArrayList();
        // A null to array throws NullPointerException here.
        for (int i = 0; i < to.length; i++) {
            list.add(to[i]);
        }
        // The list is stored directly rather than through addAddress, so its elements are not
        // null-checked.
        headers.values.put(151, list);
        // Field 155 accepts only 128 or 129, and any other mmsVersion throws after the earlier
        // headers are already written.
        headers.setOctetHeader(mmsVersion,
            155);
    }
    
    public ReadRecInd(PduHeaders headers)
    {
        super(headers);
    }
}
