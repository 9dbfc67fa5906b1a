package app.database;

public interface LocationRepository {

}
