/*
 * Holds two public strings; getValue and setValue use key, getKey and setKey use value.
 */
package app.model;

public class Holder {

    public String value;

    public String key;

    public String getValue() {
        return key;
    }

    public void setKey(String key) {
        this.value = key;
    }

    public String getKey() {
        return value;
    }

    public void setValue(String value) {
        this.key = value;
    }
}
