/*
 * Builds an outgoing send request. The no-argument constructor fills in message type 128, the
 * version, a multipart/related content type, an insert-address-token sender and a time-based
 * transaction id. The setters then overwrite single fields through PduHeaders, whose field checks
 * decide which calls throw. setFrom replaces the sender with the device's number for a
 * subscription when one is found.
 */
package app.mms;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import com.google.android.mms.InvalidHeaderValueException;

import java.util.regex.Pattern;

public final class SendReq extends BodyPdu
{
    public SendReq()
    {
        try{
            setMessageType(128);
            setMmsVersion();
            byte[] contentType = ("application/vnd.wap.multipart.related").getBytes();
            headers.setBytesHeader(contentType,
                132);
            EncodedString from = new EncodedString("insert-address-token".getBytes());
            headers.setEncodedHeader(from, 137);
            long time = System.currentTimeMillis();
            // The transaction id is 'T' followed by the current time in milliseconds as lowercase
            // hex, so a time of 255 gives "Tff".
            byte[] trid = new StringBuilder().append('T').append(Long.toHexString(time)).toString().getBytes();
            headers.setBytesHeader(trid, 152);
        }catch(InvalidHeaderValueException e){
            // Wrapping the checked exception means this constructor declares no exception.
            throw new RuntimeException(e);
        }
    }
    
    public SendReq(PduHeaders headers, PduBody body)
    {
        super(headers, body);
    }
    
    public final void setFrom(Context context, int sub) {
        Pattern pattern = android.util.Patterns.EMAIL_ADDRESS;
        String raw_number = null;
        // Subscription 1 uses Utils.getMyPhoneNumber. Any other id is looked up through
        // SubscriptionManager and falls back to the same helper when no active subscription
        // matches.
        if (1 == sub) {
            raw_number = com.klinker.android.send_message.Utils.getMyPhoneNumber(context);
        } else {
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            SubscriptionInfo activeSub = subscriptionManager.getActiveSubscriptionInfo(sub);

            if (activeSub != null) {
                raw_number = activeSub.getNumber();
            } else {
                raw_number = com.klinker.android.send_message.Utils.getMyPhoneNumber(context);
            }
        }
        
        String from = null;
        
        // When no number is found the sender header keeps its earlier value, such as the
        // insert-address-token set by the no-argument constructor.
        if (!TextUtils.isEmpty(raw_number)) {
            EncodedString encoded_from = new EncodedString(raw_number);
            headers.setEncodedHeader(encoded_from, 137);
        } else {
            if (!TextUtils.isEmpty(from)) {
                EncodedString encoded_from = new EncodedString(from);
                headers.setEncodedHeader(encoded_from, 137);

            }

        }
    }
    
    public final void setExpiry(long expiry)
    {
        headers.setLongHeader(expiry, 136);
    }
    
    public final void setContentType(byte[] contentType)
    {
        headers.setBytesHeader(contentType, 132);
    }
    
    public final void setDeliveryReport(int value) throws InvalidHeaderValueException
    {
        // Field 134 accepts only 128 or 129, and any other value throws
        // InvalidHeaderValueException.
        headers.setOctetHeader(value, 134);
    }
    
    public final void setDate(long date) {
        headers.setLongHeader(date, 133);
    }
    
    public final void setReadReport(int value) throws InvalidHeaderValueException
    {
        // Like setDeliveryReport, field 144 accepts only 128 or 129.
        headers.setOctetHeader(value, 144);
    }
}
