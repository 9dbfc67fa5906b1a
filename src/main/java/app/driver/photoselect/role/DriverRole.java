/*
 * Role that reports the fixed driver type string "driver".
 */
package app.driver.photoselect.role;

public class DriverRole implements RoleType {

    @Override
    public String getDriverType() {
        return "driver";
    }

}
