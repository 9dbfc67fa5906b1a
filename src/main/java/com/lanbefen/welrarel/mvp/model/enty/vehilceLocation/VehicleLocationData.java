/*
 * Wraps an int status with one VehicleLocationInfo result.
 */
package com.lanbefen.welrarel.mvp.model.enty.vehilceLocation;

public class VehicleLocationData {
    public int status;
    public VehicleLocationInfo result;
}
