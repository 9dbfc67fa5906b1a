package com.lanbefen.welrarel.mvp.model.enty;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries an order's submit parameters to the evidence screen through a Bundle.
 */
public class EvidenceSerializableMap implements Serializable {
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
