/*
 * Pulls values out of an SDK ad object by following configured field paths and returns them as a
 * key-to-value map. Each TTAdsReflectionInfo is a list of steps. Field, list-index and array-index
 * steps move a cursor deeper into the object, and a terminal step either reads a named field under
 * info.key or parses JSON and stores selected values under their own output keys. Ad classes pass
 * the result to restoreFields when it is non-empty.
 */
package ads.tt2;

import android.text.TextUtils;

import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ads.core.AdUtils;

public final class ReflectionParser {

    /**
     * Returns null only when infoArray is null or empty. Otherwise it returns a map that may be
     * empty. Infos are processed in array order, so a later info writing the same key overwrites
     * an earlier one.
     */
    public static Map<String, Object> parseReflection(Object adObject, UniAdsProto.TTAdsReflectionInfo[] infoArray) {
        if (infoArray == null || infoArray.length <= 0) {
            return null;
        }
        HashMap<String, Object> map = new HashMap<>();
        AdUtils.FieldRef topField = AdUtils.ofObject(adObject);
        for (UniAdsProto.TTAdsReflectionInfo info : infoArray) {
            UniAdsProto.TTAdsReflectionFieldDetail[] details = info.fieldDetails;
            if (details == null || details.length <= 0) {
                continue;
            }
            int count = details.length;
            // Every info starts again from the top-level object; cursors are not carried from one
            // info to the next.
            AdUtils.FieldRef field = topField;
            // walk the field path; the terminal step types store values and stop
            for (int i = 0; i < count; i++) {
                UniAdsProto.TTAdsReflectionFieldDetail detail = details[i];
                int type = detail.type;
                // Example: steps [0 "x", 1 index 0, 3 "y"] read field x, take element 0 of that
                // list, then store field y of that element under info.key as a non-empty string. A
                // step of any other type leaves the cursor unchanged, and a path that ends without
                // a terminal step stores nothing.
                if (type == 0) {
                    field = field.getField(detail.name);
                } else if (1 == type) {
                    List<?> list = field.castTo(List.class);
                    // An empty or non-list value, or an index past its end, ends this info's path
                    // without a value. The remaining infos are still processed.
                    if (list == null || list.isEmpty() || detail.index >= list.size()) {
                        break;
                    }
                    Object object = list.get(detail.index);
                    field = AdUtils.ofObject(object);
                } else if (2 == type) {
                    Object[] array = field.castTo(Object[].class);
                    // An array step ends the path without a value when the array is null, empty or
                    // shorter than detail.index.
                    if (array == null || array.length <= 0 || detail.index >= array.length) {
                        break;
                    }
                    Object object = array[detail.index];
                    field = AdUtils.ofObject(object);
                } else if (6 == type) {
                    // Type 6 expects the cursor itself to hold a JSONObject. Each selected value
                    // is stored under its own outputKey rather than info.key.
                    JSONObject json = field.castTo(JSONObject.class);
                    if (json == null) {
                        break;
                    }
                    for (UniAdsProto.TTJsonValueInfo valueInfo : detail.jsonValues) {
                        Object value = parseJsonValue(json, valueInfo);
                        if (value != null) {
                            map.put(valueInfo.outputKey, value);
                        }
                    }
                    break;
                } else if (7 == type) {
                    try {
                        // Type 7 expects the cursor to be a JSON string. Parse failures are
                        // printed and swallowed, and any values stored before the failure stay in
                        // the map.
                        String json = field.asString();
                        JSONObject jsonObject = new JSONObject(json);
                        for (UniAdsProto.TTJsonValueInfo valueInfo : detail.jsonValues) {
                            Object value = parseJsonValue(jsonObject, valueInfo);
                            if (value != null) {
                                map.put(valueInfo.outputKey, value);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                } else if (3 == type) {
                    // Types 3, 4 and 5 read the named field as a String, Double or Integer and end
                    // the path. Empty strings and null numbers are not stored.
                    String str = field.getField(detail.name).asString();
                    if (!TextUtils.isEmpty(str)) {
                        map.put(info.key, str);
                    }
                    break;
                } else if (4 == type) {
                    Double value = field.getField(detail.name).castTo(Double.class);
                    if (value != null) {
                        map.put(info.key, value);
                    }
                    break;
                } else if (5 == type) {
                    Integer value = field.getField(detail.name).castTo(Integer.class);
                    if (value != null) {
                        map.put(info.key, value);
                    }
                    break;
                }
            }
        }
        return map;
    }

    /**
     * Returns null for type -1, an empty key, an unknown type, or a missing or empty string.
     * optInt returns 0 and optDouble returns NaN when the key is missing, so numeric types always
     * yield a value, and the caller stores it.
     */
    public static Object parseJsonValue(JSONObject jsonObject, UniAdsProto.TTJsonValueInfo valueInfo) {
        if (valueInfo.type == -1 || TextUtils.isEmpty(valueInfo.key)) {
            return null;
        }
        int type = valueInfo.type;
        if (type == 0) {
            String str = jsonObject.optString(valueInfo.key);
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
        } else if (1 == type) {
            return jsonObject.optInt(valueInfo.key);
        } else if (2 == type) {
            return jsonObject.optDouble(valueInfo.key);
        }
        return null;
    }

}
