/*
 * Holds one configuration setting read from a JsonMap: its name, its type and its default value,
 * all set once in the constructor.
 */
package ad.bridge;

import org.json.JSONException;

public final class ConfigEntry {
    public final Object defaultValue;
    public final String name;
    public final String type;

    public ConfigEntry(JsonMap jsonMap) throws JSONException {
        this.name = jsonMap.getString("name");
        this.type = jsonMap.getString("type");
        this.defaultValue = jsonMap.getObject("default");
    }
}
