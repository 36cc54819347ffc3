// Stand-in for the ThinkingData analytics SDK's event consumer (under the name the app uses). The app overrides
// nothing, so the default consumer keeps no record: nothing leaves the process.
package cn.thinkingdata.tga.javasdk;

import java.util.Map;

public interface u6674 {
    default void add(Map<String, Object> record) {
    }
}
