package app.picture.camera;

/**
 * Says whether the picker may open the camera now.
 */
public interface CameraChecker {
    boolean canTakePhoto();
}
