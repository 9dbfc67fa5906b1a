/*
 * Holds one shared Repository, reached through SingletonHolder.INSTANCE; the private constructor
 * prevents other instances.
 */
package app.di;

public class AppComponent {
    /**
     * 单例模式
     */
    private AppComponent() {}

    public static class SingletonHolder {
        public static final AppComponent INSTANCE = new AppComponent();
    }

    public Repository repository = new Repository();

}
