/*
 * Holds the ordered parts of a message body plus four lookup maps keyed by each part's name,
 * content id, filename and content location. addPart appends and addFirst prepends, and both call
 * indexPart first. When two parts share a key, the map keeps the one indexed last, while both stay
 * in the list.
 */
package app.mms;

import com.google.android.mms.pdu_alt.PduPart;

import java.util.HashMap;
import java.util.Vector;

public final class PduBody
{
    /**
     * List order is insertion order, adjusted only by addFirst placing a part at index 0.
     */
    public Vector<PduPart> parts = null;
    
    public HashMap          byName = null;
    public HashMap          byContentId = null;
    public HashMap          byFileName = null;
    public HashMap          byLocation = null;
    
    public PduBody() {
        parts = new Vector<PduPart>();
        
        byName = new HashMap();
        byContentId = new HashMap();
        byFileName = new HashMap();
        byLocation = new HashMap();
    }
    
    public final void addFirst(PduPart part) {
        if (part == null) {
            throw new NullPointerException();
        }
        
        // Indexing runs before insertion, so a part whose getters throw is never added to the
        // list.
        indexPart(part);
        parts.add(0, part);
    }

    /**
     * Keys are built with new String(byte[]) in the platform default charset. A null attribute is
     * skipped, so a part with none of the four appears in no map.
     */
    public final void indexPart(PduPart part) {
        byte[] name = part.getName();
        if (name != null) {
            byName.put(new String(name), part);
        }
        
        byte[] contentId = part.getContentId();
        if (contentId != null) {
            String str = new String(contentId);
            byContentId.put(str, part);
        }
        
        byte[] fileName = part.getFilename();
        if (fileName != null) {
            String str = new String(fileName);
            byFileName.put(str, part);
        }
        
        byte[] contentLocation = part.getContentLocation();
        if (contentLocation != null) {
            String str = new String(contentLocation);
            byLocation.put(str, part);
        }
    }
    
    public final boolean addPart(PduPart part) {
        if (part == null) {
            throw new NullPointerException();
        }
        
        indexPart(part);
        // Vector.add always returns true, so this result is always true.
        return parts.add(part);
    }
    

    
    public final int getPartCount() {
        return parts.size();
    }
    
    public final PduPart getPart(int index) {
        // An index outside 0 to getPartCount()-1 throws ArrayIndexOutOfBoundsException from
        // Vector.get.
        return parts.get(index);
    }
    
}
