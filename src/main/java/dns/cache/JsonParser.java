/*
 * Exposes ServerConfig.parse through the ConfigParser interface, so generic callers receive the
 * parsed configuration as an Object.
 */
package dns.cache;

import org.json.JSONException;

import dns.request.ConfigParser;

public final class JsonParser implements ConfigParser {
    @Override
    public Object parse(String jsonString) throws JSONException {
        return parseConfig(jsonString);
    }

    public ServerConfig parseConfig(String string) throws JSONException {
        return ServerConfig.parse(string);
    }

}
