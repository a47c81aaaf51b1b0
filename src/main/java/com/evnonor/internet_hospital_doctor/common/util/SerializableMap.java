package com.evnonor.internet_hospital_doctor.common.util;

import java.io.Serializable;
import java.util.Map;

/**
 * Wraps a map so it can be passed as a Serializable intent extra. The map itself must be
 * serializable (e.g. a HashMap).
 */
public class SerializableMap implements Serializable {

    private Map<String, Integer> map;

    public Map<String, Integer> getMap() {
        return map;
    }

    public void setMap(Map<String, Integer> map) {
        this.map = map;
    }
}
