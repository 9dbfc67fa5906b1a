package app.di;

/**
 * The app's data repository, held by AppComponent; no screen reads from it yet.
 */
public class Repository {
}
