package policy;

import com.zenralix.mpsp.nano.PreferenceProto;

/**
 * One default item of the policy: its page, key, type (a PreferenceItem value case: 11 boolean,
 * 16 bytes, 32 string array...) and value, and whether the item is enabled.
 */
public final class PolicyEntry {
    public String page = "page_default";
    public String key = "";
    public int type = 11;
    public Object value;
    public boolean isEnabled = true;

    public PreferenceProto.PreferenceItem toProto() {
        PreferenceProto.PreferenceItem item = new PreferenceProto.PreferenceItem();
        item.page = page;
        item.name = key;
        item.valueType = type;
        item.valueCase = type;
        item.value = value;
        item.enabled = isEnabled;
        return item;
    }
}
