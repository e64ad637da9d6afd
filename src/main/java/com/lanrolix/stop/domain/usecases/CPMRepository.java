package com.lanrolix.stop.domain.usecases;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import javax.inject.Inject;

/**
 * Persists, per ad format, the index of the CPM floor in use. 0 is the highest floor.
 */
public class CPMRepository {
    private final IPersistenceMethod persistenceMethod;

    @Inject
    public CPMRepository(IPersistenceMethod persistenceMethod) {
        this.persistenceMethod = persistenceMethod;
    }

    public int getFloorIndex(String format) {
        return persistenceMethod.loadInt("cpm_floor_index_" + format, 0);
    }

    public void saveFloorIndex(String format, int index) {
        persistenceMethod.saveInt("cpm_floor_index_" + format, index);
    }
}
