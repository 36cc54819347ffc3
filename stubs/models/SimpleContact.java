// Stand-in for Simple-Commons' SimpleContact model (not served): a contact with its numbers.
package models;

import java.util.ArrayList;

public class SimpleContact {
    public final int rawId;
    public final int contactId;
    public final String name;
    public final String photoUri;
    public final ArrayList<PhoneNumber> phoneNumbers;
    public final ArrayList<String> birthdays;
    public final ArrayList<String> anniversaries;

    public SimpleContact(int rawId, int contactId, String name, String photoUri, ArrayList<PhoneNumber> phoneNumbers,
                         ArrayList<String> birthdays, ArrayList<String> anniversaries) {
        this.rawId = rawId;
        this.contactId = contactId;
        this.name = name;
        this.photoUri = photoUri;
        this.phoneNumbers = phoneNumbers;
        this.birthdays = birthdays;
        this.anniversaries = anniversaries;
    }
}
