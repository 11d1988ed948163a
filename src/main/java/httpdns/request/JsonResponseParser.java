/*
 * Parses a response body into a ParsedJson through ParsedJson.parse and exposes it as a
 * ResponseParser. JSONException propagates to the caller.
 */
package httpdns.request;

import org.json.JSONException;

public class JsonResponseParser implements httpdns.pipeline.ResponseParser {
    @Override // httpdns.pipeline.ResponseParser
    public Object parse(String str) throws JSONException {
        return parseJson(str);
    }

    public ParsedJson parseJson(String str) throws JSONException {
        return ParsedJson.parse(str);
    }
}
