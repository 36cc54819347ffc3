// Stand-in for Simple-Commons' PhoneNumber model (not served): a contact's number as typed and normalised.
package models;

public class PhoneNumber {
    public final String value;
    public final int type;
    public final String label;
    public final String normalizedNumber;

    public PhoneNumber(String value, int type, String label, String normalizedNumber) {
        this.value = value;
        this.type = type;
        this.label = label;
        this.normalizedNumber = normalizedNumber;
    }
}
