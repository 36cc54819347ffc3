package app.mms;

import com.google.android.mms.pdu_alt.EncodedStringValue;

/**
 * The MMS library's encoded string under the name the PDUs here use.
 */
public class EncodedString extends EncodedStringValue
{
    public EncodedString(byte[] data)
    {
        super(data);
    }

    public EncodedString(String data)
    {
        super(data);
    }
}
