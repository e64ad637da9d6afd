/*
 * Groups the ad units of one impression in its own linked list, so later changes to the caller's
 * list don't reach it.
 */
package com.lanrolix.stop.core.ads;

import java.util.LinkedList;
import java.util.List;

public class Impression {

    private List<AdUnit> adUnits;

    public Impression(List<AdUnit> adUnits) {
        this.adUnits = new LinkedList<>();

        for(AdUnit adUnit : adUnits) {
            this.adUnits.add(adUnit);
        }
    }

    public List<AdUnit> getAdUnits() {
        // Returns the internal list itself, so changes made by callers alter this impression.
        return adUnits;
    }
}
