/*
 * Keeps message header values in a single map keyed by numeric field code. Each setter accepts
 * only its own group of codes and throws RuntimeException for any other code. The Java type stored
 * for a field is therefore fixed by the setter that wrote it. Getters cast the stored value back,
 * so reading a field through the wrong getter fails the cast.
 */
package app.mms;

import com.google.android.mms.InvalidHeaderValueException;

import java.util.ArrayList;
import java.util.HashMap;

public final class PduHeaders
{
    /**
     * Holds ArrayList for address fields, byte[], Long, Integer or EncodedString, depending on
     * which setter stored the value.
     */
    public HashMap<Integer, Object> values = null;
    
    public PduHeaders() {
        values = new HashMap<Integer, Object>();
    }
    
    public final void addAddress(EncodedString address, int type) {
        if (address == null) {
            throw new NullPointerException();
        }
        
        // Only fields 129, 130 and 151 hold address lists, and any other code throws before the
        // map is touched.
        if ((type != 129) && (type != 130) && (type != 151)) {
            throw new RuntimeException("Invalid header field!");
        }

        // Repeated calls append, so addresses accumulate in call order. The put matters only when
        // the list was just created.
        ArrayList list = (ArrayList)values.get(type);
        if(list == null) {
            list = new ArrayList();
        }
        
        list.add(address);
        
        values.put(type, list);
    }
    
    public final void setBytesHeader(byte[] value, int type) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        // The caller's array is stored itself, not copied, so later changes to it show through
        // getBytesHeader.
        if (   (type != 131) && (type != 132)
            && (type != 138) && (type != 139)
            && (type != 152) && (type != 158)
            && (type != 189) && (type != 190)
            && (type != 183) && (type != 184)
            && (type != 185))
        {
            
            throw new RuntimeException("Invalid header field!");
        }
        
        values.put(type, value);
    }
    
    public final void setLongHeader(long value, int type) {
        if (   (type != 133)
            && (type != 142) && (type != 157)
            && (type != 159) && (type != 161)
            && (type != 173) && (type != 175)
            && (type != 179) && (type != 135)
            && (type != 136))
        {
            throw new RuntimeException("Invalid header field!");
        }
        
        values.put(type, value);
    }
    
    public final int getIntHeader(int field) {
        Integer intContainer = (Integer)values.get(field);
        
        // An absent field reads as 0. A field stored as Long or byte[] would throw
        // ClassCastException here.
        if (intContainer == null) {
            return 0;
        }
        else
        {
            return intContainer.intValue();
        }
    }
    
    // Validates the octet value for the field; some fields map out-of-range values to a fallback instead of throwing
    public final void setOctetHeader(int value, int type)  throws InvalidHeaderValueException
    {
        switch(type) {
            // Field 153 keeps 128, 192–194 and 224–227 as given. For example, 200 becomes 192,
            // while 100, 150 or 240 become 224.
            case 153:
                if(value > 194 && value < 224)
                    value = 192;
                else if(value > 227 && value <= 255 || value < 128 || value > 128 && value < 192 || value > 255)
                    value = 224;
                break;
            // Same remapping scheme as 153, but 192–193 and 224–228 are kept.
            case 165:
                if(value > 193 && value < 224)
                    value = 192;
                else if(value > 228 && value <= 255 || value < 128 || value > 128 && value < 192 || value > 255)
                    value = 224;
                break;
            // Field 146 keeps 128–136, 192–196 and 224–235. For example, 137 becomes 224 and 210
            // becomes 192.
            case 146:
                if(value > 196 && value < 224)
                    value = 192;
                else if(value > 235 && value <= 255 || value < 128 || value > 136 && value < 192 || value > 255)
                    value = 224;
                break;
            // Any value outside 16–19 is replaced by 18 instead of failing.
            case 141:
                if(value < 16 || value > 19)
                    value = 18;
                break;
            // From here on the checks are strict: an out-of-range value throws
            // InvalidHeaderValueException and nothing is stored.
            case 180:
                if(value != 128)
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                break;
            case 140:
                if(value < 128 || value > 151)
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                break;
            case 149:
            case 186:
                if(value < 128 || value > 135)
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                break;
            case 156:
                if(value < 128 || value > 131)
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                break;
            case 163:
                if(value < 128 || value > 132)
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                break;
            case 143:
                if(value < 128 || value > 130)
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                break;
            case 134:
            case 144:
            case 145:
            case 148:
            case 155:
            case 162:
            case 167:
            case 169:
            case 171:
            case 177:
            case 187:
            case 188:
            case 191:
                if(value != 128 && value != 129)
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                break;
            // An unknown field code throws an unchecked RuntimeException, unlike a bad value,
            // which throws the checked exception.
            default:
                throw new RuntimeException("Invalid header field!");
        }
        // The value is boxed to Integer, which is the type getIntHeader casts to.
        values.put(type, value);
    }

    public final long getLongHeader(int field) {
        Long longContainer = (Long)values.get(field);
        
        if (longContainer == null) {
            // An absent field reads as -1. Only fields written by setLongHeader hold a Long, so
            // any other field would fail the cast.
            return -1;
        }
        else
        {
            return longContainer.longValue();
        }
    }
    
    public final void setEncodedHeader(EncodedString value, int type) {
        if (value == null) {
            throw new NullPointerException();
        }

        // The null check comes first, so a null value throws NullPointerException even when the
        // field code is also invalid.
        if (   (type != 137) && (type != 147) && (type != 150)
            && (type != 154)
            && (type != 160) && (type != 164)
            && (type != 166)
            && (type != 181)
            && (type != 182))
        {        
            throw new RuntimeException("Invalid header field!");
        }
        
        values.put(type, value);
    }
    
    public final EncodedString[] getAddressHeaders(int field) {
        ArrayList list = (ArrayList)values.get(field);
        if (list == null) {
            // Returns null rather than an empty array when no address was ever stored for the
            // field.
            return null;
        }
        
        EncodedString[] result = new EncodedString[list.size()];
        return (EncodedString[])list.toArray(result);
    }
    
    public final EncodedString getEncodedHeader(int field) {
        // Returns null when unset. Any value not written by setEncodedHeader fails the cast.
        return (EncodedString)values.get(field);
    }
    
    public final byte[] getBytesHeader(int field) {
        return (byte[])values.get(field);
    }
}
