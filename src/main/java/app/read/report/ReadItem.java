/*
 * Plain record of one reading event: a time, a name and string parameters.
 */
package app.read.report;

import java.util.Map;

public class ReadItem {
    public long time;
    public String name;
    public Map<String, String> params;
}
