/*
 * A role supplies a fixed driver type string through getDriverType.
 */
package app.driver.photoselect.role;

public interface RoleType {

    String getDriverType();

}
