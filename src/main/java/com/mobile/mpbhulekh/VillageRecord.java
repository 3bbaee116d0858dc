package com.mobile.mpbhulekh;

/**
 * One village row of the custom search: the village's id and name, with its revenue-inspector
 * circle (ran) and halka (hal).
 */
public class VillageRecord {
    String id;
    String villageName;
    String ranName;
    String halName;

    public VillageRecord(String id, String villageName, String ranName, String halName) {
        this.id = id;
        this.villageName = villageName;
        this.ranName = ranName;
        this.halName = halName;
    }

    public String getId() {
        return id;
    }

    public String getVillageName() {
        return villageName;
    }

    /** The revenue-inspector circle. */
    public String getRanName() {
        return ranName;
    }

    /** The halka. */
    public String getHalName() {
        return halName;
    }
}
