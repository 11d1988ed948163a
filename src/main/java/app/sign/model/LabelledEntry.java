/*
 * Plain record that pairs an integer code and level with a label string and a value string. All
 * four fields are public, but only label and value have getters.
 */
package app.sign.model;

public class LabelledEntry {
    public int code;

    public int level;

    public LabelledEntry(int code, int level, String label, String value) {
        this.code = code;
        this.level = level;
        this.label = label;
        this.value = value;
    }

    public String label;

    public String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
