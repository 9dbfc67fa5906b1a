/*
 * Role that reports the fixed driver type string "driverCar".
 */
package app.driver.photoselect.role;

public class DriverCarRole implements RoleType {

    @Override
    public String getDriverType() {
        return "driverCar";
    }

}
