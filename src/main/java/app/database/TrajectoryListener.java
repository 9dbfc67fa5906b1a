package app.database;

public interface TrajectoryListener {

}
