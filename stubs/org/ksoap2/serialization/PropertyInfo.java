// Stand-in for ksoap2's org.ksoap2.serialization.PropertyInfo, because ksoap2 is not served from Maven here.
// One named request parameter; the type is recorded but the value is always written as text.
package org.ksoap2.serialization;

public class PropertyInfo {

    String name;
    Object value;
    Object type;

    public PropertyInfo() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
